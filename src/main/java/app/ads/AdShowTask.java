package app.ads;

import android.app.Activity;

import java.util.concurrent.Callable;

/**
 * Acts on interstitialAd1 with the activity and attaches an AdShowTaskCallback;
 * interstitialAd1 must be non-null or call throws NullPointerException.
 */
public class AdShowTask implements Callable {
    public final AdManager manager;
    public final Activity activity;
    public final Callable callback;
    public AdShowTask(
        AdManager manager,
        Activity activity,
        Callable callback
    ) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object call() {
        AdManager.interstitialAd1.show(this.activity);
        AdManager.interstitialAd1.setFullScreenContentCallback(new AdShowTaskCallback(this));
        return null;
    }
}
