/*
 * Keeps AdManager.rewardedAd3 matching the latest load: success stores the ad and failure sets it
 * to null, discarding any earlier ad; the manager argument is unused.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedLoadListener3 extends RewardedAdLoadCallback {

    public RewardedLoadListener3(AdManager adm) {
    }

    @Override
    public void onAdLoaded(RewardedAd o) {
        AdManager.rewardedAd3 = o;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.rewardedAd3 = null;
    }
}
