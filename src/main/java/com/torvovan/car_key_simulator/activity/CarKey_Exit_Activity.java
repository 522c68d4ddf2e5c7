/*
 * Exit confirmation screen with a native ad. The yes button sends the user to the home screen and
 * finishes this activity. The no button goes through showAdThen and then reopens the start screen.
 * The back key is ignored, so only these two buttons leave the screen.
 */
package com.torvovan.car_key_simulator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ads.click.CarKeyMenuActivity;

import com.carkey.remote.simulator.R;

import java.util.concurrent.Callable;

public class CarKey_Exit_Activity extends CarKeyMenuActivity {

    public ImageView yesButton;
    public ImageView noButton;
    public ImageView thankYouImage;
    public LinearLayout confirmLayout;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exit);
        showNativeAd(findViewById(R.id.rel_Native));

        yesButton = (ImageView) findViewById(R.id.btn_yes);
        noButton = (ImageView) findViewById(R.id.btn_no);
        thankYouImage = (ImageView) findViewById(R.id.iv_thankyou);
        confirmLayout = (LinearLayout) findViewById(R.id.confirm_button);

        // Both image buttons share the inherited buttonTouchListener in addition to their own
        // click handlers.
        yesButton.setOnTouchListener(buttonTouchListener);
        noButton.setOnTouchListener(buttonTouchListener);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A main intent in the home category, started with NEW_TASK, brings up the
                // launcher; finish then removes this screen from the stack.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                showAdThen(CarKey_Exit_Activity.this, new Callable() {
                    public Boolean call() {
                            CarKey_Exit_Activity.this.startActivity(new Intent(CarKey_Exit_Activity.this, CarKey_Start_Activity.class));
                            CarKey_Exit_Activity.this.finish();
                        return null;
                    }
                });
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both animations are loaded on every onStart, so the fall-down plays again each time the
        // screen becomes visible.
        thankYouImage.setAnimation(AnimationUtils.loadAnimation(this, R.anim.item_animation_fall_down));
        confirmLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.item_animation_fall_down));
    }

    /**
     * Left empty, so the back key neither finishes this screen nor dispatches any further.
     */
    @Override
    public void onBackPressed() {

    }

}
