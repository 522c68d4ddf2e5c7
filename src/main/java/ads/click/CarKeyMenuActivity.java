/*
 * Configures ads when the activity is created, then acts as a menu's click target. ConstantAds
 * gets two script endpoints, interstitial preloading and a native button background, and ads load
 * unless AdsPrefernce.showRewardInter3 is true. A touch listener kept in a public field gives
 * pressed views a brief shrink. Three View handlers open the policy page, the store listing or a
 * share chooser.
 */
package ads.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import app.ads.AdManager;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.adsmodels.ConstantAds;

public class CarKeyMenuActivity extends AdManager {

    /**
     * This activity's own, made on every onCreate, so it goes with the activity.
     */
    public View.OnTouchListener buttonTouchListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both endpoints are set before the conditional loadAds call below.
        ConstantAds.setAdsUrlID("https://script.google.com/macros/s/YOUR_ADS_SCRIPT_ID/");
        ConstantAds.setIHAdsID("https://script.google.com/macros/s/YOUR_IH_ADS_SCRIPT_ID/");
        // The preload flag below is set whether or not this load runs.
        if (!new AdsPrefernce(this).showRewardInter3()) {
            loadAds();
        }
         ConstantAds.preloadInterstitial(true);

        ConstantAds.setNativeButtonBg(com.carkey.remote.simulator.R.drawable.ads_button);
        // Shrinks the pressed view slightly and restores it on release or cancel
        buttonTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    // getAction keeps pointer-index bits, so secondary-finger events such as a
                    // second pointer going down fall to the default branch.
                    switch (motionEvent.getAction()) {
                        // Other actions than down, up and move, such as cancel, also restore scale.
                        case MotionEvent.ACTION_DOWN:
                            view.clearAnimation();
                            view.animate().scaleX(0.92f).setDuration(50).start();
                            view.animate().scaleY(0.92f).setDuration(50).start();
                            // Returning false lets the view's own touch handling run, so clicks
                            // still fire after the shrink starts.
                            return false;
                        case MotionEvent.ACTION_UP:
                            view.clearAnimation();
                            view.animate().scaleX(1.0f).setDuration(50).start();
                            view.animate().scaleY(1.0f).setDuration(50).start();
                            return false;
                        default:
                            // Moves return without touching scale, so dragging a finger keeps the
                            // view shrunk until release or cancel.
                            if (MotionEvent.ACTION_MOVE == motionEvent.getAction()) {
                                return false;
                            }
                            view.clearAnimation();
                            view.animate().scaleX(1.0f).setDuration(50).start();
                            view.animate().scaleY(1.0f).setDuration(50).start();
                            return false;
                    }
                } catch (Exception e) {
                    // Any failure is only logged, and the event is still left unconsumed.
                    e.printStackTrace();
                    return false;
                }
            }
        };
    }

    public void onPolicyClick(View v) {
        Uri data = Uri.parse(getString(com.carkey.remote.simulator.R.string.privacypolicy_link));
        startActivity(new Intent(Intent.ACTION_VIEW, data));
    }

    public void onRateClick(View v) {
        // Builds the store link from the running package name, so it follows whatever id the app
        // is installed under.
        Uri data = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, data);
        // No history keeps the store screen out of the back stack once left; the other two flags
        // open it as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.carkey.remote.simulator")));
        }
    }

    public void onShareClick(View v) {
        try {
            String string = getResources().getString(com.carkey.remote.simulator.R.string.share_text);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, string + "\nhttps://play.google.com/store/apps/details?id=com.carkey.remote.simulator");
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, "Share this via"));
        } catch (Exception e) {
            // Any failure is logged and swallowed, leaving the tap with no visible effect.
            e.printStackTrace();
        }
    }
}
