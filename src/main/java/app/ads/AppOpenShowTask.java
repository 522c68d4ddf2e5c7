/*
 * A Callable that shows the ad in AdManager.appOpenAd on the stored activity. It then attaches a
 * ForwardingAdCallback, which sends that ad's events back to this task's manager and callback.
 */
package app.ads;

import android.app.Activity;

import java.util.concurrent.Callable;

public class AppOpenShowTask implements Callable {

    public final AdManager adManager;
    public final Activity activity;
    public final Callable callback;

    public AppOpenShowTask(AdManager adManager, Activity activity, Callable callback) {
        this.adManager = adManager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object call() {
        // AdManager.appOpenAd must be non-null when call runs. call always returns null.
        AdManager.appOpenAd.show(activity);
        AdManager.appOpenAd.setFullScreenContentCallback(new ForwardingAdCallback(this));
        return null;
    }
}
