/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, which no registry here serves): only the
 * members this app calls, no network.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
