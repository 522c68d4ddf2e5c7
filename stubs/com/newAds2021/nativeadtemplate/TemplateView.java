/*
 * Stand-in for the com.newAds2021 ads helper library, which no registry serves: only the members
 * this app calls.
 */
package com.newAds2021.nativeadtemplate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a native ad's headline. Its template type is named in the layout by android:tag
 * ("small_template" or "medium_template").
 */
public class TemplateView extends TextView {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        setText(nativeAd.getHeadline());
    }

    public String getTemplateTypeName() {
        return String.valueOf(getTag());
    }
}
