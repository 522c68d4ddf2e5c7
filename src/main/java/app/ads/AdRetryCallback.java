/*
 * Handles the full-screen events of the ad kept in AdManager.interstitialAd. The slot is cleared
 * once the ad shows or fails to show. Dismissal calls the manager's onInterstitialDismissed and
 * then the caller's callback.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.Callable;

public class AdRetryCallback extends FullScreenContentCallback {

    public final AdManager adManager;
    public final Callable callback;

    public AdRetryCallback(AdManager adManager, Callable callback) {
        this.adManager = adManager;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adManager.onInterstitialDismissed();
        try {
            // Exceptions from the callback are printed and not rethrown.
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show skips onInterstitialDismissed but still runs the callback, so the caller's
        // flow goes on.
        AdManager.interstitialAd = null;
        try {
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.interstitialAd = null;
    }
}
