/*
 * When a native ad arrives, this hides the manager's loading view, reveals the container, and
 * gives the ad to the my_template TemplateView, which it makes visible.
 */
package app.ads;

import android.view.View;

import com.carkey.remote.simulator.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.newAds2021.nativeadtemplate.TemplateView;

public class NativeAdViewLoader implements NativeAd.OnNativeAdLoadedListener {

    public final AdManager adManager;
    public final View container;

    public NativeAdViewLoader(AdManager adManager, View container) {
        this.adManager = adManager;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        adManager.hideLoadingView();
        container.setVisibility(View.VISIBLE);

        // The TemplateView comes from the manager's view lookup, not from the container passed to
        // this listener.
        TemplateView template = adManager.findViewById(R.id.my_template);
        template.setVisibility(View.VISIBLE);
        // The ad object goes straight to the template; this listener does not keep it.
        template.setNativeAd(nativeAd);
    }
}
