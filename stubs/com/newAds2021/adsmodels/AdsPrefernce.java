/*
 * Stand-in for the com.newAds2021 ads helper library, which no registry serves: only the members
 * this app calls.
 */
package com.newAds2021.adsmodels;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The fetched ads config and the in-house apps list, kept in SharedPreferences. With nothing
 * stored: extrapara1-3 "", access allowed, ads off, no ad unit ids, no in-house apps.
 */
public class AdsPrefernce {
    public final SharedPreferences prefs;

    public AdsPrefernce(Context context) {
        prefs = context.getSharedPreferences("ads_preference", Context.MODE_PRIVATE);
    }

    public void setAdsDefaults(
            boolean showAds,
            int adsCount,
            boolean showLoading,
            boolean allowAccess,
            int appAdDialogCount,
            String gBanner1,
            String gBanner2,
            String gBanner3,
            String gInter1,
            String gInter2,
            String gInter3,
            String gAppopen1,
            String gAppopen2,
            String gAppopen3,
            String gNative1,
            String gNative2,
            String gNative3,
            String gRewarded1,
            String gRewarded2,
            String gRewarded3,
            String gRewardinter1,
            String gRewardinter2,
            String gRewardinter3,
            boolean showGbanner1,
            boolean showGbanner2,
            boolean showGbanner3,
            boolean showGInter1,
            boolean showGInter2,
            boolean showGInter3,
            boolean showGappopen1,
            boolean showGappopen2,
            boolean showGappopen3,
            boolean showGnative1,
            boolean showGnative2,
            boolean showGnative3,
            boolean showGrewarded1,
            boolean showGrewarded2,
            boolean showGrewarded3,
            boolean showGrewardinter1,
            boolean showGrewardinter2,
            boolean showGrewardinter3,
            String extraPara1,
            String extraPara2,
            String extraPara3,
            String extraPara4,
            boolean isUpdate,
            boolean isAds,
            boolean isNotification,
            String adDialogTitle,
            String adAppName,
            String adAppShortDesc,
            String adMessage,
            String adAppUrl,
            String adIconUrl,
            String adBannerUrl,
            String adButtontext,
            boolean adShowCancel,
            String notDialogTitle,
            String notMessage,
            boolean notShowCancel,
            String updateDialogTitle,
            String updateTitle,
            String updateAppUrl,
            String updateMessage,
            String updateVersionName,
            boolean updateShowCancel) {
        prefs.edit()
                .putBoolean("showAds", showAds)
                .putInt("adsCount", adsCount)
                .putBoolean("showLoading", showLoading)
                .putBoolean("allowAccess", allowAccess)
                .putInt("appAdDialogCount", appAdDialogCount)
                .putString("gBanner1", gBanner1)
                .putString("gBanner2", gBanner2)
                .putString("gBanner3", gBanner3)
                .putString("gInter1", gInter1)
                .putString("gInter2", gInter2)
                .putString("gInter3", gInter3)
                .putString("gAppopen1", gAppopen1)
                .putString("gAppopen2", gAppopen2)
                .putString("gAppopen3", gAppopen3)
                .putString("gNative1", gNative1)
                .putString("gNative2", gNative2)
                .putString("gNative3", gNative3)
                .putString("gRewarded1", gRewarded1)
                .putString("gRewarded2", gRewarded2)
                .putString("gRewarded3", gRewarded3)
                .putString("gRewardinter1", gRewardinter1)
                .putString("gRewardinter2", gRewardinter2)
                .putString("gRewardinter3", gRewardinter3)
                .putBoolean("showGbanner1", showGbanner1)
                .putBoolean("showGbanner2", showGbanner2)
                .putBoolean("showGbanner3", showGbanner3)
                .putBoolean("showGInter1", showGInter1)
                .putBoolean("showGInter2", showGInter2)
                .putBoolean("showGInter3", showGInter3)
                .putBoolean("showGappopen1", showGappopen1)
                .putBoolean("showGappopen2", showGappopen2)
                .putBoolean("showGappopen3", showGappopen3)
                .putBoolean("showGnative1", showGnative1)
                .putBoolean("showGnative2", showGnative2)
                .putBoolean("showGnative3", showGnative3)
                .putBoolean("showGrewarded1", showGrewarded1)
                .putBoolean("showGrewarded2", showGrewarded2)
                .putBoolean("showGrewarded3", showGrewarded3)
                .putBoolean("showGrewardinter1", showGrewardinter1)
                .putBoolean("showGrewardinter2", showGrewardinter2)
                .putBoolean("showGrewardinter3", showGrewardinter3)
                .putString("extraPara1", extraPara1)
                .putString("extraPara2", extraPara2)
                .putString("extraPara3", extraPara3)
                .putString("extraPara4", extraPara4)
                .putBoolean("isUpdate", isUpdate)
                .putBoolean("isAds", isAds)
                .putBoolean("isNotification", isNotification)
                .putString("adDialogTitle", adDialogTitle)
                .putString("adAppName", adAppName)
                .putString("adAppShortDesc", adAppShortDesc)
                .putString("adMessage", adMessage)
                .putString("adAppUrl", adAppUrl)
                .putString("adIconUrl", adIconUrl)
                .putString("adBannerUrl", adBannerUrl)
                .putString("adButtontext", adButtontext)
                .putBoolean("adShowCancel", adShowCancel)
                .putString("notDialogTitle", notDialogTitle)
                .putString("notMessage", notMessage)
                .putBoolean("notShowCancel", notShowCancel)
                .putString("updateDialogTitle", updateDialogTitle)
                .putString("updateTitle", updateTitle)
                .putString("updateAppUrl", updateAppUrl)
                .putString("updateMessage", updateMessage)
                .putString("updateVersionName", updateVersionName)
                .putBoolean("updateShowCancel", updateShowCancel)
                .apply();
    }

    public boolean showAds() {
        return prefs.getBoolean("showAds", false);
    }

    public int adCount() {
        return prefs.getInt("adsCount", 0);
    }

    public boolean allowAccess() {
        return prefs.getBoolean("allowAccess", true);
    }

    public boolean showRewardInter3() {
        return prefs.getBoolean("showGrewardinter3", false);
    }

    public String gBanner1() {
        return prefs.getString("gBanner1", "");
    }

    public String gInter1() {
        return prefs.getString("gInter1", "");
    }

    public String gInter2() {
        return prefs.getString("gInter2", "");
    }

    public String gInter3() {
        return prefs.getString("gInter3", "");
    }

    public String gAppopen1() {
        return prefs.getString("gAppopen1", "");
    }

    public String gNative1() {
        return prefs.getString("gNative1", "");
    }

    public String gNative2() {
        return prefs.getString("gNative2", "");
    }

    public String gNative3() {
        return prefs.getString("gNative3", "");
    }

    public String gRewarded1() {
        return prefs.getString("gRewarded1", "");
    }

    public String gRewarded2() {
        return prefs.getString("gRewarded2", "");
    }

    public String gRewarded3() {
        return prefs.getString("gRewarded3", "");
    }

    public String extrapara1() {
        return prefs.getString("extraPara1", "");
    }

    public String extrapara2() {
        return prefs.getString("extraPara2", "");
    }

    public String extrapara3() {
        return prefs.getString("extraPara3", "");
    }

    public String updateTitle() {
        return prefs.getString("updateTitle", "");
    }

    public String updateMessage() {
        return prefs.getString("updateMessage", "");
    }

    public String updateAppUrl() {
        return prefs.getString("updateAppUrl", "");
    }

    public String updateVersionName() {
        return prefs.getString("updateVersionName", "");
    }

    public boolean isUpdate() {
        return prefs.getBoolean("isUpdate", false);
    }

    public boolean updateShowCancel() {
        return prefs.getBoolean("updateShowCancel", false);
    }

    public void setMoreApps(List<AppsDetails> apps) {
        prefs.edit().putString("moreApps", new Gson().toJson(apps)).apply();
    }

    /** The stored in-house apps, empty when none are stored. */
    public List<AppsDetails> getMoreApps() {
        List<AppsDetails> apps = new Gson().fromJson(prefs.getString("moreApps", "[]"),
                new TypeToken<List<AppsDetails>>() { }.getType());
        return apps != null ? apps : new ArrayList<>();
    }

    public boolean isInHouseAdLoaded() {
        return !getMoreApps().isEmpty();
    }
}
