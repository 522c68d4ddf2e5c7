/*
 * Stand-in for the com.newAds2021 ads helper library, which no registry serves: only the members
 * this app calls.
 */
package com.newAds2021.adsmodels;

import java.util.ArrayList;

/**
 * The ads script's answer: {"adsData": [ ... ]}.
 */
public class AdsDetails {
    private ArrayList<AdsData> adsData;

    public ArrayList<AdsData> getAdsData() {
        return adsData;
    }
}
