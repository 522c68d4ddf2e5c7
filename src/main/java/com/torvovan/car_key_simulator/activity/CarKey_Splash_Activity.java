/*
 * Full-screen splash that waits a fixed delay and then, through showSplashAdThen, opens either the
 * privacy-policy screen or the start screen. The delay is 6000 ms on the first launch and 4000 ms
 * after that, tracked by an isFirstTime flag in the "Carkey" shared preferences. loadAds is called
 * before the timer is posted. The ad preference deciding the destination is read only when the
 * timer fires.
 */
package com.torvovan.car_key_simulator.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import ads.click.CarKeyMenuActivity;

import com.carkey.remote.simulator.R;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.perviousActivities.Privacy_Policy_Activity;

import java.util.concurrent.Callable;

public class CarKey_Splash_Activity extends CarKeyMenuActivity {

    public int splashDelay = 6000;
    public SharedPreferences preferences;

    public ImageView iconImage;

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_carkey);

        preferences = getSharedPreferences("Carkey", Context.MODE_PRIVATE);
        loadAds();

        // The flag defaults to true when the key is absent, so a fresh install takes the 6000 ms
        // path. It is cleared at once, so even an interrupted first launch leaves later launches
        // at 4000 ms.
        boolean isFirstTime = preferences.getBoolean("isFirstTime", true);
        if (isFirstTime) {
            this.splashDelay = 6000;

            preferences.edit().putBoolean("isFirstTime", false).apply();
        } else {
            this.splashDelay = 4000;

        }
        final AdsPrefernce pref = new AdsPrefernce(this);

        iconImage = (ImageView) findViewById(R.id.iv_icon);
        final Animation fallDown = AnimationUtils.loadAnimation(this, R.anim.item_animation_fall_down);
        iconImage.setAnimation(fallDown);

        // A Handler built with no arguments posts to the looper of the creating thread, here the
        // main thread, so the navigation runs on the UI thread after splashDelay ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // An extrapara1 of "1" sends the user to the privacy-policy screen, and any other
                // value goes to the start screen. Both paths finish the splash.
                if (pref.extrapara1().equals("1")) {
                    showSplashAdThen(CarKey_Splash_Activity.this, new Callable() {
                        public Boolean call() {
                            Intent intent = new Intent(CarKey_Splash_Activity.this, Privacy_Policy_Activity.class);
                            CarKey_Splash_Activity.this.startActivity(intent);
                            CarKey_Splash_Activity.this.finish();
                            return null;
                        }
                    });
                    return;
                }
                showSplashAdThen(CarKey_Splash_Activity.this, new Callable() {
                    public Boolean call() {

                            CarKey_Splash_Activity.this.startActivity(new Intent(CarKey_Splash_Activity.this, CarKey_Start_Activity.class));
                            CarKey_Splash_Activity.this.finish();

                        return null;
                    }
                });
            }
        }, splashDelay);

    }
}
