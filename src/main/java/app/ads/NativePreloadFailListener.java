/*
 * Load listener that clears AdManager.nativeAd1 when a native load fails; success only calls the
 * superclass, and the manager argument is unused.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativePreloadFailListener extends AdListener {
    public NativePreloadFailListener(AdManager adm) {


    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        AdManager.nativeAd1 = null;
    }
}
