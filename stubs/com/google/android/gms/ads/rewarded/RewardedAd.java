/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, which no registry here serves): only the
 * members this app calls, no network.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAds;

public class RewardedAd extends StandInAds {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        answer(adUnitId, () -> callback.onAdLoaded(new RewardedAd()), callback::onAdFailedToLoad);
    }

    /** The user closes the ad at once, so no reward is earned. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // This stub ignores the activity and listener; the SDK shows the ad in that activity and
        // calls the listener when the user earns a reward.
        showFullScreen();
    }
}
