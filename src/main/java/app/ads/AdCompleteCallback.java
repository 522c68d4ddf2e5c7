/*
 * Handles the full-screen events of the ad held in AdManager.rewardedAd. When the ad shows, or
 * fails to show, the slot is emptied. On dismissal the manager's onRewardedDismissed runs before
 * the caller's callback.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.Callable;

public class AdCompleteCallback extends FullScreenContentCallback {

    public final AdManager adManager;
    public final Callable callback;

    public AdCompleteCallback(AdManager adManager, Callable callback) {
        this.adManager = adManager;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adManager.onRewardedDismissed();
        try {
            // Callback exceptions are printed and dropped, so a failing callback cannot break the
            // SDK event.
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // On a failed show the callback still runs, but onRewardedDismissed does not.
        AdManager.rewardedAd = null;
        try {
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.rewardedAd = null;
    }
}
