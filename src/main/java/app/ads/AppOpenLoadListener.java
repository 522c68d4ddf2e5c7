package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Callbacks only forward to the superclass; the constructor ignores the manager.
 */
public class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public AppOpenLoadListener(AdManager adManager) {

    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
    }
}
