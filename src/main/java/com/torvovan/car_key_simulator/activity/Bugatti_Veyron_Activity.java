/*
 * Simulates one car key: the key image slides up, then a start button fades in, and pressing it
 * plays an engine-start sound read from the app's assets. A long press on the start button reveals
 * an accelerator button that plays a gas sound while held. A short tap stops the sound and hides
 * the accelerator. Both touch listeners share one MediaPlayer field and one press timestamp, and
 * each releases the old player before building a new one. The back button and the system back key
 * both go through showBackAdThen before the normal back dispatch, and onDestroy releases whatever
 * player is left.
 */
package com.torvovan.car_key_simulator.activity;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import ads.click.CarKeyMenuActivity;

import com.carkey.remote.simulator.R;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.Callable;

public class Bugatti_Veyron_Activity extends CarKeyMenuActivity {

    public Animation slideUpAnimation;
    public Animation fadeInAnimation;
    public Button backButton;
    public Button startButton;
    public Button acceleratorButton;

    /**
     * Single player shared by both buttons; each new press releases the previous one, so at most
     * one of these sounds plays at a time. Releasing it does not set this field to null.
     */
    public MediaPlayer mediaPlayer;

    public Animation accSlideDownAnimation;
    public Animation accSlideUpAnimation;
    public ImageView keyImage;
    public String baseName;

    /**
     * Assets folder prefix for both sound paths; the image name from the intent becomes an mp3
     * name under this folder.
     */
    public String soundDirectory = "sfx/";
    public String startSoundPath;
    public  String gasSoundPath;


    /**
     * Set on every ACTION_DOWN of either button, so an accelerator press overwrites the start
     * button's timestamp.
     */
    public long pressStartTime = 0;
    @Override
    public void onBackPressed() {
        // Instead of calling super, the back dispatch is wrapped in a Callable handed to
        // showBackAdThen, so the dispatcher only runs from inside that callback.
        showBackAdThen(this, new Callable() {
            public Void call() {
                Bugatti_Veyron_Activity.this.getOnBackPressedDispatcher().onBackPressed();
                return null;
            }
        });
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bugatti_veyron_2);
        showBannerAd(findViewById(R.id.lay_banner));

        // sound assets are named after the selected key image
        baseName = getIntent().getStringExtra("name");
        // Example: an extra of "veyron.jpg" gives "sfx/start-veyron.mp3" here and
        // "sfx/gas-veyron.mp3" on the next line. If the "name" extra is missing, baseName is null
        // and replace throws.
        startSoundPath = soundDirectory + "start-" + baseName.replace(".jpg", ".mp3");
        gasSoundPath = soundDirectory + "gas-" + baseName.replace(".jpg", ".mp3");

        keyImage = (ImageView) findViewById(R.id.key_imv);
        acceleratorButton = (Button) findViewById(R.id.accelerator_btn);
        startButton = (Button) findViewById(R.id.start_btn);
        Button panicButton = (Button) findViewById(R.id.panic_btn);
        Button noneButton = (Button) findViewById(R.id.none_btn);
        Button trunkButton = (Button) findViewById(R.id.truck_btn);
        Button unlockButton = (Button) findViewById(R.id.unlock_btn);
        Button lockButton = (Button) findViewById(R.id.lock_btn);
        backButton = (Button) findViewById(R.id.back_btn);


        // Both control buttons start hidden. The slide-up listener below reveals only the start
        // button, and the accelerator appears only after a long start press.
        acceleratorButton.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);

        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_up);

        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fade_in);

        accSlideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.acc_slide_down);

        accSlideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.acc_slide_up);

        // When the key's slide-up ends, the start button is made visible and fades in.
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startButton.setVisibility(View.VISIBLE);
                startButton.startAnimation(fadeInAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        keyImage.startAnimation(slideUpAnimation);

        startButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // Compared on ACTION_UP to tell a tap from a long press.
                        pressStartTime = Calendar.getInstance().getTimeInMillis();
                        startButton.setBackground(getDrawable(R.drawable.start));
                        // Any earlier player, including a gas sound that is still playing, is
                        // released before a new one is built for the start sound.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        try {
                            // The sound is played from the asset through its file descriptor,
                            // offset and length. The descriptor is closed right after
                            // setDataSource and before prepare. An IOException only prints the
                            // trace and leaves the new player silent.
                            AssetFileDescriptor descriptor = getAssets().openFd(startSoundPath);
                            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),descriptor.getLength());
                            descriptor.close();

                            mediaPlayer.prepare();
                            mediaPlayer.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        long pressDuration = Calendar.getInstance().getTimeInMillis() - pressStartTime;
                        // A press under 1200 ms counts as a tap: it shows the stop image, hides
                        // the accelerator and releases the sound. Example: a 900 ms press stops
                        // everything, while a 1500 ms press keeps the start sound playing and
                        // shows the accelerator.
                        if (pressDuration < 1200) {
                            startButton.setBackground(getDrawable(R.drawable.stop));
                            acceleratorButton.clearAnimation();
                            acceleratorButton.setVisibility(View.GONE);
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                            }
                        } else {
                            startButton.setBackground(getDrawable(R.drawable.start));

                            acceleratorButton.setVisibility(View.VISIBLE);
                        }
                        return true;
                }
                // Any other action, including move and cancel, hides the accelerator and returns
                // false, so the event is not consumed.
                acceleratorButton.setVisibility(View.GONE);
                return false;
            }
        });

        acceleratorButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // Overwrites the shared timestamp, which this listener never reads.
                        pressStartTime = Calendar.getInstance().getTimeInMillis();
                        acceleratorButton.startAnimation(accSlideDownAnimation);

                        // A start sound that is still playing is cut off here and replaced by the
                        // gas sound for as long as the button is held.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        try {
                            AssetFileDescriptor descriptor = getAssets().openFd(gasSoundPath);
                            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),descriptor.getLength());
                            descriptor.close();

                            mediaPlayer.prepare();
                            mediaPlayer.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return true;
                    // Cancel is handled like a release, so the gas sound stops and the button
                    // slides back up even when the gesture is taken away.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        acceleratorButton.startAnimation(accSlideUpAnimation);
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        return true;
                }
                return false;
            }
        });


        // Routes the on-screen back button through the same ad-first path as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bugatti_Veyron_Activity.this.onBackPressed();
            }
        });
    }


    @Override
    public void onDestroy() {
        // Releases the last player before the activity is torn down.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
