/*
 * Holds a CarKey_Main_Activity and an AdsPrefernce and, on click, views the URI that extrapara3
 * returns.
 */
package ads.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.activity.CarKey_Main_Activity;

public final class MainAdPopupClickListener implements View.OnClickListener {
    public final CarKey_Main_Activity activity;
    public final AdsPrefernce ads;

    public MainAdPopupClickListener(CarKey_Main_Activity activity, AdsPrefernce ads) {
        this.activity = activity;
        this.ads = ads;
    }

    @Override
    public final void onClick(View it) {
        // The string is fetched per click and parsed without checks before being handed to the
        // system.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ads.extrapara3())));
    }}
