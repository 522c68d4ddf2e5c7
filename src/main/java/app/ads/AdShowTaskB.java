package app.ads;

import android.app.Activity;

import java.util.concurrent.Callable;

/**
 * Acts on interstitialAd2 with the activity and attaches an AdShowTaskBCallback;
 * interstitialAd2 must be non-null or call throws NullPointerException.
 */
public class AdShowTaskB implements Callable {
    public final AdManager manager;
    public final Activity activity;
    public final Callable callback;
    public AdShowTaskB(AdManager manager, Activity activity, Callable callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object call() {
        AdManager.interstitialAd2.show(this.activity);
        AdManager.interstitialAd2.setFullScreenContentCallback(new AdShowTaskBCallback(this));
        return null;
    }
}
