/*
 * Same handling as the AdShowTaskB callback, but for interstitialAd1. Showing or failing to show
 * empties the static slot, and dismissal or failure runs the AdShowTask's callback so the caller's
 * flow continues.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdShowTaskCallback extends FullScreenContentCallback {
    public final AdShowTask task;

    public AdShowTaskCallback(AdShowTask task) {
        this.task = task;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.task.manager.onInterstitial1Dismissed();
        try {
            // Exceptions from the callback are printed and not rethrown.
            task.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.interstitialAd1=null;
        try {
            task.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.interstitialAd1=null;
    }
}
