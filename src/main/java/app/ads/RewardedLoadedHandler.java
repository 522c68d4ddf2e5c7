package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stores each delivered ad in nativeAd2, replacing any previous one.
 */
public class RewardedLoadedHandler implements NativeAd.OnNativeAdLoadedListener {

    public RewardedLoadedHandler(AdManager adm) {
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AdManager.nativeAd2 = ad;
    }
}
