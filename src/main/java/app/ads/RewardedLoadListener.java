package app.ads;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stores the loaded ad in rewardedAd1; a failed load replaces any earlier ad with null.
 */
public class RewardedLoadListener extends c.c.b.b.a.l.c_2 {

    public RewardedLoadListener(AdManager adm) {
    }

    @Override
    public void onAdLoaded(Object o) {
        AdManager.rewardedAd1 = (c.c.b.b.a.l.b_2) o;

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.rewardedAd1 = null;
    }
}
