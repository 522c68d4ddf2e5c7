/*
 * Click listener that opens whatever address AdsPrefernce.extrapara3 returns as a view intent,
 * started from the given CarKey_Letsgo_Activity.
 */
package ads.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.activity.CarKey_Letsgo_Activity;

public final class LetsGoAdBannerClickListener implements View.OnClickListener {
    public final CarKey_Letsgo_Activity activity;
    public final AdsPrefernce ads;

    public LetsGoAdBannerClickListener(CarKey_Letsgo_Activity activity, AdsPrefernce ads) {
        this.activity = activity;
        this.ads = ads;
    }

    @Override
    public final void onClick(View it) {
        // The address is read at click time, not in the constructor, so each tap uses the current
        // preference value.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ads.extrapara3())));
    }
}
