/*
 * Click handler that starts a VIEW intent from the stored Key_ShowCountry_Activity. Its Uri is
 * parsed from the AdsPrefernce's extrapara3 string on each click.
 */
package app.settingslist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.perviousActivities.Key_ShowCountry_Activity;

public final class ShowCountryUrlClick implements View.OnClickListener {
    public final Key_ShowCountry_Activity activity;
    public final AdsPrefernce ads;

    public ShowCountryUrlClick(Key_ShowCountry_Activity activity, AdsPrefernce adsPrefernce) {
        this.activity = activity;
        this.ads = adsPrefernce;
    }

    @Override
    public final void onClick(View view) {
        // The system chooses the receiving app. If none exists, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.ads.extrapara3())));
    }
}
