package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Callbacks only forward to the superclass; the constructor ignores the manager.
 */
public class AppOpenLoadListenerB extends AppOpenAd.AppOpenAdLoadCallback {

    /**
     * Neither callback stores the ad, so appOpenAd never changes through this listener.
     */
    public AppOpenLoadListenerB(AdManager manager) {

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
