/*
 * Simulates a car remote screen. A key image slides up and a start button then fades in. Trunk,
 * unlock and lock each play a fixed asset sound. Pressing start plays an engine sound, and a long
 * press also reveals an accelerator whose press plays a gas sound. All handlers share the single
 * mediaPlayer field and release the current player before building a new one, so only one sound is
 * loaded at a time. Ads come from the parent class: a banner on create and an ad step before
 * leaving.
 */
package com.torvovan.car_key_simulator.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import common.text.SoundPathBuilder;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.Callable;

public class BMW_I8_2_Activity extends CarKeyMenuActivity {

    public String soundDirectory = "sfx/";
    /**
     * The one player shared by every sound handler; each handler releases it before replacing it,
     * and onDestroy releases whatever is left.
     */
    public MediaPlayer mediaPlayer;
    public Button startButton, unlockButton, lockButton, truckButton;
    public ImageView keyImageView;

    public Animation slideUpAnimation, fadeInAnimation, accSlideDownAnimation, accSlideUpAnimation;
    /**
     * Written on ACTION_DOWN by both the start and accelerator listeners; only the start button's
     * ACTION_UP reads it, to measure press length.
     */
    public long touchDownTime;

    public Button backButton;
    public Button acceleratorButton;

    public String baseName;
    public String startSoundPath;
    public String gasSoundPath;
    public String lockSoundPath;
    public String unlockSoundPath;
    public String trunkSoundPath;
    @Override
    public void onBackPressed() {
        // Leaving this screen is passed to showBackAdThen, so the lambda runs only when the parent
        // class invokes it, not right away.
        showBackAdThen(this, (Callable<Void>) () -> {
            getOnBackPressedDispatcher().onBackPressed();
            return null;
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmw_i8);
        showBannerAd(findViewById(R.id.lay_banner));

        Intent intent = getIntent();
        // getStringExtra returns null when the launching intent has no "name" extra; the value
        // feeds only the start and gas sound paths below.
        baseName = intent.getStringExtra("name");

        // Only the start and gas sounds depend on the car name and are built by SoundPathBuilder
        // with the start- and gas- prefixes under sfx/; lock, unlock and trunk are fixed file
        // names in the same folder.
        startSoundPath = SoundPathBuilder.soundFileName(baseName, ".jpg", ".mp3", SoundPathBuilder.createBuilder(baseName, ".jpg", ".png").append(soundDirectory).append("start-"));
        gasSoundPath = SoundPathBuilder.soundFileName(baseName, ".jpg", ".mp3", new StringBuilder().append(soundDirectory).append("gas-"));

        lockSoundPath = SoundPathBuilder.joinSoundPath(new StringBuilder(), soundDirectory, "lock.mp3");
        unlockSoundPath = SoundPathBuilder.joinSoundPath(new StringBuilder(), soundDirectory, "unlock.mp3");
        trunkSoundPath = SoundPathBuilder.joinSoundPath(new StringBuilder(), soundDirectory, "trunk.mp3");

        keyImageView = findViewById(R.id.key_imv);
        acceleratorButton = findViewById(R.id.accelerator_btn);
        startButton = findViewById(R.id.start_btn);

        Button panicButton, noneButton;
        panicButton = findViewById(R.id.panic_btn);
        noneButton = findViewById(R.id.none_btn);
        truckButton = findViewById(R.id.truck_btn);
        unlockButton = findViewById(R.id.unlock_btn);
        lockButton = findViewById(R.id.lock_btn);
        backButton = findViewById(R.id.back_btn);

        // The start button stays hidden until the key animation ends, and the accelerator until a
        // long start press.
        acceleratorButton.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);

        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);// load the animation
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        accSlideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.acc_slide_down);
        accSlideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.acc_slide_up);

        // The start button is revealed only when the key's slide-up ends, so its fade-in never
        // overlaps the key movement.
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
        keyImageView.startAnimation(slideUpAnimation);

        // Trunk, unlock and lock follow the same steps: free the previous player, open the asset,
        // give a fresh player its descriptor, offset and length, then prepare synchronously on the
        // UI thread and start. A missing asset raises an IOException that is only printed, so no
        // sound plays and the field holds a new, unprepared player.
        truckButton.setOnClickListener(v -> {
            if (mediaPlayer != null)
                mediaPlayer.release();

            mediaPlayer = new MediaPlayer();
            try {
                AssetFileDescriptor afd = getAssets().openFd(trunkSoundPath);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // MediaPlayer lets the caller close the descriptor once setDataSource has
                // returned, so it is closed before prepare.
                afd.close();
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        unlockButton.setOnClickListener(v -> {
            if (mediaPlayer != null)
                mediaPlayer.release();

            mediaPlayer = new MediaPlayer();
            try {
                AssetFileDescriptor afd = getAssets().openFd(unlockSoundPath);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        lockButton.setOnClickListener(v -> {
            if (mediaPlayer != null)
                mediaPlayer.release();

            mediaPlayer = new MediaPlayer();
            try {
                AssetFileDescriptor afd = getAssets().openFd(lockSoundPath);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        startButton.setOnTouchListener((v, event) -> {
            int eventAction = event.getAction();
            switch (eventAction) {
                // Returning true on ACTION_DOWN keeps the rest of the gesture, including
                // ACTION_UP, coming to this listener.
                case MotionEvent.ACTION_DOWN:
                    touchDownTime = Calendar.getInstance().getTimeInMillis();
                    startButton.setBackground(getDrawable(R.drawable.start));
                    if (mediaPlayer != null)
                        mediaPlayer.release();

                    mediaPlayer = new MediaPlayer();
                    try {
                        AssetFileDescriptor afd = getAssets().openFd(startSoundPath);
                        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        afd.close();
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    return true;
                case MotionEvent.ACTION_UP:
                    // a short press stops the engine, a long one shows the accelerator
                    if (Calendar.getInstance().getTimeInMillis() - touchDownTime < 1200) {
                        // Worked case: down at 10000 ms and up at 10800 ms gives 800, under 1200,
                        // so this branch shows the stop image, hides the accelerator and frees the
                        // engine sound. Up at 11500 ms gives 1500 and takes the else branch, which
                        // leaves the engine sound playing.
                        startButton.setBackground(getDrawable(R.drawable.stop));
                        acceleratorButton.clearAnimation();
                        acceleratorButton.setVisibility(View.GONE);
                        if (mediaPlayer != null)
                            mediaPlayer.release();
                    } else {
                        startButton.setBackground(getDrawable(R.drawable.start));
                        acceleratorButton.setVisibility(View.VISIBLE);
                    }
                    return true;
                default:
            }
            // Reached for any action other than down and up, such as ACTION_MOVE or ACTION_CANCEL;
            // the accelerator is hidden and false is returned.
            acceleratorButton.setVisibility(View.GONE);
            return false;
        });

        acceleratorButton.setOnTouchListener((v, event) -> {
            int eventAction = event.getAction();
            switch (eventAction) {
                case MotionEvent.ACTION_DOWN:
                    touchDownTime = Calendar.getInstance().getTimeInMillis();
                    // The gas sound replaces the engine sound in the shared player, so letting go
                    // of the accelerator leaves silence rather than resuming the engine.
                    acceleratorButton.startAnimation(accSlideDownAnimation);
                    if (mediaPlayer != null)
                        mediaPlayer.release();

                    mediaPlayer = new MediaPlayer();
                    try {
                        AssetFileDescriptor afd = getAssets().openFd(gasSoundPath);
                        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        afd.close();
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    return true;
                // Cancel is treated like up, so the gas sound also stops and the button slides
                // back when the gesture is taken away.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    acceleratorButton.startAnimation(accSlideUpAnimation);
                    if (mediaPlayer != null)
                        mediaPlayer.release();
                    return true;
                default:
            }
            return false;
        });

        // Routing through onBackPressed makes this button and the system back key take the same ad
        // step.
        backButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onDestroy() {
        // Frees the player before the parent's teardown runs.
        if (mediaPlayer != null)
            mediaPlayer.release();
        super.onDestroy();
    }
}
