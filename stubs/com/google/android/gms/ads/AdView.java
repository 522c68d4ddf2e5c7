/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, which no registry here serves): only the
 * members this app calls, no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: a 50dp strip that shows "Ad" once loaded. */
public class AdView extends TextView {
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * A missing unit id fails via the listener; the SDK throws instead.
     */
    public void loadAd(AdRequest request) {
        StandInAds.answer(adUnitId, () -> {
            if (!destroyed) {
                setText("Ad");
                adListener.onAdLoaded();
            }
        }, adListener::onAdFailedToLoad);
    }

    public void destroy() {
        destroyed = true;
    }
}
