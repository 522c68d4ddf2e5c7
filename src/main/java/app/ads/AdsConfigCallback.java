/*
 * Receives the Retrofit response carrying remote ad settings and copies the first AdsData entry
 * into a new AdsPrefernce. It then marks ads as loaded with the stored ad count and starts
 * AdManager preloads for each type switched on in ConstantAds. Every step shares one try block, so
 * a failure stops the remaining steps and is only printed.
 */
package app.ads;

import com.newAds2021.adsmodels.AdsData;
import com.newAds2021.adsmodels.AdsDetails;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.adsmodels.ConstantAds;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the ad-settings response; the failure path onFailure does nothing, so earlier stored
 * settings remain in effect.
 */
public class AdsConfigCallback implements Callback<AdsDetails> {
    public final AdManager manager;

    public AdsConfigCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Call<AdsDetails> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<AdsDetails> call, Response<AdsDetails> response) {
        // Retrofit's body() is null for a non-successful HTTP response; the resulting
        // NullPointerException at getAdsData is caught below.
        AdsDetails adsDetails = response.body();
        // The list is reset before parsing, so any failure below leaves manager.adsDataList empty
        // rather than holding earlier data.
        manager.adsDataList = new ArrayList<>();
        // Stores the fetched ad settings, then preloads the enabled ad types.
        try {
            if (adsDetails.getAdsData() != null) {
                manager.adsDataList = adsDetails.getAdsData();
                // get(0) runs before the size check below, so an empty list throws
                // IndexOutOfBoundsException here, which the catch absorbs; nothing is then stored
                // or preloaded.
                AdsData adsData = manager.adsDataList.get(0);
                manager.adsPreference = new AdsPrefernce(manager);
                if (manager.adsDataList != null && manager.adsDataList.size() > 0) {
                    // Arguments are positional and must keep the order of setAdsDefaults'
                    // parameters; a swapped pair of same-typed values would compile yet store the
                    // wrong setting.
                    manager.adsPreference.setAdsDefaults(adsData.getShowAds(), adsData.getAdsCount(), adsData.getShowLoading(), adsData.getAllowAccess(), adsData.getAppAdDialogCount(), adsData.getgBanner1(), adsData.getgBanner2(), adsData.getgBanner3(), adsData.getgInter1(), adsData.getgInter2(), adsData.getgInter3(), adsData.getgAppopen1(), adsData.getgAppopen2(), adsData.getgAppopen3(), adsData.getgNative1(), adsData.getgNative2(), adsData.getgNative3(), adsData.getgRewarded1(), adsData.getgRewarded2(), adsData.getgRewarded3(), adsData.getgRewardinter1(), adsData.getgRewardinter2(), adsData.getgRewardinter3(), adsData.getShowGbanner1(), adsData.getShowGbanner2(), adsData.getShowGbanner3(), adsData.getShowGInter1(), adsData.getShowGInter2(), adsData.getShowGInter3(), adsData.getShowGappopen1(), adsData.getShowGappopen2(), adsData.getShowGappopen3(), adsData.getShowGnative1(), adsData.getShowGnative2(), adsData.getShowGnative3(), adsData.getShowGrewarded1(), adsData.getShowGrewarded2(), adsData.getShowGrewarded3(), adsData.getShowGrewardinter1(), adsData.getShowGrewardinter2(), adsData.getShowGrewardinter3(), adsData.getExtraPara1(), adsData.getExtraPara2(), adsData.getExtraPara3(), adsData.getExtraPara4(), adsData.getIsUpdate(), adsData.getIsAds(), adsData.getIsNotification(), adsData.getAdDialogTitle(), adsData.getAdAppName(), adsData.getAdAppShortDesc(), adsData.getAdMessage(), adsData.getAdAppUrl(), adsData.getAdIconUrl(), adsData.getAdBannerUrl(), adsData.getAdButtontext(), adsData.getAdShowCancel(), adsData.getNotDialogTitle(), adsData.getNotMessage(), adsData.getNotShowCancel(), adsData.getUpdateDialogTitle(), adsData.getUpdateTitle(), adsData.getUpdateAppUrl(), adsData.getUpdateMessage(), adsData.getUpdateVersionName(), adsData.getUpdateShowCancel());
                    // adsLoaded flips only after the defaults are stored, and adCount is read back
                    // from the preference rather than taken from adsData directly.
                    AdManager.adsLoaded = true;
                    AdManager.adCount = manager.adsPreference.adCount();
                    // Preloads run in the order interstitial, native, reward, app-open, each gated
                    // by its ConstantAds flag; an exception in one skips the rest.
                    if (ConstantAds.PRELOAD_INTERSTITIAL) {
                        manager.preloadInterstitial();
                    }
                    if (ConstantAds.PRELOAD_NATIVE) {
                        // Native preloading needs both the ConstantAds flag and showRewardInter3()
                        // returning false.
                        if (!manager.adsPreference.showRewardInter3()) {
                            manager.preloadNative();
                        }
                    }
                    if (ConstantAds.PRELOAD_REWARD) {
                        manager.preloadReward();
                    }
                    if (ConstantAds.PRELOAD_APPOPEN) {
                        manager.preloadAppOpen();
                    }
                }
            }
        } catch (Exception e) {
            // An exception before adsLoaded is set leaves adsLoaded and adCount at their previous
            // values.
            e.printStackTrace();
        }
    }
}
