/*
 * Stand-in for the com.newAds2021 ads helper library, which no registry serves: only the members
 * this app calls.
 */
package com.newAds2021.adsmodels;

/**
 * One row of the ads config that the ads script returns (read by Gson, field names as in the JSON).
 */
public class AdsData {
    private boolean showAds;
    private int adsCount;
    private boolean showLoading;
    private boolean allowAccess;
    private int appAdDialogCount;
    private String gBanner1;
    private String gBanner2;
    private String gBanner3;
    private String gInter1;
    private String gInter2;
    private String gInter3;
    private String gAppopen1;
    private String gAppopen2;
    private String gAppopen3;
    private String gNative1;
    private String gNative2;
    private String gNative3;
    private String gRewarded1;
    private String gRewarded2;
    private String gRewarded3;
    private String gRewardinter1;
    private String gRewardinter2;
    private String gRewardinter3;
    private boolean showGbanner1;
    private boolean showGbanner2;
    private boolean showGbanner3;
    private boolean showGInter1;
    private boolean showGInter2;
    private boolean showGInter3;
    private boolean showGappopen1;
    private boolean showGappopen2;
    private boolean showGappopen3;
    private boolean showGnative1;
    private boolean showGnative2;
    private boolean showGnative3;
    private boolean showGrewarded1;
    private boolean showGrewarded2;
    private boolean showGrewarded3;
    private boolean showGrewardinter1;
    private boolean showGrewardinter2;
    private boolean showGrewardinter3;
    private String extraPara1;
    private String extraPara2;
    private String extraPara3;
    private String extraPara4;
    private boolean isUpdate;
    private boolean isAds;
    private boolean isNotification;
    private String adDialogTitle;
    private String adAppName;
    private String adAppShortDesc;
    private String adMessage;
    private String adAppUrl;
    private String adIconUrl;
    private String adBannerUrl;
    private String adButtontext;
    private boolean adShowCancel;
    private String notDialogTitle;
    private String notMessage;
    private boolean notShowCancel;
    private String updateDialogTitle;
    private String updateTitle;
    private String updateAppUrl;
    private String updateMessage;
    private String updateVersionName;
    private boolean updateShowCancel;

    public boolean getShowAds() {
        return showAds;
    }

    public int getAdsCount() {
        return adsCount;
    }

    public boolean getShowLoading() {
        return showLoading;
    }

    public boolean getAllowAccess() {
        return allowAccess;
    }

    public int getAppAdDialogCount() {
        return appAdDialogCount;
    }

    public String getgBanner1() {
        return gBanner1;
    }

    public String getgBanner2() {
        return gBanner2;
    }

    public String getgBanner3() {
        return gBanner3;
    }

    public String getgInter1() {
        return gInter1;
    }

    public String getgInter2() {
        return gInter2;
    }

    public String getgInter3() {
        return gInter3;
    }

    public String getgAppopen1() {
        return gAppopen1;
    }

    public String getgAppopen2() {
        return gAppopen2;
    }

    public String getgAppopen3() {
        return gAppopen3;
    }

    public String getgNative1() {
        return gNative1;
    }

    public String getgNative2() {
        return gNative2;
    }

    public String getgNative3() {
        return gNative3;
    }

    public String getgRewarded1() {
        return gRewarded1;
    }

    public String getgRewarded2() {
        return gRewarded2;
    }

    public String getgRewarded3() {
        return gRewarded3;
    }

    public String getgRewardinter1() {
        return gRewardinter1;
    }

    public String getgRewardinter2() {
        return gRewardinter2;
    }

    public String getgRewardinter3() {
        return gRewardinter3;
    }

    public boolean getShowGbanner1() {
        return showGbanner1;
    }

    public boolean getShowGbanner2() {
        return showGbanner2;
    }

    public boolean getShowGbanner3() {
        return showGbanner3;
    }

    public boolean getShowGInter1() {
        return showGInter1;
    }

    public boolean getShowGInter2() {
        return showGInter2;
    }

    public boolean getShowGInter3() {
        return showGInter3;
    }

    public boolean getShowGappopen1() {
        return showGappopen1;
    }

    public boolean getShowGappopen2() {
        return showGappopen2;
    }

    public boolean getShowGappopen3() {
        return showGappopen3;
    }

    public boolean getShowGnative1() {
        return showGnative1;
    }

    public boolean getShowGnative2() {
        return showGnative2;
    }

    public boolean getShowGnative3() {
        return showGnative3;
    }

    public boolean getShowGrewarded1() {
        return showGrewarded1;
    }

    public boolean getShowGrewarded2() {
        return showGrewarded2;
    }

    public boolean getShowGrewarded3() {
        return showGrewarded3;
    }

    public boolean getShowGrewardinter1() {
        return showGrewardinter1;
    }

    public boolean getShowGrewardinter2() {
        return showGrewardinter2;
    }

    public boolean getShowGrewardinter3() {
        return showGrewardinter3;
    }

    public String getExtraPara1() {
        return extraPara1;
    }

    public String getExtraPara2() {
        return extraPara2;
    }

    public String getExtraPara3() {
        return extraPara3;
    }

    public String getExtraPara4() {
        return extraPara4;
    }

    public boolean getIsUpdate() {
        return isUpdate;
    }

    public boolean getIsAds() {
        return isAds;
    }

    public boolean getIsNotification() {
        return isNotification;
    }

    public String getAdDialogTitle() {
        return adDialogTitle;
    }

    public String getAdAppName() {
        return adAppName;
    }

    public String getAdAppShortDesc() {
        return adAppShortDesc;
    }

    public String getAdMessage() {
        return adMessage;
    }

    public String getAdAppUrl() {
        return adAppUrl;
    }

    public String getAdIconUrl() {
        return adIconUrl;
    }

    public String getAdBannerUrl() {
        return adBannerUrl;
    }

    public String getAdButtontext() {
        return adButtontext;
    }

    public boolean getAdShowCancel() {
        return adShowCancel;
    }

    public String getNotDialogTitle() {
        return notDialogTitle;
    }

    public String getNotMessage() {
        return notMessage;
    }

    public boolean getNotShowCancel() {
        return notShowCancel;
    }

    public String getUpdateDialogTitle() {
        return updateDialogTitle;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getUpdateAppUrl() {
        return updateAppUrl;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getUpdateVersionName() {
        return updateVersionName;
    }

    public boolean getUpdateShowCancel() {
        return updateShowCancel;
    }
}
