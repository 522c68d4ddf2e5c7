/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, which no registry here serves): only the
 * members this app calls, no network.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** Delivers one native ad to the listener, then tells the ad listener; or fails. */
    public void loadAd(AdRequest request) {
        StandInAds.answer(builder.adUnitId, () -> {
            builder.nativeListener.onNativeAdLoaded(new NativeAd("Ad " + builder.adUnitId));
            // With no ad listener set this throws, unlike the SDK, where it is optional.
            builder.adListener.onAdLoaded();
        }, builder.adListener::onAdFailedToLoad);
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
