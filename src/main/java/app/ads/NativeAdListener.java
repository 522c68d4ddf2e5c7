/*
 * Listens to a native ad load bound to a host view: success simply makes the view visible. Failure
 * hides the my_template view and passes the manager a small-template flag, the native_ad_container
 * card and a callback that shows or hides the host view.
 */
package app.ads;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.callback.ViewVisibilityCallback;

import com.carkey.remote.simulator.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.newAds2021.nativeadtemplate.TemplateView;

public class NativeAdListener extends AdListener {
    public final AdManager manager;
    public final View view;

    public NativeAdListener(AdManager manager, View view) {
        this.manager = manager;
        this.view = view;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // findViewById returns null when the id is absent, which would throw on the next line.
        TemplateView templateView = (TemplateView) manager.findViewById(R.id.my_template);
        templateView.setVisibility(View.GONE);
        // The flag is true only when the template type name equals "small_template" exactly.
        boolean isSmall = templateView.getTemplateTypeName().equals("small_template");
        final CardView cardView = (CardView) manager.findViewById(R.id.native_ad_container);
        manager.onNativeAdFailed(isSmall, cardView, new ViewVisibilityCallback() {
            @Override
            public void show() {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void hide() {
                view.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        view.setVisibility(View.VISIBLE);
    }
}
