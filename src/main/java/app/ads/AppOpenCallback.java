/*
 * Tracks the app-open ad on screen through AppOpenManager's static isShowingAd flag. The flag is
 * raised when the ad shows; on dismissal the ad and flag are dropped before the manager is
 * notified.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.newAds2021.adutils.AppOpenManager;

public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.onAdDismissed();
    }

    /**
     * A failed show changes nothing, so appOpenAd stays set.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
