/*
 * Stand-in for Google Play Billing's ProductDetails: just the product id and type that were asked
 * for; no price or title is known.
 */
package com.android.billingclient.api;

public final class ProductDetails {

    private final String productId;
    final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }
}
