/*
 * Runs a car-key remote screen that plays bundled sound effects. onCreate reads the "name" intent
 * extra to build the start and gas sound paths. It slides the key image in, shows the start button
 * when that slide ends, and wires the panic, trunk, unlock and lock buttons to fixed sounds. All
 * playback goes through the single mediaPlayer field, so a new sound always cuts off the one
 * playing. The start and accelerator touch listeners share pressStartTime, and the accelerator
 * appears only after a start press held for at least 1200 ms.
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

public class Mercedes_Cls_Activity extends CarKeyMenuActivity {

    //app
    public String carName;
    public ImageView keyImage;
    public Animation slideUpAnim, fadeInAnim;
    public Animation accSlideDownAnim, accSlideUpAnim;
    public Button acceleratorButton, startButton, backButton;
    //audio
    public MediaPlayer mediaPlayer;
    /**
     * Epoch milliseconds of the latest ACTION_DOWN on either the start or the accelerator button.
     * Both listeners write it, but only the start button's ACTION_UP reads it to measure the hold.
     */
    public long pressStartTime;
    /**
     * Asset-relative paths, built once in onCreate and opened with getAssets().openFd each time a
     * button is pressed.
     */
    public String startSoundPath, gasSoundPath, lockSoundPath, unlockSoundPath, panicSoundPath, trunkSoundPath;
    public Button truckButton, unlockButton, lockButton, panicButton;
    public String soundDir = "sfx/";


    /**
     * The system back action and backButton both land here, so the on-screen button takes the same
     * showBackAdThen path.
     */
    @Override
    public void onBackPressed() {

        // The dispatcher's back handling is wrapped in a callback for showBackAdThen, so it runs
        // only if that helper invokes it.
        showBackAdThen(this, () -> {
            getOnBackPressedDispatcher().onBackPressed();
            // The callback has a result type, so it returns null after the dispatcher call.
            return null;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mercedes_cls);

        showBannerAd(findViewById(R.id.lay_banner));

        //get car
        carName = getIntent().getStringExtra("name");
        carName.replace(".jpg", ".png");
        // The "name" extra must be present, because these replace calls dereference it. For
        // "cls.jpg" the start path becomes "sfx/start-cls.mp3" and the gas path "sfx/gas-cls.mp3".
        // A name lacking ".jpg" is appended unchanged after the prefix.
        startSoundPath = soundDir + "start-" + carName.replace(".jpg", ".mp3");
        gasSoundPath = soundDir + "gas-" + carName.replace(".jpg", ".mp3");
        // The panic, lock, unlock and trunk sounds do not depend on the car name and are shared by
        // every car.
        panicSoundPath = soundDir + "panic.mp3";
        lockSoundPath = soundDir + "lock.mp3";
        unlockSoundPath = soundDir + "unlock.mp3";
        trunkSoundPath = soundDir + "trunk.mp3";

        //View
        keyImage = findViewById(R.id.key_imv);
        acceleratorButton = findViewById(R.id.accelerator_btn);
        startButton = findViewById(R.id.start_btn);
        panicButton = findViewById(R.id.panic_btn);
        Button noneButton = findViewById(R.id.none_btn);
        truckButton = findViewById(R.id.truck_btn);
        unlockButton = findViewById(R.id.unlock_btn);
        lockButton = findViewById(R.id.lock_btn);
        backButton = findViewById(R.id.back_btn);

        // Both buttons start hidden. The start button appears when the key slide ends, and the
        // accelerator appears after a long start press.
        acceleratorButton.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);

        //Animation
        slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        fadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        accSlideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.acc_slide_down);
        accSlideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.acc_slide_up);
        // When the key image's slide-up finishes, the start button becomes visible and fades in.
        // Until then it cannot be touched.
        slideUpAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startButton.setVisibility(View.VISIBLE);
                startButton.startAnimation(fadeInAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starting this animation is what eventually fires the listener above.
        keyImage.startAnimation(slideUpAnim);

        // Every sound handler follows the same steps: release the old player, then create a new
        // one and point it at the asset's offset and length inside the package. The descriptor is
        // closed once setDataSource has returned. The player is then prepared synchronously on the
        // UI thread and started. On IOException the trace is printed and the new player is left
        // unstarted.
        panicButton.setOnClickListener(v -> {
            if(mediaPlayer != null){
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            try {
                AssetFileDescriptor assetFileDescriptor = getAssets().openFd(panicSoundPath);
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                assetFileDescriptor.close();
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        truckButton.setOnClickListener(v -> {
            if(mediaPlayer != null){
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            try {
                AssetFileDescriptor assetFileDescriptor = getAssets().openFd(trunkSoundPath);
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                assetFileDescriptor.close();
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        unlockButton.setOnClickListener(v -> {
            if(mediaPlayer != null){
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            try {
                AssetFileDescriptor assetFileDescriptor = getAssets().openFd(unlockSoundPath);
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                assetFileDescriptor.close();
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        lockButton.setOnClickListener(v -> {
            if(mediaPlayer != null){
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            try {
                AssetFileDescriptor assetFileDescriptor = getAssets().openFd(lockSoundPath);
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                assetFileDescriptor.close();
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        // ACTION_DOWN records the press time, sets the start drawable and plays the start sound.
        // Returning true keeps the rest of the gesture coming to this listener.
        startButton.setOnTouchListener((view, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    pressStartTime = Calendar.getInstance().getTimeInMillis();
                    startButton.setBackground(getDrawable(R.drawable.start));
                    if(mediaPlayer != null){
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    try {
                        AssetFileDescriptor assetFileDescriptor = getAssets().openFd(startSoundPath);
                        mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                        assetFileDescriptor.close();
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // The hold time decides the result. Pressed at 1000 ms and released at 1800 ms
                    // gives 800 < 1200: the stop drawable shows, the accelerator is hidden with
                    // its animation cleared, and the player is released. Released at 2500 ms gives
                    // 1500: the accelerator appears and the start sound keeps playing.
                    if(Calendar.getInstance().getTimeInMillis() - pressStartTime < 1200){
                        startButton.setBackground(getDrawable(R.drawable.stop));
                        acceleratorButton.clearAnimation();
                        acceleratorButton.setVisibility(View.GONE);
                        if(mediaPlayer != null){
                            mediaPlayer.release();
                        }

                    }
                    else{
                        startButton.setBackground(getDrawable(R.drawable.start));
                        acceleratorButton.setVisibility(View.VISIBLE);
                    }
                    return true;
                // Any other action, such as ACTION_MOVE, hides the accelerator and returns false,
                // leaving that event unconsumed.
                default:
                    acceleratorButton.setVisibility(View.GONE);
                    return false;
            }
        });

        // Pressing slides the accelerator down and replaces the current sound with the gas sound.
        // Lifting or a cancelled gesture slides it back up and releases the player, so the gas
        // sound lasts only while the button is held. ACTION_DOWN here also overwrites the shared
        // pressStartTime.
        acceleratorButton.setOnTouchListener((view, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    pressStartTime = Calendar.getInstance().getTimeInMillis();
                    acceleratorButton.startAnimation(accSlideDownAnim);
                    if(mediaPlayer != null){
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    try {
                        AssetFileDescriptor assetFileDescriptor = getAssets().openFd(gasSoundPath);
                        mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                        assetFileDescriptor.close();
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    acceleratorButton.startAnimation(accSlideUpAnim);
                    if(mediaPlayer != null){
                        mediaPlayer.release();
                    }
                    return true;
                default:
                    return false;
            }
        });

        // Routing through onBackPressed gives the on-screen button the same behaviour as the
        // system back action.
        backButton.setOnClickListener(view -> onBackPressed());

    }

    @Override
    public void onDestroy() {
        // Frees the last player's native resources before the activity is torn down.
        if (mediaPlayer!=null){
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
