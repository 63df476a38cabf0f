/*
 * Stand-in for Google Play Billing's ProductDetails: just the product id that was asked for; no
 * price or title is known.
 */
package com.android.billingclient.api;

public final class ProductDetails {

    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
