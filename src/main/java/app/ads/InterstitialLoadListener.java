package app.ads;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stores the loaded ad in rewardedAd3; a failed load replaces any earlier ad with null.
 */
public class InterstitialLoadListener extends c.c.b.b.a.l.c_2 {

    public InterstitialLoadListener(AdManager adm) {
    }

    @Override
    public void onAdLoaded(Object o) {
        AdManager.rewardedAd3 = (c.c.b.b.a.l.b_2) o;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.rewardedAd3 = null;
    }
}
