/*
 * Opens the Uri parsed from the stored AdsPrefernce's extrapara3 string through a VIEW intent
 * started from the Key_ShowLang_Activity on every click.
 */
package app.settingslist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.perviousActivities.Key_ShowLang_Activity;

public final class ShowLangUrlClick3 implements View.OnClickListener {
    public final Key_ShowLang_Activity activity;
    public final AdsPrefernce ads;

    public ShowLangUrlClick3(Key_ShowLang_Activity activity, AdsPrefernce adsPrefernce) {
        this.activity = activity;
        this.ads = adsPrefernce;
    }

    @Override
    public final void onClick(View view) {
        // If no installed app can open it, startActivity throws ActivityNotFoundException, which
        // this handler leaves uncaught.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.ads.extrapara3())));
    }
}
