package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Bridges full-screen events of the ad shown by ShowAdTask back to that task's manager and
 * callback.
 */
public class ForwardingAdCallback extends FullScreenContentCallback {
    public final ShowAdTask loader;

    public ForwardingAdCallback(ShowAdTask loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loader.adManager.onAppOpenDismissed();
        // The callback runs after the dismiss bookkeeping, and its exceptions are only printed, so
        // a failing follow-up cannot break the ad flow.
        try {
            loader.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AdManager.appOpenAd = null;
        // The callback still runs when showing fails, so the caller proceeds whether or not the ad
        // appeared.
        try {
            loader.callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clears the static ad once shown, so the same instance is never shown twice.
        AdManager.appOpenAd = null;
    }
}
