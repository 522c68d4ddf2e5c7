/*
 * When its view is clicked, opens the URI from ads.extrapara3() through an ACTION_VIEW intent
 * started by the stored CarKey_Letsgo_Activity.
 */
package ads.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.activity.CarKey_Letsgo_Activity;

public final class LetsGoAdLinkClickListener implements View.OnClickListener {
    public final CarKey_Letsgo_Activity activity;
    public final AdsPrefernce ads;

    public LetsGoAdLinkClickListener(CarKey_Letsgo_Activity activity, AdsPrefernce ads) {
        this.activity = activity;
        this.ads = ads;
    }

    @Override
    public final void onClick(View it) {
        // Nothing is cached; extrapara3 is queried anew on every click.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ads.extrapara3())));
    }}
