/*
 * Keeps AdManager.rewardedAd1 matching the latest load: success stores the ad and failure sets it
 * to null, discarding any earlier ad; the manager argument is unused.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedLoadListener extends RewardedAdLoadCallback {

    public RewardedLoadListener(AdManager adm) {
    }

    @Override
    public void onAdLoaded(RewardedAd o) {
        AdManager.rewardedAd1 = o;

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.rewardedAd1 = null;
    }
}
