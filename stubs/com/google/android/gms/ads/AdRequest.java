/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, which no registry here serves): only the
 * members this app calls, no network.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
