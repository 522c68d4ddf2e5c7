/*
 * Keeps AdManager.rewardedAd2 matching the latest load: success stores the ad and failure sets it
 * to null, discarding any earlier ad; the manager argument is unused.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedLoadListener2 extends RewardedAdLoadCallback {

    public RewardedLoadListener2(AdManager adm) {
    }

    @Override
    public void onAdLoaded(RewardedAd o) {
        AdManager.rewardedAd2 = o;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.rewardedAd2 = null;
    }
}
