/*
 * Drives a remote-key screen for one car: the car name from the launching intent picks the start
 * and gas sound assets, and the panic, trunk and lock buttons play shared sounds. Every button
 * sends its audio through one MediaPlayer field, releasing the previous player before creating the
 * next, so at most one sound plays at a time. The start button appears only after the key image
 * slides in, and the accelerator appears only after start is held for at least 1200 ms. Destroying
 * the activity releases the player, and back navigation goes through the inherited ad helper
 * before the screen closes.
 */
package com.torvovan.car_key_simulator.activity;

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

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.Callable;

/**
 * Extends CarKeyMenuActivity, which supplies the showBannerAd and showBackAdThen calls used below.
 */
public class BMW_m6_Activity extends CarKeyMenuActivity {
    public Button accelerator;
    public Button start;
    public Button panic;
    public Button trunk;
    public Button lock;
    public ImageView key_image;
    public Button back;
    /**
     * Shared by every sound handler and by onDestroy; each handler releases the current instance
     * before replacing it. After a short start press or an accelerator release, it can still refer
     * to a released player until the next sound replaces it.
     */
    public MediaPlayer mediaPlayer;
    public String sfx_path = "sfx/";
    public Animation slideAnimation;
    public Animation fadeinAnimation;
    public Animation acc_down;
    public Animation acc_up;
    /**
     * Millisecond timestamp written on ACTION_DOWN by both the start and accelerator listeners,
     * and read by the start listener's ACTION_UP to measure how long start was held.
     */
    public long tristarttime;
    public String start_music_path;
    public String gas_music_path;
    public String panik_music_path;
    public String lock_music_path;
    public String unlock_music_path;
    public String trunk_music_path;
    public String carname;
    /**
     * Lock toggle state: while false, the next lock press plays the lock sound; while true, it
     * plays unlock. It starts false each time the activity is created.
     */
    public boolean carkilitlu = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmw_m6);

        // load banner ad
        showBannerAd(findViewById(R.id.lay_banner));

        Intent intent = this.getIntent();
        this.carname = intent.getStringExtra("name");
        // return value is not used
        this.carname.replace(".jpg", ".png");
        // Example: the name "m6.jpg" gives "sfx/start-m6.mp3" here and "sfx/gas-m6.mp3" below; a
        // name without ".jpg" is appended unchanged, so the asset must exist under exactly that
        // name.
        this.start_music_path = this.sfx_path + "start-" + this.carname.replace(".jpg", ".mp3");
        this.gas_music_path = this.sfx_path + "gas-" + this.carname.replace(".jpg", ".mp3");
        // These four sound paths are the same for every car and do not depend on the name.
        this.panik_music_path = this.sfx_path + "panic.mp3";
        this.lock_music_path = this.sfx_path + "lock.mp3";
        this.unlock_music_path = this.sfx_path + "unlock.mp3";
        this.trunk_music_path = this.sfx_path + "trunk.mp3";
        this.key_image = (ImageView) findViewById(R.id.key_imv);
        this.accelerator = (Button) findViewById(R.id.accelerator_btn);
        this.start = (Button) findViewById(R.id.start_btn);
        this.panic = (Button) findViewById(R.id.panic_btn);
        Button none = (Button) findViewById(R.id.none_btn);
        this.trunk = (Button) findViewById(R.id.truck_btn);
        Button unlock = (Button) findViewById(R.id.unlock_btn);
        this.lock = (Button) findViewById(R.id.lock_btn);
        this.back = (Button) findViewById(R.id.back_btn);
        // Both controls start hidden: start is revealed by the slide-up listener, and the
        // accelerator only by a long press on start.
        this.accelerator.setVisibility(View.GONE);
        this.start.setVisibility(View.GONE);
        this.slideAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_up);
        this.fadeinAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.fade_in);
        this.acc_down = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.acc_slide_down);
        this.acc_up = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.acc_slide_up);
        // Chains the intro: when the key image finishes sliding up, start becomes visible and
        // fades in.
        this.slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BMW_m6_Activity.this.start.setVisibility(View.VISIBLE);
                BMW_m6_Activity.this.start.startAnimation(BMW_m6_Activity.this.fadeinAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The listener is attached before the animation starts, so onAnimationEnd fires for this
        // run.
        this.key_image.startAnimation(this.slideAnimation);
        this.panic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // gonen sesi oynatmayı durdur
                if (BMW_m6_Activity.this.mediaPlayer != null) {
                    BMW_m6_Activity.this.mediaPlayer.release();
                }
                // başka ses oyna
                BMW_m6_Activity.this.mediaPlayer = new MediaPlayer();

                try {
                    // openFd returns a descriptor plus the offset and length of this asset inside
                    // the package, and setDataSource needs all three to read just this file. The
                    // descriptor is closed once the source is set, and prepare runs synchronously
                    // before start. On IOException the new player stays in the field unstarted.
                    AssetFileDescriptor afd = BMW_m6_Activity.this.getAssets().openFd(BMW_m6_Activity.this.panik_music_path);
                    BMW_m6_Activity.this.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    BMW_m6_Activity.this.mediaPlayer.prepare();
                    BMW_m6_Activity.this.mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
        // Same release, create, load and play sequence as panic, using the trunk sound.
        this.trunk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // gonen sesi  oynatmayı durdur
                if (BMW_m6_Activity.this.mediaPlayer != null) {
                    BMW_m6_Activity.this.mediaPlayer.release();
                }

                // başka ses oyna
                BMW_m6_Activity.this.mediaPlayer = new MediaPlayer();

                try {
                    AssetFileDescriptor afd = BMW_m6_Activity.this.getAssets().openFd(BMW_m6_Activity.this.trunk_music_path);
                    BMW_m6_Activity.this.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    BMW_m6_Activity.this.mediaPlayer.prepare();
                    BMW_m6_Activity.this.mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
        // Each press plays the sound for the opposite state and flips carkilitlu; the flag is
        // flipped even if loading the sound threw.
        this.lock.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // araç tamamen kilitliyse
                if (BMW_m6_Activity.this.carkilitlu) {
                    // gonen sesi  oynatmayı durdur
                    if (BMW_m6_Activity.this.mediaPlayer != null) {
                        BMW_m6_Activity.this.mediaPlayer.release();
                    }

                    // başka ses oyna
                    BMW_m6_Activity.this.mediaPlayer = new MediaPlayer();

                    try {
                        AssetFileDescriptor afd = BMW_m6_Activity.this.getAssets().openFd(BMW_m6_Activity.this.unlock_music_path);
                        BMW_m6_Activity.this.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        afd.close();
                        BMW_m6_Activity.this.mediaPlayer.prepare();
                        BMW_m6_Activity.this.mediaPlayer.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    BMW_m6_Activity.this.carkilitlu = false;
                } else {
                    // gonen sesi  oynatmayı durdur
                    if (BMW_m6_Activity.this.mediaPlayer != null) {
                        BMW_m6_Activity.this.mediaPlayer.release();
                    }

                    // başka ses oyna
                    BMW_m6_Activity.this.mediaPlayer = new MediaPlayer();

                    try {
                        AssetFileDescriptor afd = BMW_m6_Activity.this.getAssets().openFd(BMW_m6_Activity.this.lock_music_path);
                        BMW_m6_Activity.this.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        afd.close();
                        BMW_m6_Activity.this.mediaPlayer.prepare();
                        BMW_m6_Activity.this.mediaPlayer.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    BMW_m6_Activity.this.carkilitlu = true;
                }

            }
        });
        // Returning true for ACTION_DOWN keeps the ACTION_UP of the same gesture coming to this
        // listener.
        this.start.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tristarttime = Calendar.getInstance().getTimeInMillis();
                        BMW_m6_Activity.this.start.setBackground(BMW_m6_Activity.this.getDrawable(R.drawable.start));
                        // gonen sesi  oynatmayı durdur
                        if (BMW_m6_Activity.this.mediaPlayer != null) {
                            BMW_m6_Activity.this.mediaPlayer.release();
                        }

                        // bmw_m6 için start sesi
                        BMW_m6_Activity.this.mediaPlayer = new MediaPlayer();
                        try {
                            AssetFileDescriptor afd = BMW_m6_Activity.this.getAssets().openFd(BMW_m6_Activity.this.start_music_path);
                            BMW_m6_Activity.this.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                            afd.close();
                            BMW_m6_Activity.this.mediaPlayer.prepare();
                            BMW_m6_Activity.this.mediaPlayer.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return true;

                    case MotionEvent.ACTION_UP:

                        // Hold time decides the outcome. Example: down at 10,000 ms and up at
                        // 10,800 ms gives 800 < 1200, so the button shows the stop image, the
                        // accelerator is hidden and the start sound is cut. Up at 11,500 ms gives
                        // 1500, so the start sound keeps playing and the accelerator appears.
                        if (Calendar.getInstance().getTimeInMillis() - tristarttime < 1200) {
                            // kısa tıklamada az ses olsun artık
                            BMW_m6_Activity.this.start.setBackground(BMW_m6_Activity.this.getDrawable(R.drawable.stop));
                            // Clears any acc_down or acc_up animation left on the accelerator
                            // before hiding it.
                            BMW_m6_Activity.this.accelerator.clearAnimation();
                            BMW_m6_Activity.this.accelerator.setVisibility(View.GONE);
                            if (BMW_m6_Activity.this.mediaPlayer != null) {
                                BMW_m6_Activity.this.mediaPlayer.release();
                            }
                        } else {
                            BMW_m6_Activity.this.start.setBackground(BMW_m6_Activity.this.getDrawable(R.drawable.start));
                            BMW_m6_Activity.this.accelerator.setVisibility(View.VISIBLE);

                        }

                        return true;
                }
                // Any other action, such as a move or a cancel, hides the accelerator and reports
                // the event as unhandled.
                BMW_m6_Activity.this.accelerator.setVisibility(View.GONE);
                return false;
            }
        });
        // Holding the accelerator plays the gas sound with the pressed-down animation; lifting
        // plays acc_up and releases the player.
        this.accelerator.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // This overwrites the timestamp the start listener reads; start sets it
                        // again on its own next ACTION_DOWN before its ACTION_UP reads it.
                        tristarttime = Calendar.getInstance().getTimeInMillis();
                        BMW_m6_Activity.this.accelerator.startAnimation(BMW_m6_Activity.this.acc_down);
                        // gonen sesi  oynatmayı durdur
                        if (BMW_m6_Activity.this.mediaPlayer != null) {
                            BMW_m6_Activity.this.mediaPlayer.release();
                        }

                        // gaz sesi oynat
                        BMW_m6_Activity.this.mediaPlayer = new MediaPlayer();
                        try {
                            AssetFileDescriptor afd = BMW_m6_Activity.this.getAssets().openFd(BMW_m6_Activity.this.gas_music_path);
                            BMW_m6_Activity.this.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                            afd.close();
                            BMW_m6_Activity.this.mediaPlayer.prepare();
                            BMW_m6_Activity.this.mediaPlayer.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        return true;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // A cancelled gesture ends like a release, so the gas sound stops too.
                        BMW_m6_Activity.this.accelerator.startAnimation(BMW_m6_Activity.this.acc_up);
                        if (BMW_m6_Activity.this.mediaPlayer != null) {
                            BMW_m6_Activity.this.mediaPlayer.release();
                        }
                        return true;
                }
                // Moves and other actions are left unhandled and change neither sound nor
                // animation.
                return false;
            }
        });
        // Routes through the overridden onBackPressed, so the on-screen back button takes the same
        // ad path as the system back key.
        this.back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BMW_m6_Activity.this.onBackPressed();
            }
        });

    }

    /**
     * Releases the player before the base class tears down, so a sound still playing stops with
     * the screen.
     */
    @Override
    public void onDestroy() {
        // gonen sesi  oynatmayı durdur
        if (BMW_m6_Activity.this.mediaPlayer != null) {
            BMW_m6_Activity.this.mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // The callback calls the superclass onBackPressed, not this override, so closing the
        // screen does not re-enter the ad path. When the callback runs is up to showBackAdThen.
        showBackAdThen(BMW_m6_Activity.this, new Callable<Void>() {
            @Override
            public Void call() {
                BMW_m6_Activity.super.onBackPressed();
                return null;
            }
        });
    }
}
