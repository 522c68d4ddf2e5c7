/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, which no registry here serves): only the
 * members this app calls, no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static InitializationStatus status;

    /** Marks the SDK ready and tells the listener on the main looper. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        status = new InitializationStatus() { };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    /** Null until initialize is called. */
    public static InitializationStatus getInitializationStatus() {
        return status;
    }
}
