/*
 * Shows a car key screen. A key image slides into view, and a start button fades in once that
 * animation ends. Trunk, unlock and lock taps play fixed sounds from the app assets. Holding start
 * plays the car's engine sound, and a long hold also reveals an accelerator that plays a gas sound
 * while pressed. Every sound goes through the one mediaPlayer field, which each handler releases
 * before building a new player, and onDestroy frees it at the end. The parent class supplies a
 * banner ad on create and an ad step before the screen is left.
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

public class BMW_I8_Activity extends CarKeyMenuActivity {

    public String soundDirectory = "sfx/";
    /**
     * Shared by all sound handlers; a new press always releases the previous player first, so a
     * new sound cuts off the one playing.
     */
    public MediaPlayer mediaPlayer;
    public Button startButton;
    public Button unlockButton;
    public Button lockButton;
    public Button truckButton;
    public ImageView keyImageView;

    public Animation slideUpAnimation;
    public Animation fadeInAnimation;
    public Animation accSlideDownAnimation;
    public Animation accSlideUpAnimation;
    /**
     * Both the start and accelerator listeners set this on ACTION_DOWN, but only the start
     * button's ACTION_UP compares against it.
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
        // The back action is wrapped in a Callable handed to showBackAdThen. The lambda runs only
        // when the parent class calls it.
        showBackAdThen(this, (Callable<Void>) () -> {
            getOnBackPressedDispatcher().onBackPressed();
            return null;
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmw_i8_2);
        showBannerAd(findViewById(R.id.lay_banner));

        Intent intent = getIntent();
        // Null when the intent carries no "name" extra; only the start and gas sound paths use it.
        baseName = intent.getStringExtra("name");

        // The start and gas paths are derived from the car name through SoundPathBuilder with the
        // start- and gas- prefixes under sfx/, while the lock, unlock and trunk paths are constant
        // names in that folder.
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

        // The start button appears only after the key animation, and the accelerator only after a
        // long start press.
        acceleratorButton.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);

        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);// load the animation
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        accSlideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.acc_slide_down);
        accSlideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.acc_slide_up);

        // The listener exists to chain the animations: when the key's slide-up finishes, the start
        // button becomes visible and fades in.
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

        // Each of the trunk, unlock and lock listeners releases the old player, opens its asset,
        // passes the descriptor with its offset and length to a new player, then prepares
        // synchronously on the UI thread and starts. An IOException, such as a missing asset, is
        // only printed, so nothing plays and the field keeps an unprepared player.
        truckButton.setOnClickListener(v -> {
            if (mediaPlayer != null)
                mediaPlayer.release();

            mediaPlayer = new MediaPlayer();
            try {
                AssetFileDescriptor afd = getAssets().openFd(trunkSoundPath);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // Closing the asset descriptor here is allowed once setDataSource has returned,
                // because the player no longer needs the caller's copy.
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
                // Consuming ACTION_DOWN by returning true is what lets this listener receive the
                // matching ACTION_UP.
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
                        // Worked case: down at 5000 ms and up at 5900 ms gives 900, under 1200, so
                        // the stop image shows, the accelerator is hidden and its animation
                        // cleared, and the engine sound is freed. Up at 6400 ms gives 1400 and
                        // goes to the else branch, which keeps the engine sound playing and shows
                        // the accelerator.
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
            // Every other action, ACTION_MOVE or ACTION_CANCEL among them, hides the accelerator
            // and returns false, leaving the event unconsumed.
            acceleratorButton.setVisibility(View.GONE);
            return false;
        });

        acceleratorButton.setOnTouchListener((v, event) -> {
            int eventAction = event.getAction();
            switch (eventAction) {
                case MotionEvent.ACTION_DOWN:
                    touchDownTime = Calendar.getInstance().getTimeInMillis();
                    // Pressing the accelerator swaps the engine sound for the gas sound in the
                    // shared player, so releasing it ends in silence.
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
                // ACTION_CANCEL shares the up handling so an interrupted press still slides the
                // button back and stops the gas sound.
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

        // Sending the button through onBackPressed gives it the same ad step as the system back
        // key.
        backButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onDestroy() {
        // Frees the last player before the parent class finishes destroying the activity.
        if (mediaPlayer != null)
            mediaPlayer.release();
        super.onDestroy();
    }
}
