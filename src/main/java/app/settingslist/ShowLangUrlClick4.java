/*
 * On click, reads extrapara3 from the AdsPrefernce, parses it into a Uri, and starts a generic
 * VIEW intent for it from the held Key_ShowLang_Activity.
 */
package app.settingslist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.perviousActivities.Key_ShowLang_Activity;

public final class ShowLangUrlClick4 implements View.OnClickListener {
    public final Key_ShowLang_Activity activity;
    public final AdsPrefernce ads;

    public ShowLangUrlClick4(Key_ShowLang_Activity activity, AdsPrefernce adsPrefernce) {
        this.activity = activity;
        this.ads = adsPrefernce;
    }

    @Override
    public final void onClick(View view) {
        // The system chooses the app. With no match, startActivity throws
        // ActivityNotFoundException, which propagates out of onClick.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.ads.extrapara3())));
    }
}
