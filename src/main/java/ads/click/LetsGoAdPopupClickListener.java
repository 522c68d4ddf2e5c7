/*
 * On click, parses ads.extrapara3() into a URI and asks the stored CarKey_Letsgo_Activity to view
 * it; both references are fixed at construction.
 */
package ads.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.activity.CarKey_Letsgo_Activity;

    public final class LetsGoAdPopupClickListener implements View.OnClickListener {
        public final CarKey_Letsgo_Activity activity;
        public final AdsPrefernce ads;

        public LetsGoAdPopupClickListener(CarKey_Letsgo_Activity activity, AdsPrefernce ads) {
            this.activity = activity;
            this.ads = ads;
        }

        @Override
        public final void onClick(View it) {
            // Uri.parse does not validate, so whatever string comes back is handed to the system
            // as-is.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ads.extrapara3())));
        }}
