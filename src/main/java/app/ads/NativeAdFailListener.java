/*
 * Listens to a native ad load. On success it makes the container visible. On failure it hides the
 * my_template TemplateView and asks AdManager.bindNativeAd to fill native_ad_container instead.
 * The size flag comes from the template's type name, and a visibility callback shows or hides this
 * listener's container.
 */
package app.ads;

import android.view.View;

import com.carkey.remote.simulator.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.newAds2021.nativeadtemplate.TemplateView;

import app.callback.ViewVisibilityCallback;

public class NativeAdFailListener extends AdListener {

    public final AdManager adManager;
    public final View container;

    public NativeAdFailListener(AdManager adManager, View container) {
        this.adManager = adManager;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);

        //Fallback
        TemplateView template = adManager.findViewById(R.id.my_template);
        // The failed template is hidden before the fallback binding starts, so it does not stay on
        // screen.
        template.setVisibility(View.GONE);
        // The first argument is true only when the type name equals "small_template" exactly; any
        // other name passes false.
        adManager.bindNativeAd(
                template.getTemplateTypeName().equals("small_template"),
                adManager.findViewById(R.id.native_ad_container),
                new ViewVisibilityCallback() {
                    @Override
                    public void show() {
                        // bindNativeAd drives this callback, which toggles the listener's own
                        // container, not native_ad_container.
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
        // Revealing the container happens only after a successful load, so the container stays in
        // its prior state until then.
        container.setVisibility(View.VISIBLE);
    }
}
