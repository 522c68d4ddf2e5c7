package app.ads;

import com.google.android.gms.ads.LoadAdError;

/**
 * Callbacks only forward to the superclass; the constructor ignores the manager, and a
 * non-matching object makes the cast throw ClassCastException.
 */
public class AppOpenLoadListener extends c.c.b.b.a.b.a_2.a_3 {
    public AppOpenLoadListener(AdManager adManager) {

    }

    @Override
    public void onAdLoaded(Object o) {
        super.onAdLoaded((c.c.b.b.a.b.a_2) o);
        boolean testMode = AdManager.testMode;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        boolean testMode = AdManager.testMode;
    }
}
