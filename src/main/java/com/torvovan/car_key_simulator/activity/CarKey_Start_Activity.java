/*
 * Start menu with a native ad and share, rate, policy and start image buttons, all of which use
 * the inherited buttonTouchListener. On creation it may call checkVersion("1.0"), or replace
 * itself with the warning screen. onStartClick runs showAdThen before opening the lets-go screen,
 * and the back key runs showBackAdThen before opening the exit screen. Both paths finish this
 * activity.
 */
package com.torvovan.car_key_simulator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ads.AdManager;
import ads.click.CarKeyMenuActivity;

import com.carkey.remote.simulator.R;

import java.util.concurrent.Callable;

public class CarKey_Start_Activity extends CarKeyMenuActivity {

    public ImageView startImage;
    public ImageView nameImage;
    public  LinearLayout confirmLayout;


    public ImageView shareImage;
    public ImageView rateImage;
    public ImageView policyImage;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start_carkey);


        showNativeAd(findViewById(R.id.rel_Native));
        confirmLayout = (LinearLayout) findViewById(R.id.confirm_button);
        startImage = (ImageView) findViewById(R.id.start);
        nameImage = (ImageView) findViewById(R.id.name);
        shareImage = (ImageView) findViewById(R.id.shareapp);
        rateImage = (ImageView) findViewById(R.id.rateapp);
        policyImage = (ImageView) findViewById(R.id.poliocyapp);

        shareImage.setOnTouchListener(buttonTouchListener);
        rateImage.setOnTouchListener(buttonTouchListener);
        policyImage.setOnTouchListener(buttonTouchListener);
        startImage.setOnTouchListener(buttonTouchListener);

        // When access is allowed, only the network is needed for the version check; otherwise the
        // ads config must also be loaded.
        if (adsPreference.allowAccess() ? AdManager.isNetworkAvailable(this) : AdManager.adsLoaded && AdManager.isNetworkAvailable(this)) {
            // Example: with access denied, the ads config loaded and the network up, the version
            // check runs and the warning block below is skipped. With access denied and nothing
            // loaded, the check is skipped and the warning screen opens.
            checkVersion("1.0");
        }
        // With access denied and the ads config not loaded, the warning screen replaces this one;
        // failures are only logged.
        if (!adsPreference.allowAccess() && !AdManager.adsLoaded) {
            try {
                Intent startWarningActivity = new Intent(this, CarKey_Warning_Activity.class);
                startActivity(startWarningActivity);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();

        // All three animations are loaded anew on each onStart, so returning to this screen
        // replays them.
        confirmLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.item_animation_fall_down));
        startImage.setAnimation(AnimationUtils.loadAnimation(this, R.anim.item_animation_fall_down));
        nameImage.setAnimation(AnimationUtils.loadAnimation(this, R.anim.item_animation_fall_down));


    }
    @Override
    public void onBackPressed() {
        showBackAdThen(this, new Callable() {
            public Void call() {

                    CarKey_Start_Activity.this.startActivity(new Intent(CarKey_Start_Activity.this, CarKey_Exit_Activity.class));
                    CarKey_Start_Activity.this.finish();

                return null;
            }
        });
    }

    public void onStartClick(View view) {
        // The clicked view is ignored. Opening the lets-go screen and finishing this one happen
        // only inside the callback handed to showAdThen.
        showAdThen(CarKey_Start_Activity.this, new Callable() {
            public Boolean call() {

                    CarKey_Start_Activity.this.startActivity(new Intent(CarKey_Start_Activity.this, CarKey_Letsgo_Activity.class));
                    CarKey_Start_Activity.this.finish();

                return null;
            }
        });
    }

}
