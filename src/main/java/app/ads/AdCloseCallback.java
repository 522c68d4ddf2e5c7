/*
 * Handles the full-screen events of the app-open ad stored in AdManager.appOpenAd. Once the ad
 * shows, or fails to show, the static slot is cleared. Dismissal first tells the AdManager, then
 * runs the caller's callback.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.Callable;

public class AdCloseCallback extends FullScreenContentCallback {

    public final AdManager adManager;
    public final Callable callback;

    public AdCloseCallback(AdManager adManager, Callable callback) {
        this.adManager = adManager;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adManager.onAppOpenDismissed();
        try {
            // Any exception from the callback is printed and swallowed, so the SDK event handler
            // always returns normally.
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show still runs the callback, so the caller continues as if the ad were closed.
        // The manager's dismissal hook is not called here.
        AdManager.appOpenAd = null;

        try {
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.appOpenAd = null;
    }
}
