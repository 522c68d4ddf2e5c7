/*
 * Click handler that opens the Uri parsed from the AdsPrefernce's extrapara3 string. It sends a
 * generic VIEW intent through the stored Key_CountryList_Activity, so the system chooses the
 * handling app.
 */
package app.settingslist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.perviousActivities.Key_CountryList_Activity;

public final class CountryListUrlClick implements View.OnClickListener {
    public final Key_CountryList_Activity activity;
    public final AdsPrefernce ads;

    public CountryListUrlClick(Key_CountryList_Activity activity, AdsPrefernce adsPrefernce) {
        this.activity = activity;
        this.ads = adsPrefernce;
    }

    @Override
    public final void onClick(View view) {
        // If no installed app can handle this intent, startActivity throws
        // ActivityNotFoundException, and nothing here catches it.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.ads.extrapara3())));
    }
}
