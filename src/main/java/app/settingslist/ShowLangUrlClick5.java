/*
 * Click handler that asks the system, via the stored Key_ShowLang_Activity, to view the Uri parsed
 * from ads.extrapara3() at the moment of the click.
 */
package app.settingslist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.perviousActivities.Key_ShowLang_Activity;

public final class ShowLangUrlClick5 implements View.OnClickListener {
    public final Key_ShowLang_Activity activity;
    public final AdsPrefernce ads;

    public ShowLangUrlClick5(Key_ShowLang_Activity activity, AdsPrefernce adsPrefernce) {
        this.activity = activity;
        this.ads = adsPrefernce;
    }

    @Override
    public final void onClick(View view) {
        // The value is read fresh each time. ActivityNotFoundException from startActivity is not
        // caught if no app accepts the intent.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.ads.extrapara3())));
    }
}
