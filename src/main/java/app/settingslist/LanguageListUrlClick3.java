/*
 * Opens the Uri given by ads.extrapara3() with a generic VIEW intent, started from the stored
 * Key_LanguageList_Activity, whenever the attached view is clicked.
 */
package app.settingslist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.perviousActivities.Key_LanguageList_Activity;

public final class LanguageListUrlClick3 implements View.OnClickListener {
    public final Key_LanguageList_Activity activity;
    public final AdsPrefernce ads;

    public LanguageListUrlClick3(Key_LanguageList_Activity activity, AdsPrefernce adsPrefernce) {
        this.activity = activity;
        this.ads = adsPrefernce;
    }

    @Override
    public final void onClick(View view) {
        // The value is read on every click, not at construction. ActivityNotFoundException from
        // startActivity propagates if no app accepts the intent.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.ads.extrapara3())));
    }
}
