/*
 * Reacts to full-screen events of the interstitial shown by AdShowTaskB. It empties the static
 * interstitialAd2 slot once the ad shows or fails, and runs the task's callback after dismissal or
 * failure.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdShowTaskBCallback extends FullScreenContentCallback {

    public final AdShowTaskB task;

    public AdShowTaskBCallback(AdShowTaskB task) {
        this.task = task;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Manager bookkeeping runs before the callback, whose exceptions are only printed.
        this.task.manager.onInterstitial2Dismissed();
        try {
            task.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.interstitialAd2=null;
        try {
            task.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.interstitialAd2 =null;
    }
}
