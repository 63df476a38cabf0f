/*
 * Stand-in for Google Play Billing's BillingResult: only carries the response code of a call
 * (one of BillingClient.BillingResponseCode).
 */
package com.android.billingclient.api;

public final class BillingResult {

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
