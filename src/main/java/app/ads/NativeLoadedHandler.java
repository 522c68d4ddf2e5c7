/*
 * Stores each loaded native ad in AdManager.nativeAd1, replacing the previous one; the manager
 * argument is unused.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeLoadedHandler implements NativeAd.OnNativeAdLoadedListener {

    public NativeLoadedHandler(AdManager adm) {
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AdManager.nativeAd1 = ad;
    }
}
