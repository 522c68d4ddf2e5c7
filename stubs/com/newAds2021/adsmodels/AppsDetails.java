/*
 * Stand-in for the com.newAds2021 ads helper library, which no registry serves: only the members
 * this app calls.
 */
package com.newAds2021.adsmodels;

/**
 * One in-house app of the list the in-house script returns: its name, icon URL and store link.
 */
public class AppsDetails {
    private String appName;
    private String appIcon;
    private String appUrl;

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
