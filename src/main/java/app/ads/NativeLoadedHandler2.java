/*
 * Stores each loaded native ad in AdManager.nativeAd2, replacing the previous one; the manager
 * argument is unused.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeLoadedHandler2 implements NativeAd.OnNativeAdLoadedListener {

    public NativeLoadedHandler2(AdManager adm) {
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AdManager.nativeAd2 = ad;
    }
}
