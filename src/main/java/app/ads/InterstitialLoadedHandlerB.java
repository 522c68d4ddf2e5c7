package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stores each delivered ad in nativeAd3, replacing any previous one.
 */
public class InterstitialLoadedHandlerB implements NativeAd.OnNativeAdLoadedListener {

    public InterstitialLoadedHandlerB(AdManager adm) {

    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {

        AdManager.nativeAd3 = ad;
    }
}
