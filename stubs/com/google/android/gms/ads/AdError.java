/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, which no registry here serves): only the
 * members this app calls, no network.
 */
package com.google.android.gms.ads;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
