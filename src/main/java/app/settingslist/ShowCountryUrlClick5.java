/*
 * Opens the Uri given by the AdsPrefernce's extrapara3 string through a VIEW intent started from
 * the stored Key_ShowCountry_Activity each time the view is clicked.
 */
package app.settingslist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.perviousActivities.Key_ShowCountry_Activity;

public final class ShowCountryUrlClick5 implements View.OnClickListener {
    public final Key_ShowCountry_Activity activity;
    public final AdsPrefernce ads;

    public ShowCountryUrlClick5(Key_ShowCountry_Activity activity, AdsPrefernce adsPrefernce) {
        this.activity = activity;
        this.ads = adsPrefernce;
    }

    @Override
    public final void onClick(View view) {
        // The value is read fresh per click. ActivityNotFoundException from startActivity is left
        // uncaught if no app accepts the intent.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.ads.extrapara3())));
    }
}
