/*
 * Load listener that clears AdManager.nativeAd3 when a native load fails; success only calls the
 * superclass, and the manager argument is unused.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativePreloadFailListener3 extends AdListener {
    public NativePreloadFailListener3(AdManager adm) {

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        AdManager.nativeAd3 = null;
    }
}
