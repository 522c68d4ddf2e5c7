/*
 * Handles a loaded native ad. It drops the manager's loading view, makes the container visible,
 * and sets the ad into the my_template TemplateView after showing it.
 */
package app.ads;

import android.view.View;

import com.carkey.remote.simulator.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.newAds2021.nativeadtemplate.TemplateView;

public class NativeAdViewBinderB implements NativeAd.OnNativeAdLoadedListener {

    public final AdManager adManager;
    public final View container;

    public NativeAdViewBinderB(AdManager adManager, View container) {
        this.adManager = adManager;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        adManager.hideLoadingView();
        container.setVisibility(View.VISIBLE);

        // The lookup goes through the manager, so it finds its my_template view whichever
        // container was passed in.
        TemplateView template = adManager.findViewById(R.id.my_template);
        template.setVisibility(View.VISIBLE);
        // Setting the ad last means the template is already visible when its content is filled.
        template.setNativeAd(nativeAd);
    }
}
