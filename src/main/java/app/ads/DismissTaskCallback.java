/*
 * Handles full-screen events for the third interstitial, AdManager.interstitialAd3. The slot is
 * emptied as soon as the ad shows; on dismissal the manager's onInterstitial3Dismissed runs before
 * the supplied Callable, whose exceptions are printed.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.Callable;

public class DismissTaskCallback extends FullScreenContentCallback {
    public final AdManager manager;
    public final Callable callback;
    public DismissTaskCallback(AdManager manager, Callable callback) {
        this.manager = manager;
        this.callback = callback;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        this.manager.onInterstitial3Dismissed();
        try {
            this.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show clears interstitialAd3, then still runs the callback so the caller's flow
        // continues.
        AdManager.interstitialAd3=null;
        try {
            this.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared on show rather than on dismissal, so the slot is already empty while the ad is
        // still on screen.
        AdManager.interstitialAd3 =null;
    }
}
