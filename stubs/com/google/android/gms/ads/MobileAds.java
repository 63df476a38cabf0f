/*
 * Stand-in for AdMob's MobileAds: initialize reaches no ad network and calls the listener back
 * at once, on the calling thread.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private static final InitializationStatus INITIALIZATION_STATUS = new InitializationStatus() {
    };

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(INITIALIZATION_STATUS);
    }
}
