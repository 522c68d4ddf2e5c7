/*
 * Click listener bound to a CarKey_Main_Activity that opens the address from
 * AdsPrefernce.extrapara3 with an ACTION_VIEW intent.
 */
package ads.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.activity.CarKey_Main_Activity;

public final class MainAdBannerClickListener implements View.OnClickListener {
    public final CarKey_Main_Activity activity;
    public final AdsPrefernce ads;

    public MainAdBannerClickListener(CarKey_Main_Activity activity, AdsPrefernce ads) {
        this.activity = activity;
        this.ads = ads;
    }

    @Override
    public final void onClick(View it) {
        // The preference is consulted on each click, so a changed value takes effect without a new
        // listener.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ads.extrapara3())));
    }
}
