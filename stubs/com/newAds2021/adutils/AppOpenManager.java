/*
 * Stand-in for the com.newAds2021 ads helper library, which no registry serves: only the members
 * this app calls.
 */
package com.newAds2021.adutils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.newAds2021.adsmodels.AdsPrefernce;

import app.ads.AppOpenCallback;

/**
 * Shows an app-open ad when the app comes back to the foreground, and keeps the next one loaded
 * while ads are on.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd = false;
    public final Application application;
    public AppOpenAd appOpenAd;
    public int startedActivities;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        AdsPrefernce prefs = new AdsPrefernce(application);
        if (appOpenAd != null || !prefs.showAds()) {
            return;
        }
        AppOpenAd.load(application, prefs.gAppopen1(), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    public void onAdDismissed() {
        fetchAd();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0 && appOpenAd != null && !isShowingAd) {
            appOpenAd.show(activity);
            appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
