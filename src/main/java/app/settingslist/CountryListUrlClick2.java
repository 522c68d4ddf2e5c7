/*
 * Click handler that sends a VIEW intent for the Uri parsed from ads.extrapara3() through the
 * stored Key_CountryList_Activity. The string is read fresh on each click.
 */
package app.settingslist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.perviousActivities.Key_CountryList_Activity;

public final class CountryListUrlClick2 implements View.OnClickListener {
    public final Key_CountryList_Activity activity;
    public final AdsPrefernce ads;

    public CountryListUrlClick2(Key_CountryList_Activity activity, AdsPrefernce adsPrefernce) {
        this.activity = activity;
        this.ads = adsPrefernce;
    }

    @Override
    public final void onClick(View view) {
        // The system resolves the target app. ActivityNotFoundException from startActivity is not
        // caught if none matches.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.ads.extrapara3())));
    }
}
