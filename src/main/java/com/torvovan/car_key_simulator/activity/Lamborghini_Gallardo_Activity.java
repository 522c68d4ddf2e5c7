/*
 * Shows a car key screen whose lock and unlock buttons play clips from the app's assets, plus an
 * ignition button and an accelerator pedal. onCreate builds asset paths from the "name" intent
 * extra, slides the key image up and fades in the start button when that animation ends. Each
 * handler releases the single shared MediaPlayer before creating and starting another, so sounds
 * do not overlap. A long press on start reveals the accelerator, and the two touch listeners share
 * touchDownTime to time presses.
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

public class Lamborghini_Gallardo_Activity extends CarKeyMenuActivity {

    // Image file name of the selected car; the engine sound names are derived from it.
    public String carName;
    public Button accelerator_btn, back_btn, lock_btn, start_btn, unlock_btn;
    public Animation fade_in, acc_slide_down, acc_slide_up, slide_up;
    public ImageView key_imv;
    /**
     * Milliseconds from Calendar, written on ACTION_DOWN by both the start and accelerator
     * listeners and compared on the start button's ACTION_UP.
     */
    public long touchDownTime = 0;
    public String lockSound;
    public String sfxFolder = "sfx/";
    public String startSound;
    /**
     * Single player reused across all buttons; every handler releases it before replacing it, and
     * onDestroy releases the last one.
     */
    public MediaPlayer mPlayer;
    public String unlockSound;
    public String gasSound;

    @Override
    public void onBackPressed() {
        // The callback goes through the dispatcher, not this method, so back navigation happens
        // once the ad step finishes without showing the ad again.
        showBackAdThen(this, new Callable() {
            @Override
            public final Object call() {
                Lamborghini_Gallardo_Activity.this.getOnBackPressedDispatcher().onBackPressed();
                return null;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the native player with the activity; null when no sound was ever played.
        if (this.mPlayer != null) {
            this.mPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_lamborghini_gallardo);
        showBannerAd(findViewById(R.id.lay_banner));
        this.carName = getIntent().getStringExtra("name");
        // carName must be non-null or replace throws. For "car2.jpg", startSound is
        // "sfx/start-car2.mp3" and gasSound "sfx/gas-car2.mp3"; only ".jpg" is swapped for ".mp3".
        this.startSound = sfxFolder + "start-" + carName.replace(".jpg", ".mp3");
        this.gasSound = sfxFolder + "gas-" + carName.replace(".jpg", ".mp3");
        this.lockSound = sfxFolder + "lock.mp3";
        this.unlockSound = sfxFolder + "unlock.mp3";
        this.key_imv = (ImageView) findViewById(R.id.key_imv);
        this.accelerator_btn = (Button) findViewById(R.id.accelerator_btn);
        this.start_btn = (Button) findViewById(R.id.start_btn);
        Button panic_btn = (Button) findViewById(R.id.panic_btn);
        Button none_btn = (Button) findViewById(R.id.none_btn);
        Button truck_btn = (Button) findViewById(R.id.truck_btn);
        this.unlock_btn = (Button) findViewById(R.id.unlock_btn);
        this.lock_btn = (Button) findViewById(R.id.lock_btn);
        this.back_btn = (Button) findViewById(R.id.back_btn);
        // Engine controls stay hidden until the key animation ends (start) or a long press on
        // start (accelerator).
        this.accelerator_btn.setVisibility(View.GONE);
        this.start_btn.setVisibility(View.GONE);
        this.slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        this.fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        this.acc_slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.acc_slide_down);
        this.acc_slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.acc_slide_up);
        // The start button becomes visible and fades in only when slide_up on the key image ends.
        this.slide_up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Lamborghini_Gallardo_Activity.this.start_btn.setVisibility(View.VISIBLE);
                Lamborghini_Gallardo_Activity.this.start_btn.startAnimation(fade_in);
            }
        });
        // Starting this animation is the only path that makes the start button visible.
        this.key_imv.startAnimation(this.slide_up);
        this.unlock_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Release the previous player, create a fresh one, and feed it the clip's offset
                // and length inside the APK; the descriptor can be closed once setDataSource
                // returns, before prepare and start.
                if (mPlayer != null) {
                    mPlayer.release();
                }
                mPlayer = new MediaPlayer();
                try {
                    AssetFileDescriptor descriptor = getAssets().openFd(unlockSound);
                    mPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    descriptor.close();
                    mPlayer.prepare();
                    mPlayer.start();
                } catch (IOException e) {
                    // A failed open or prepare only prints the stack trace, leaving the unstarted
                    // player in mPlayer for the next press or onDestroy to release.
                    e.printStackTrace();
                }
            }
        });
        this.lock_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPlayer != null) {
                    mPlayer.release();
                }
                mPlayer = new MediaPlayer();
                try {
                    AssetFileDescriptor descriptor = getAssets().openFd(lockSound);
                    mPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    descriptor.close();
                    mPlayer.prepare();
                    mPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        this.start_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int e = event.getAction();
                // Every press restarts the start clip and resets the background to the start
                // drawable.
                if (e == MotionEvent.ACTION_DOWN) {
                    touchDownTime = Calendar.getInstance().getTimeInMillis();
                    start_btn.setBackground(getDrawable(R.drawable.start));
                    if (mPlayer != null) {
                        mPlayer.release();
                    }
                    mPlayer = new MediaPlayer();
                    try {
                        AssetFileDescriptor descriptor = getAssets().openFd(startSound);
                        mPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                        descriptor.close();
                        mPlayer.prepare();
                        mPlayer.start();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    return true;
                } else if (e != MotionEvent.ACTION_UP) {
                    accelerator_btn.setVisibility(View.GONE);
                    return false;
                } else if (Calendar.getInstance().getTimeInMillis() - touchDownTime < 1200) {
                    // A short press stops the engine; a longer one keeps it running and shows the accelerator.
                    start_btn.setBackground(getDrawable(R.drawable.stop));
                    // Pressed at 5,000 ms and released at 5,900 ms gives 900, below 1,200: the
                    // stop drawable is shown, any pedal animation is cleared, the accelerator
                    // hidden and the engine clip silenced.
                    accelerator_btn.clearAnimation();
                    accelerator_btn.setVisibility(View.GONE);
                    if (mPlayer != null) mPlayer.release();
                    return true;
                } else {
                    // Pressed at 5,000 ms and released at 6,500 ms gives 1,500, so the engine clip
                    // keeps playing and the accelerator becomes available.
                    start_btn.setBackground(getDrawable(R.drawable.start));
                    accelerator_btn.setVisibility(View.VISIBLE);
                    return true;
                }
            }
        });
        this.accelerator_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int e = event.getAction();
                // Pressing the pedal slides it down and replaces the current clip with the gas
                // clip.
                if (e == MotionEvent.ACTION_DOWN) {
                    touchDownTime = Calendar.getInstance().getTimeInMillis();
                    accelerator_btn.startAnimation(acc_slide_down);
                    if (mPlayer != null) {
                        mPlayer.release();
                    }
                    mPlayer = new MediaPlayer();
                    try {
                        AssetFileDescriptor descriptor = getAssets().openFd(gasSound);
                        mPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                        descriptor.close();
                        mPlayer.prepare();
                        mPlayer.start();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    return true;
                } else if (e != MotionEvent.ACTION_UP && e != MotionEvent.ACTION_CANCEL) {
                    return false;
                } else {
                    // The pedal slides back up and the gas clip stops; nothing restarts the engine
                    // clip afterwards.
                    accelerator_btn.startAnimation(acc_slide_up);
                    if (mPlayer != null) {
                        mPlayer.release();
                    }
                    return true;
                }
            }
        });
        this.back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back button reuses onBackPressed so it passes through the same
                // back ad.
                Lamborghini_Gallardo_Activity.this.onBackPressed();
            }
        });
    }
}
