/*
 * Watches the outcome of a native ad load. A successful load shows the container. A failed load
 * hides the my_template TemplateView and falls back to AdManager.bindNativeAd on
 * native_ad_container. It passes whether the template is the small type and a callback that
 * toggles the container.
 */
package app.ads;

import android.view.View;

import com.carkey.remote.simulator.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.newAds2021.nativeadtemplate.TemplateView;

import app.callback.ViewVisibilityCallback;

public class NativeAdLoadFallback extends AdListener {

    public final AdManager adManager;
    public final View container;

    public NativeAdLoadFallback(AdManager adManager, View container) {
        this.adManager = adManager;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);

        //Fallback
        TemplateView template = adManager.findViewById(R.id.my_template);
        // The template is hidden first, so only the fallback can make native content visible
        // afterwards.
        template.setVisibility(View.GONE);
        // The flag is true only for the exact type name "small_template"; every other name gives
        // false.
        adManager.bindNativeAd(
                template.getTemplateTypeName().equals("small_template"),
                adManager.findViewById(R.id.native_ad_container),
                new ViewVisibilityCallback() {
                    @Override
                    public void show() {
                        // Called from bindNativeAd; the view that changes is the container given
                        // to this listener.
                        container.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void hide() {
                        container.setVisibility(View.GONE);
                    }
                }
        );
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // On a successful load only the container's visibility changes here; the ad content itself
        // is bound by the native-ad-loaded listener.
        container.setVisibility(View.VISIBLE);
    }
}
