/*
 * Simulates a car remote key. On creation it builds asset paths for the start, gas, lock and
 * unlock sounds, slides the key image in, then fades in the start button. Each button plays its
 * sound from the app's assets through the single mediaPlayer field, so every new sound first
 * releases the current player, and onDestroy releases the last one. How long the start button is
 * held decides between stopping and revealing the accelerator, which plays the gas sound while
 * held. Back navigation, from the system key or the back button, goes through showBackAdThen.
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

import common.text.SoundPathBuilder;

import com.carkey.remote.simulator.R;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.Callable;

public class Tesla_Model_S_Activity extends CarKeyMenuActivity {
    /**
     * Raw "name" extra from the launching intent; it feeds only the start and gas sound paths,
     * while the lock and unlock paths are fixed.
     */
    public String carName;
    /**
     * One player shared by every sound handler on this screen; each handler releases the previous
     * instance before creating a new one, so at most one of these sounds plays at a time.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Asset-relative paths passed to getAssets().openFd; they are built once in onCreate and then
     * only read by the touch and click handlers.
     */
    public String startSoundPath;
    public String gasSoundPath;
    public String lockSoundPath;
    public String unlockSoundPath;


    public String soundDirectory = "sfx/";
    public Button backButton;
    public Button startButton;
    public Button acceleratorButton;
    public Animation slideUpAnim, fadeInAnim, accelerateDownAnim, accelerateUpAnim;
    public Button lockButton;
    public Button unlockButton;
    public Button secondUnlockButton;
    public ImageView keyImage;
    /**
     * Press timestamp in milliseconds, written on ACTION_DOWN by both the start and accelerator
     * listeners; the start button's ACTION_UP measures its hold time from whichever of them wrote
     * last.
     */
    public long pressStartTime;

    @Override
    public void onBackPressed() {
        // The actual back step runs inside the callback handed to showBackAdThen rather than by
        // calling super directly.
        showBackAdThen(this, new Callable() {
            @Override
            public Object call() {
                Tesla_Model_S_Activity.this.getOnBackPressedDispatcher().onBackPressed();
                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_tesla_model_s);
        showBannerAd(findViewById(R.id.lay_banner));

        carName = getIntent().getStringExtra("name");
        // The start and gas paths come from the "name" extra; soundFileName is given ".jpg" and
        // ".mp3", so a name ending in ".jpg" maps to an .mp3 asset under "sfx/". A missing extra
        // leaves carName null.
        StringBuilder startBuilder = SoundPathBuilder.createBuilder(carName, ".jpg", ".png").append(soundDirectory).append("start-");
        startSoundPath = SoundPathBuilder.soundFileName(carName, ".jpg", ".mp3", startBuilder);
        // Unlike the start path, the gas builder begins empty and holds only the directory and the
        // "gas-" prefix before soundFileName completes it.
        StringBuilder gasBuilder = new StringBuilder().append(soundDirectory).append("gas-");
        gasSoundPath = SoundPathBuilder.soundFileName(carName, ".jpg", ".mp3", gasBuilder);
        // Lock and unlock sounds are the same for every car name: the directory joined with a
        // fixed file name.
        lockSoundPath = SoundPathBuilder.joinSoundPath(new StringBuilder(), soundDirectory, "lock.mp3");
        unlockSoundPath = SoundPathBuilder.joinSoundPath(new StringBuilder(), soundDirectory, "unlock.mp3");

        keyImage = findViewById(R.id.key_imv);

        acceleratorButton = findViewById(R.id.accelerator_btn);
        startButton = findViewById(R.id.start_btn);
        Button panicButton = findViewById(R.id.panic_btn);
        Button noneButton = findViewById(R.id.none_btn);
        Button truckButton = findViewById(R.id.truck_btn);
        unlockButton = findViewById(R.id.unlock_btn);
        lockButton = findViewById(R.id.lock_btn);
        secondUnlockButton = findViewById(R.id.unlock_btn2);
        backButton = findViewById(R.id.back_btn);


        // Both driving controls start hidden; the start button is revealed by the slide-up
        // listener, and the accelerator only by a long press on start.
        acceleratorButton.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);


        slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        fadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

        accelerateDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.acc_slide_down);
        accelerateUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.acc_slide_up);

        slideUpAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The start button becomes visible and fades in only once the key image has
                // finished sliding up.
                startButton.setVisibility(View.VISIBLE);
                startButton.startAnimation(fadeInAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        keyImage.startAnimation(slideUpAnim);

        // The second unlock button plays the same unlock sound as unlockButton, through the same
        // release, create, load and start sequence.
        secondUnlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Release before replacing the reference, or the old native player would stay
                // allocated with nothing pointing to it.
                if (mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                try {
                    // openFd returns a descriptor into the packaged asset, so the offset and
                    // length passed to setDataSource mark where this sound begins and how long it
                    // is.
                    AssetFileDescriptor descriptor = getAssets().openFd(unlockSoundPath);
                    mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    // The descriptor may be closed once setDataSource has returned; prepare then
                    // loads synchronously on the UI thread before start.
                    descriptor.close();
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });


        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                try {
                    AssetFileDescriptor descriptor = getAssets().openFd(unlockSoundPath);
                    mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    descriptor.close();
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });


        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                try {
                    AssetFileDescriptor descriptor = getAssets().openFd(lockSoundPath);
                    mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    descriptor.close();
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        startButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Pressing down always restarts the start sound from the beginning and shows the
                // start drawable, whatever the previous state.
                if (action == MotionEvent.ACTION_DOWN) {
                    pressStartTime = Calendar.getInstance().getTimeInMillis();
                    startButton.setBackground(getDrawable(R.drawable.start));
                    if (mediaPlayer != null)
                        mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    try {
                        AssetFileDescriptor descriptor = getAssets().openFd(startSoundPath);
                        mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                        descriptor.close();
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Returning true on down keeps this view receiving the following move and up
                    // events of the gesture.
                    return true;
                } else if (action == MotionEvent.ACTION_UP) {
                    // a short press stops the engine, a long one shows the accelerator
                    if (Calendar.getInstance().getTimeInMillis() - pressStartTime < 1200) {
                        // Example: down at 10,000 ms and up at 10,800 ms gives 800, under 1200, so
                        // the stop drawable shows, the accelerator is hidden and the start sound
                        // is released; holding until 11,500 ms gives 1500 and reveals the
                        // accelerator instead.
                        startButton.setBackground(getDrawable(R.drawable.stop));
                        // clearAnimation cancels any running accelerator animation before the view
                        // is hidden.
                        acceleratorButton.clearAnimation();
                        acceleratorButton.setVisibility(View.GONE);
                        if (mediaPlayer != null)
                            mediaPlayer.release();
                    } else {
                        startButton.setBackground(getDrawable(R.drawable.start));
                        acceleratorButton.setVisibility(View.VISIBLE);
                    }
                    return true;
                } else {
                    // Any other action, such as a move during the hold or a cancel, hides the
                    // accelerator and reports the event as unhandled.
                    acceleratorButton.setVisibility(View.GONE);
                }
                return false;
            }
        });

        acceleratorButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    // Overwrites the shared pressStartTime, which the start button's up handler
                    // also reads.
                    pressStartTime = Calendar.getInstance().getTimeInMillis();
                    acceleratorButton.startAnimation(accelerateDownAnim);
                    if (mediaPlayer != null)
                        mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    try {
                        AssetFileDescriptor descriptor = getAssets().openFd(gasSoundPath);
                        mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                        descriptor.close();
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    acceleratorButton.startAnimation(accelerateUpAnim);
                    if (mediaPlayer != null)
                        mediaPlayer.release();
                    return true;
                }
                return false;
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy so its sound does not continue after this
        // screen is gone.
        if (mediaPlayer != null)
            mediaPlayer.release();
        super.onDestroy();
    }
}
