/*
 * Stand-in for AdMob's InitializationStatus: handed to the initialization listener; carries
 * nothing.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
