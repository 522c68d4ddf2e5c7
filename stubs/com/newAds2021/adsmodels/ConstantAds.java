/*
 * Stand-in for the com.newAds2021 ads helper library, which no registry serves: only the members
 * this app calls.
 */
package com.newAds2021.adsmodels;

/**
 * Settings the app sets once and the ads code reads.
 */
public class ConstantAds {
    /** The ads config script's URL. */
    public static String adsUrlID = "";
    /** The in-house apps script's URL. */
    public static String ihAdsID = "";
    public static boolean PRELOAD_INTERSTITIAL = false;
    public static boolean PRELOAD_NATIVE = false;
    public static boolean PRELOAD_REWARD = false;
    public static boolean PRELOAD_APPOPEN = false;
    public static boolean isLightTheme = false;
    public static int nativeButtonBg;

    public static void setAdsUrlID(String url) {
        adsUrlID = url;
    }

    public static void setIHAdsID(String url) {
        ihAdsID = url;
    }

    public static void preloadInterstitial(boolean preload) {
        PRELOAD_INTERSTITIAL = preload;
    }

    public static void setNativeButtonBg(int drawable) {
        nativeButtonBg = drawable;
    }
}
