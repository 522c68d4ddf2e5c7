/*
 * Starts the Google Mobile Ads SDK when the application process is created, then builds an
 * AppOpenManager around this application.
 */
package app.ads;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.newAds2021.adutils.AppOpenManager;

public class AdsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialization finishes asynchronously, and the listener ignores the status it receives.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // nothing to do once the SDK is ready
            }
        });
        // The instance is not kept in a field; the constructor call is the whole step.
        new AppOpenManager(this);
    }
}
