/*
 * Simulates a car key screen for the Ferrari activity: onCreate derives asset paths for a start
 * sound and a gas sound from the "name" intent extra. It then slides the key image up and, when
 * that animation ends, fades in the start button. Pressing start plays the start sound, and how
 * long the press lasts decides whether release stops it or reveals the accelerator button. The
 * accelerator plays the gas sound only while it is held. Every sound goes through one shared
 * MediaPlayer field, which is released before each new sound and again in onDestroy.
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

import com.carkey.remote.simulator.R;

import ads.click.CarKeyMenuActivity;
import common.text.SoundPathBuilder;

import java.io.IOException;
import java.util.Calendar;

public class Ferrari_Enzo_Activity extends CarKeyMenuActivity {

    /**
     * Asset folder prefix, set in the constructor so it is ready when onCreate builds the sound
     * paths.
     */
    public String soundDirectory;
    public String carName;
    public String startSoundPath;
    public String gasSoundPath;

    public ImageView keyImageView;

    public Button startButton;
    public Button backButton;
    public Button acceleratorButton;

    public Animation fadeInAnimation;
    public Animation slideUpAnimation;
    public Animation accSlideDownAnimation;
    public Animation accSlideUpAnimation;

    /**
     * One player shared by the start and accelerator buttons; each new sound releases the previous
     * player first, so a new press cuts off whatever was playing.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Time of the latest ACTION_DOWN on either the start or the accelerator button; releasing
     * start subtracts it from the current time to measure the press length.
     */
    public long pressTimeMillis;

    public Ferrari_Enzo_Activity() {
        soundDirectory = "sfx/";
    }

    @Override
    public void onBackPressed() {
        // Back navigation happens only inside the callback given to showBackAdThen, so the
        // on-screen back button goes the same way.
        showBackAdThen(this, () -> {
            getOnBackPressedDispatcher().onBackPressed();
            return null;
        });
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ferrari_enzo);

        showBannerAd(findViewById(R.id.lay_banner));

        Intent intent = getIntent();
        carName = intent.getStringExtra("name");

        StringBuilder s1;
        StringBuilder s2;

        // The start path's builder comes from SoundPathBuilder.createBuilder with the car name and
        // then gets "sfx/start-" appended, while the gas path below starts from a plain builder
        // holding "sfx/gas-".
        s1 = SoundPathBuilder.createBuilder(carName, ".jpg", ".png").append(soundDirectory).append("start-");
        s2 = new StringBuilder().append(soundDirectory).append("gas-");

        startSoundPath = SoundPathBuilder.soundFileName(carName, ".jpg", ".mp3", s1);
        gasSoundPath = SoundPathBuilder.soundFileName(carName, ".jpg", ".mp3", s2);

        keyImageView = findViewById(R.id.key_imv);

        // These calls must come after the paths and keyImageView are assigned, because start_setup
        // copies startSoundPath and starts the key animation at once; acceleratorButton is
        // assigned first so the start listener can show and hide it.
        accelerator_setup();
        trunk_setup();
        unlock_setup();
        lock_setup();
        panic_setup();
        none_setup();
        start_setup();
        back_setup();
    }

    private void panic_setup() {
        Button panicButton = findViewById(R.id.panic_btn);
    }

    private void none_setup() {
        Button noneButton = findViewById(R.id.none_btn);
    }

    private void trunk_setup() {
        Button trunkButton = findViewById(R.id.truck_btn);
    }

    private void unlock_setup() {
        Button unlockButton = findViewById(R.id.unlock_btn);
    }

    private void lock_setup() {
        Button lockButton = findViewById(R.id.lock_btn);
    }

    private void back_setup() {
        backButton = findViewById(R.id.back_btn);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void accelerator_setup() {
        acceleratorButton = findViewById(R.id.accelerator_btn);
        // Hidden until a long press on start reveals it.
        acceleratorButton.setVisibility(View.GONE);
        accSlideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.acc_slide_down);
        accSlideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.acc_slide_up);
        acceleratorButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN tells Android this listener wants the rest of the
                // gesture, so the matching ACTION_UP or ACTION_CANCEL is delivered here too.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pressTimeMillis = Calendar.getInstance().getTimeInMillis();
                        acceleratorButton.startAnimation(accSlideDownAnimation);
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        try {
                            // openFd returns a descriptor into the packaged asset, so the player
                            // is given its start offset and length rather than the whole file, and
                            // the descriptor is closed once setDataSource has taken it. A missing
                            // asset throws IOException, which is only printed, so no gas sound
                            // plays.
                            AssetFileDescriptor descriptor = getAssets().openFd(gasSoundPath);
                            mediaPlayer.setDataSource(
                                    descriptor.getFileDescriptor(),
                                    descriptor.getStartOffset(),
                                    descriptor.getLength());
                            descriptor.close();
                            // prepare is synchronous, so start can follow directly on the same
                            // thread.
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                        }
                        catch (IOException ignored) {
                            ignored.printStackTrace();
                        }

                        return true;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger or a cancelled gesture plays the slide-up animation
                        // and releases the player, which ends the gas sound.
                        acceleratorButton.startAnimation(accSlideUpAnimation);
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }

                        return true;
                }
                return false;
            }
        });
    }

    private void start_setup() {
        startButton = findViewById(R.id.start_btn);
        startButton.setVisibility(View.GONE);
        // Copied into a local so the anonymous listener can capture it; the value is taken now, so
        // a later change to startSoundPath does not reach the listener.
        String soundPath = startSoundPath;
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        // Only onAnimationEnd does work: the start button stays GONE until the key image finishes
        // sliding up, then becomes visible and fades in.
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

        startButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pressTimeMillis = Calendar.getInstance().getTimeInMillis();
                        // Each press first shows the start drawable and restarts the start sound
                        // from the beginning on a fresh player.
                        startButton.setBackground(getDrawable(R.drawable.start));
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();

                        try {
                            AssetFileDescriptor descriptor = getAssets().openFd(soundPath);
                            mediaPlayer.setDataSource(
                                    descriptor.getFileDescriptor(),
                                    descriptor.getStartOffset(),
                                    descriptor.getLength());
                            descriptor.close();
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                        }
                        catch (IOException ignored) {
                            ignored.printStackTrace();
                        }

                        return true;
                    case MotionEvent.ACTION_UP:
                        // A short press stops the engine, a long press keeps it running and shows the accelerator
                        long lastTime = Calendar.getInstance().getTimeInMillis() - pressTimeMillis;
                        // For example, down at 10000 ms and up at 10800 ms gives 800, below 1200,
                        // so the stop drawable shows, the accelerator hides and the sound is
                        // released. Up at 11500 ms gives 1500, so the start drawable stays, the
                        // accelerator appears and the start sound keeps playing. Exactly 1200
                        // counts as a long press.
                        if (lastTime < 1200) {
                            startButton.setBackground(getDrawable(R.drawable.stop));
                            acceleratorButton.setVisibility(View.GONE);
                            acceleratorButton.clearAnimation();
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                            }
                        } else {
                            startButton.setBackground(getDrawable(R.drawable.start));
                            acceleratorButton.setVisibility(View.VISIBLE);
                        }

                        return true;
                }
                // Any other action, such as a move during the press or a cancel, hides the
                // accelerator and returns false.
                acceleratorButton.setVisibility(View.GONE);
                return false;
            }
        });
    }
    @Override
    public void onDestroy() {
        // Releases the shared player before the activity is torn down, so a running sound stops
        // with the screen.
        if (mediaPlayer != null)
            mediaPlayer.release();
        super.onDestroy();
    }
}
