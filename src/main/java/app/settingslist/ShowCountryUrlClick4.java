/*
 * Click handler that sends a generic VIEW intent, started from the held Key_ShowCountry_Activity,
 * for the Uri parsed from ads.extrapara3() when the click happens.
 */
package app.settingslist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.perviousActivities.Key_ShowCountry_Activity;

public final class ShowCountryUrlClick4 implements View.OnClickListener {
    public final Key_ShowCountry_Activity activity;
    public final AdsPrefernce ads;

    public ShowCountryUrlClick4(Key_ShowCountry_Activity activity, AdsPrefernce adsPrefernce) {
        this.activity = activity;
        this.ads = adsPrefernce;
    }

    @Override
    public final void onClick(View view) {
        // The system resolves the target app. With no match, startActivity throws
        // ActivityNotFoundException, which propagates out of onClick.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.ads.extrapara3())));
    }
}
