/*
 * Reacts to the full-screen events of the app-open ad. Showing, or failing to show, empties
 * AdManager.appOpenAd. Dismissal runs onAppOpenDismissed on the task's manager. Both dismissal and
 * failure then run the task's callback, printing any exception it throws.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Bridges full-screen events of the ad shown by AppOpenShowTask back to that task's manager and
 * callback.
 */
public class ForwardingAdCallback extends FullScreenContentCallback {
    public final AppOpenShowTask task;

    public ForwardingAdCallback(AppOpenShowTask task) {
        this.task = task;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The manager and the callback are read from the task at event time, not copied when this
        // object is built.
        task.adManager.onAppOpenDismissed();
        try {
            task.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // On failure the slot is cleared and the callback runs, but the manager's dismissal hook
        // is skipped.
        AdManager.appOpenAd = null;
        try {
            task.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Because the slot is cleared when the ad shows, it is already null by the time dismissal
        // arrives.
        AdManager.appOpenAd = null;
    }
}
