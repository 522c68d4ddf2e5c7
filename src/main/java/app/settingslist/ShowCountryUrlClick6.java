/*
 * On each click, parses ads.extrapara3() into a Uri and asks the system, via the held
 * Key_ShowCountry_Activity, to open it with a generic VIEW intent.
 */
package app.settingslist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.perviousActivities.Key_ShowCountry_Activity;

public final class ShowCountryUrlClick6 implements View.OnClickListener {
    public final Key_ShowCountry_Activity activity;
    public final AdsPrefernce ads;

    public ShowCountryUrlClick6(Key_ShowCountry_Activity activity, AdsPrefernce adsPrefernce) {
        this.activity = activity;
        this.ads = adsPrefernce;
    }

    @Override
    public final void onClick(View view) {
        // If no app handles the intent, startActivity throws ActivityNotFoundException, and
        // nothing in this handler catches it.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.ads.extrapara3())));
    }
}
