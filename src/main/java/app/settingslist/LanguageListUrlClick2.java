/*
 * Click handler that starts a VIEW intent from the held Key_LanguageList_Activity. Its Uri is
 * parsed from the AdsPrefernce's extrapara3 value at click time.
 */
package app.settingslist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.perviousActivities.Key_LanguageList_Activity;

public final class LanguageListUrlClick2 implements View.OnClickListener {
    public final Key_LanguageList_Activity activity;
    public final AdsPrefernce ads;

    public LanguageListUrlClick2(Key_LanguageList_Activity activity, AdsPrefernce adsPrefernce) {
        this.activity = activity;
        this.ads = adsPrefernce;
    }

    @Override
    public final void onClick(View view) {
        // The system picks the receiving app. With no match, startActivity throws
        // ActivityNotFoundException, which this handler does not catch.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.ads.extrapara3())));
    }
}
