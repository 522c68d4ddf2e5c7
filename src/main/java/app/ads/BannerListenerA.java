/*
 * Handles load results for one banner AdView and its placeholder view. A loaded banner is reported
 * to AdManager and the placeholder is shown at once. A failed one is destroyed, and the manager
 * receives a deferred action that shows the placeholder.
 */
package app.ads;

import android.view.View;

import app.callback.UiAction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerListenerA extends AdListener {
    public final View placeholderView;
    public final AdManager manager;
    public final AdView adView;

    public BannerListenerA(AdManager manager, AdView adView, View placeholderView) {
        this.manager = manager;
        this.adView = adView;
        this.placeholderView = placeholderView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The failed AdView is destroyed first; when the placeholder appears is left to the
        // manager.
        adView.destroy();
        manager.onBannerAdFailed(new UiAction() {
            @Override
            public void run() {
                placeholderView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        manager.onBannerAdLoaded();
        placeholderView.setVisibility(View.VISIBLE);
    }
}
