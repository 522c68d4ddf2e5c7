/*
 * Each click parses ads.extrapara3() as a Uri and opens it with a generic VIEW intent started from
 * the held Key_ShowLang_Activity.
 */
package app.settingslist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.perviousActivities.Key_ShowLang_Activity;

public final class ShowLangUrlClick2 implements View.OnClickListener {
    public final Key_ShowLang_Activity activity;
    public final AdsPrefernce ads;

    public ShowLangUrlClick2(Key_ShowLang_Activity activity, AdsPrefernce adsPrefernce) {
        this.activity = activity;
        this.ads = adsPrefernce;
    }

    @Override
    public final void onClick(View view) {
        // The value is read per click. A missing handler app makes startActivity throw
        // ActivityNotFoundException, which is uncaught here.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.ads.extrapara3())));
    }
}
