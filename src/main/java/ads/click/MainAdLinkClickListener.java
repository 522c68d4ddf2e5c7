/*
 * Starts a view intent for ads.extrapara3() from the held CarKey_Main_Activity whenever the
 * attached view is clicked.
 */
package ads.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.activity.CarKey_Main_Activity;

public final class MainAdLinkClickListener implements View.OnClickListener {
    public final CarKey_Main_Activity activity;
    public final AdsPrefernce ads;

    public MainAdLinkClickListener(CarKey_Main_Activity activity, AdsPrefernce ads) {
        this.activity = activity;
        this.ads = ads;
    }

    @Override
    public final void onClick(View it) {
        // The clicked view is unused; only the two constructor arguments decide what opens.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ads.extrapara3())));
    }
}
