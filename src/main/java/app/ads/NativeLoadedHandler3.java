/*
 * Stores each loaded native ad in AdManager.nativeAd3, replacing the previous one; the manager
 * argument is unused.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeLoadedHandler3 implements NativeAd.OnNativeAdLoadedListener {

    public NativeLoadedHandler3(AdManager adm) {

    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {

        AdManager.nativeAd3 = ad;
    }
}
