/*
 * Test helper: lets a test own a purchase in the billing stand-in, or own none again.
 */
package com.android.billingclient.api;

public final class OwnedPurchases {

    private OwnedPurchases() {
    }

    public static Purchase add(String productId, String token) {
        Purchase purchase = new Purchase(productId, token);
        BillingClient.ownedPurchases.add(purchase);
        return purchase;
    }

    public static void clear() {
        BillingClient.ownedPurchases.clear();
    }
}
