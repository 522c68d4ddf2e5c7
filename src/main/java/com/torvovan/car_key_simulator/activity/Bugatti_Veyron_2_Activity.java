/*
 * Drives a start-and-accelerate screen for one car: the car name from the launching intent picks
 * the start and gas sound assets under sfx/. Both controls share one MediaPlayer field, releasing
 * the previous player before creating the next, so at most one sound plays at a time. The start
 * button appears only after the key image slides in, and the accelerator only after start is held
 * for at least 1200 ms. The player is released on destroy, and back navigation goes through the
 * inherited ad helper.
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

public class Bugatti_Veyron_2_Activity extends CarKeyMenuActivity {
    public Button accelerator;
    public Button start;
    public ImageView key_image;
    public Button back;
    /**
     * Shared by the start and accelerator listeners and by onDestroy. After a short start press or
     * an accelerator release, it can still refer to a released player until the next press
     * replaces it.
     */
    public MediaPlayer mediaPlayer;
    public String sfx_path = "sfx/";
    public Animation slideAnimation;
    public Animation fadeinAnimation;
    public Animation acc_down;
    public Animation acc_up;
    /**
     * Millisecond time of the last ACTION_DOWN on start or on the accelerator; the start
     * listener's ACTION_UP subtracts it to measure how long start was held.
     */
    public long tristarttime;
    public String start_music_path;
    public String gas_music_path;
    public String carname;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bugatti_veyron);

        // load banner ad
        showBannerAd(findViewById(R.id.lay_banner));

        Intent intent = this.getIntent();
        this.carname = intent.getStringExtra("name");
        // return value is not used
        this.carname.replace(".jpg", ".png");
        // Example: the name "veyron.jpg" gives "sfx/start-veyron.mp3" here and
        // "sfx/gas-veyron.mp3" below; a name without ".jpg" is used unchanged.
        this.start_music_path = this.sfx_path + "start-" + this.carname.replace(".jpg", ".mp3");
        this.gas_music_path = this.sfx_path + "gas-" + this.carname.replace(".jpg", ".mp3");

        this.key_image = (ImageView) findViewById(R.id.key_imv);
        this.accelerator = (Button) findViewById(R.id.accelerator_btn);
        this.start = (Button) findViewById(R.id.start_btn);
        Button panic = (Button) findViewById(R.id.panic_btn);
        Button none = (Button) findViewById(R.id.none_btn);
        Button trunk = (Button) findViewById(R.id.truck_btn);
        Button unlock = (Button) findViewById(R.id.unlock_btn);
        Button lock = (Button) findViewById(R.id.lock_btn);
        this.back = (Button) findViewById(R.id.back_btn);
        // Both controls start hidden: the slide-up listener reveals start, and only a long press
        // on start reveals the accelerator.
        this.accelerator.setVisibility(View.GONE);
        this.start.setVisibility(View.GONE);
        this.slideAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_up);
        this.fadeinAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.fade_in);
        this.acc_down = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.acc_slide_down);
        this.acc_up = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.acc_slide_up);
        // When the key image finishes sliding up, start becomes visible and fades in. The listener
        // is set before the animation starts, so this run triggers it.
        this.slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Bugatti_Veyron_2_Activity.this.start.setVisibility(View.VISIBLE);
                Bugatti_Veyron_2_Activity.this.start.startAnimation(Bugatti_Veyron_2_Activity.this.fadeinAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        this.key_image.startAnimation(this.slideAnimation);

        // Returning true on ACTION_DOWN keeps the rest of the gesture, including ACTION_UP, coming
        // to this listener.
        this.start.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tristarttime = Calendar.getInstance().getTimeInMillis();
                        Bugatti_Veyron_2_Activity.this.start.setBackground(Bugatti_Veyron_2_Activity.this.getDrawable(R.drawable.start));
                        // gonen sesi  oynatmayı durdur
                        if (Bugatti_Veyron_2_Activity.this.mediaPlayer != null) {
                            Bugatti_Veyron_2_Activity.this.mediaPlayer.release();
                        }

                        // start sesi oynat
                        Bugatti_Veyron_2_Activity.this.mediaPlayer = new MediaPlayer();
                        try {
                            // openFd returns a descriptor plus the offset and length of this asset
                            // inside the package, and all three are passed to setDataSource.
                            // prepare is synchronous, so start can follow at once. On IOException
                            // the unstarted player stays in the field.
                            AssetFileDescriptor afd = Bugatti_Veyron_2_Activity.this.getAssets().openFd(Bugatti_Veyron_2_Activity.this.start_music_path);
                            Bugatti_Veyron_2_Activity.this.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                            afd.close();
                            Bugatti_Veyron_2_Activity.this.mediaPlayer.prepare();
                            Bugatti_Veyron_2_Activity.this.mediaPlayer.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return true;

                    case MotionEvent.ACTION_UP:

                        // Example: down at 5,000 ms and up at 5,900 ms gives 900 < 1200, so start
                        // shows the stop image, the accelerator is hidden and the sound is
                        // released. Up at 6,400 ms gives 1400, so the start sound keeps playing
                        // and the accelerator appears.
                        if (Calendar.getInstance().getTimeInMillis() - tristarttime < 1200) {
                            // kısa tıklamada az ses olsun artık
                            Bugatti_Veyron_2_Activity.this.start.setBackground(Bugatti_Veyron_2_Activity.this.getDrawable(R.drawable.stop));
                            // Clears any leftover acc_down or acc_up animation before the
                            // accelerator is hidden.
                            Bugatti_Veyron_2_Activity.this.accelerator.clearAnimation();
                            Bugatti_Veyron_2_Activity.this.accelerator.setVisibility(View.GONE);
                            if (Bugatti_Veyron_2_Activity.this.mediaPlayer != null) {
                                Bugatti_Veyron_2_Activity.this.mediaPlayer.release();
                            }
                        } else {
                            Bugatti_Veyron_2_Activity.this.start.setBackground(Bugatti_Veyron_2_Activity.this.getDrawable(R.drawable.start));
                            Bugatti_Veyron_2_Activity.this.accelerator.setVisibility(View.VISIBLE);

                        }

                        return true;
                }
                // Other actions, such as moves or a cancel, hide the accelerator and return false.
                Bugatti_Veyron_2_Activity.this.accelerator.setVisibility(View.GONE);
                return false;
            }
        });
        this.accelerator.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Overwrites the shared timestamp; start's next ACTION_DOWN sets it again
                        // before its ACTION_UP reads it.
                        tristarttime = Calendar.getInstance().getTimeInMillis();
                        Bugatti_Veyron_2_Activity.this.accelerator.startAnimation(Bugatti_Veyron_2_Activity.this.acc_down);
                        // gonen sesi  oynatmayı durdur
                        if (Bugatti_Veyron_2_Activity.this.mediaPlayer != null) {
                            Bugatti_Veyron_2_Activity.this.mediaPlayer.release();
                        }

                        // gaz sesi oynat
                        Bugatti_Veyron_2_Activity.this.mediaPlayer = new MediaPlayer();
                        try {
                            AssetFileDescriptor afd = Bugatti_Veyron_2_Activity.this.getAssets().openFd(Bugatti_Veyron_2_Activity.this.gas_music_path);
                            Bugatti_Veyron_2_Activity.this.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                            afd.close();
                            Bugatti_Veyron_2_Activity.this.mediaPlayer.prepare();
                            Bugatti_Veyron_2_Activity.this.mediaPlayer.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        return true;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        Bugatti_Veyron_2_Activity.this.accelerator.startAnimation(Bugatti_Veyron_2_Activity.this.acc_up);
                        // Releasing on ACTION_UP stops the gas sound the moment the finger lifts.
                        // A cancel stops it the same way.
                        if (Bugatti_Veyron_2_Activity.this.mediaPlayer != null) {
                            Bugatti_Veyron_2_Activity.this.mediaPlayer.release();
                        }
                        return true;
                }
                // Moves and other actions pass through and change neither sound nor animation.
                return false;
            }
        });
        // Calls the overridden onBackPressed, so the on-screen back button follows the same ad
        // path as the system back key.
        this.back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bugatti_Veyron_2_Activity.this.onBackPressed();
            }
        });

    }

    /**
     * Releases the player before the base teardown, so a playing sound stops with the screen.
     */
    @Override
    public void onDestroy() {
        // gonen sesi  oynatmayı durdur
        if (Bugatti_Veyron_2_Activity.this.mediaPlayer != null) {
            Bugatti_Veyron_2_Activity.this.mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {


        // The callback calls the superclass onBackPressed directly, so it does not re-enter this
        // override. When it runs depends on showBackAdThen.
        showBackAdThen(Bugatti_Veyron_2_Activity.this, new Callable<Void>() {
            @Override
            public Void call() {
                Bugatti_Veyron_2_Activity.super.onBackPressed();
                return null;
            }
        });
    }
}
