/*
 * Handles a loaded native ad. It hides the manager's loading view, reveals the container, and
 * shows the ad in the my_template TemplateView, which is made visible.
 */
package app.ads;

import android.view.View;

import com.carkey.remote.simulator.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.newAds2021.nativeadtemplate.TemplateView;

public class NativeAdViewBinder implements NativeAd.OnNativeAdLoadedListener {

    public final AdManager adManager;
    public final View container;

    public NativeAdViewBinder(AdManager adManager, View container) {
        this.adManager = adManager;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        adManager.hideLoadingView();
        container.setVisibility(View.VISIBLE);

        // The template is found through the manager's views, not inside container.
        TemplateView template = adManager.findViewById(R.id.my_template);
        template.setVisibility(View.VISIBLE);
        // Binding happens after the template is made visible, so the ad appears as soon as it is
        // set.
        template.setNativeAd(nativeAd);
    }
}
