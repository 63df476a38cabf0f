/*
 * Stand-in for Google Play Billing's BillingClientStateListener: told when startConnection has
 * finished; the stand-in never disconnects, so onBillingServiceDisconnected is never called.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
