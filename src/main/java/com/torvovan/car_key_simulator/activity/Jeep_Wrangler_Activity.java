/*
 * Shows a car key screen whose buttons play sound clips from the app's assets, with an ignition
 * button and an accelerator pedal built on top. onCreate builds asset paths from the "name" intent
 * extra, slides the key image up and only then fades in the start button. Every button handler
 * replaces the one shared MediaPlayer before playing its clip, so only one sound plays at a time.
 * The start and accelerator touch listeners share touchDownTime, and a long press on start reveals
 * the accelerator, which plays the gas clip while held. Back navigation, from the system or the
 * on-screen button, first goes through the inherited back ad.
 */
package com.torvovan.car_key_simulator.activity;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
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

public class Jeep_Wrangler_Activity extends CarKeyMenuActivity {

    // Image file name of the selected car; the engine sound names are derived from it.
    public String carName;
    public Button accelerator_btn, back_btn, lock_btn, none_btn, panic_btn, start_btn, truck_btn, unlock_btn;
    public Animation fade_in, acc_slide_down, acc_slide_up, slide_up;
    public ImageView key_imv;
    public String gasSound;
    public String lockSound;
    /**
     * One player shared by every handler: each new sound releases the previous one first, and
     * onDestroy releases whatever is left.
     */
    public MediaPlayer mPlayer;
    public String panicSound;
    /**
     * Prefix for every asset path, so clips are looked up under the sfx directory of the assets
     * root by getAssets().openFd.
     */
    public String sfxFolder = "sfx/";
    public String startSound;
    public String truckSound;
    public String unlockSound;
    /**
     * Milliseconds from Calendar, set on ACTION_DOWN by both the start and accelerator listeners
     * and read by the start listener on ACTION_UP to measure how long the press lasted.
     */
    public long touchDownTime = 0;

    @Override
    public void onBackPressed() {
        // Back is delayed until showBackAdThen runs the callback. The callback goes through the
        // dispatcher rather than calling this method again, which would loop back into the ad.
        showBackAdThen(this, new Callable() {
            @Override
            public final Object call() {
                Jeep_Wrangler_Activity.this.getOnBackPressedDispatcher().onBackPressed();
                return null;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Frees the native player along with the activity; the null check covers the case where no
        // button was ever pressed.
        if (this.mPlayer != null) {
            this.mPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_jeep_wrangler);
        showBannerAd(findViewById(R.id.lay_banner));
        this.carName = getIntent().getStringExtra("name");
        // carName must not be null, or replace throws NullPointerException. For "car1.jpg",
        // startSound becomes "sfx/start-car1.mp3" and gasSound "sfx/gas-car1.mp3"; a name without
        // ".jpg" keeps its own extension, so "car1.png" gives "sfx/start-car1.png".
        this.startSound = sfxFolder + "start-" + carName.replace(".jpg", ".mp3");
        this.gasSound = sfxFolder + "gas-" + carName.replace(".jpg", ".mp3");
        // These clips are the same for every car and do not depend on carName.
        this.panicSound = sfxFolder + "panic.mp3";
        this.lockSound = sfxFolder + "lock.mp3";
        this.unlockSound = sfxFolder + "unlock.mp3";
        this.truckSound = sfxFolder + "trunk.mp3";
        this.key_imv = (ImageView) findViewById(R.id.key_imv);
        this.accelerator_btn = (Button) findViewById(R.id.accelerator_btn);
        this.start_btn = (Button) findViewById(R.id.start_btn);
        // Both engine controls start hidden: the start button appears when the key animation ends,
        // the accelerator only after a long press on start.
        this.accelerator_btn.setVisibility(View.GONE);
        this.start_btn.setVisibility(View.GONE);
        this.panic_btn = (Button) findViewById(R.id.panic_btn);
        this.none_btn = (Button) findViewById(R.id.none_btn);
        this.truck_btn = (Button) findViewById(R.id.truck_btn);
        this.unlock_btn = (Button) findViewById(R.id.unlock_btn);
        this.lock_btn = (Button) findViewById(R.id.lock_btn);
        this.back_btn = (Button) findViewById(R.id.back_btn);
        this.slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        this.fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        this.acc_slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.acc_slide_down);
        this.acc_slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.acc_slide_up);
        // Chains the animations: the start button stays gone until slide_up on the key image ends,
        // then it becomes visible and fades in.
        this.slide_up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Jeep_Wrangler_Activity.this.start_btn.setVisibility(View.VISIBLE);
                Jeep_Wrangler_Activity.this.start_btn.startAnimation(fade_in);
            }
        });
        // Starting the key animation is what fires the listener above; without it the start button
        // would never be made visible.
        this.key_imv.startAnimation(this.slide_up);
        this.panic_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("panic", "called");
                // Each click handler repeats the same steps: release the old player, create a new
                // one, point it at the clip's byte range inside the APK using start offset and
                // length, close the descriptor once setDataSource has returned, then prepare
                // synchronously and start.
                if (mPlayer != null) {
                    mPlayer.release();
                }
                mPlayer = new MediaPlayer();
                try {
                    AssetFileDescriptor descriptor = getAssets().openFd(panicSound);
                    mPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    descriptor.close();
                    mPlayer.prepare();
                    mPlayer.start();
                } catch (IOException e) {
                    // On IOException, for example a missing asset, the stack trace is printed and
                    // the new, unstarted player stays in mPlayer, so the next press or onDestroy
                    // releases it.
                    e.printStackTrace();
                }
            }
        });
        // Plays the clip named by unlockSound through the same release, create, prepare and start
        // sequence.
        this.none_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                    e.printStackTrace();
                }
            }
        });
        this.truck_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPlayer != null) {
                    mPlayer.release();
                }
                mPlayer = new MediaPlayer();
                try {
                    AssetFileDescriptor descriptor = getAssets().openFd(truckSound);
                    mPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    descriptor.close();
                    mPlayer.prepare();
                    mPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        this.unlock_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        this.back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the on-screen back button through onBackPressed so it shows the same back
                // ad as the system back action.
                Jeep_Wrangler_Activity.this.onBackPressed();
            }
        });
        this.start_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // getAction is compared without masking, so a second finger's pointer events
                // produce other values and fall into the branch that hides the accelerator.
                int e = event.getAction();
                if (e == MotionEvent.ACTION_DOWN) {
                    // Pressing start always restarts the start clip and resets the background to
                    // the start drawable, whatever the earlier state.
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
                    // A press at 10,000 ms released at 11,100 ms gives 1,100, under 1,200, so this
                    // branch runs: clearAnimation drops any pending pedal animation and releasing
                    // the player silences the engine clip.
                    accelerator_btn.setVisibility(View.GONE);
                    accelerator_btn.clearAnimation();
                    if (mPlayer != null) mPlayer.release();
                    return true;
                } else {
                    // A press at 10,000 ms released at 11,300 ms gives 1,300, so the engine clip
                    // keeps playing and the accelerator appears for the gas pedal.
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
                if (e == MotionEvent.ACTION_DOWN) {
                    touchDownTime = Calendar.getInstance().getTimeInMillis();
                    // Pressing the pedal slides it down and swaps whatever clip is playing for the
                    // gas clip.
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
                        mPlayer.start();//正式播放
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    return true;
                } else if (e != MotionEvent.ACTION_UP && e != MotionEvent.ACTION_CANCEL) {
                    return false;
                } else {
                    // Releasing or cancelling slides the pedal back up and stops the gas clip; no
                    // engine clip is restarted, so the car falls silent.
                    accelerator_btn.startAnimation(acc_slide_up);
                    if (mPlayer != null) {
                        mPlayer.release();
                    }
                    return true;
                }
            }
        });
    }
}
