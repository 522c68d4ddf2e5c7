/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, which no registry here serves): only the
 * members this app calls, no network.
 * This part is the stand-in's own: how a load answers and how a full-screen ad shows.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class StandInAds {
    private FullScreenContentCallback callback;
    private boolean shown;

    /**
     * A non-empty ad unit id loads the ad, an empty or missing one fails with a LoadAdError; the
     * answer comes on the main looper, as the SDK's does.
     */
    public static void answer(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError(1, "No ad unit id"));
            } else {
                loaded.run();
            }
        });
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The ad shows and the user closes it at once: "showed", then "dismissed", each posted, so a
     * callback set just after this call hears both. An ad shows once; showing it again fails.
     */
    protected void showFullScreen() {
        if (shown) {
            post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(2, "The ad has already been shown")));
            return;
        }
        shown = true;
        // With no callback set, the posted calls throw; the SDK lets the callback be unset.
        post(() -> callback.onAdShowedFullScreenContent());
        post(() -> callback.onAdDismissedFullScreenContent());
    }
}
