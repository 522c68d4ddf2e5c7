/*
 * Drives the car key screens with raw touch events and clicks and identifies each sound by asset
 * name through lastSound() from AppTest. The start key has two outcomes: a quick press plays the
 * start sound and then releases it, while a press held for over a second leaves the sound playing
 * and shows the accelerator. A table-driven test walks all 22 grid entries. It checks each car's
 * start and gas sounds, and for each button on the screen checks either that a new player plays
 * the matching asset or that no player is created.
 */
package com.torvovan.car_key_simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.carkey.remote.simulator.R;
import com.torvovan.car_key_simulator.activity.BMW_m6_Activity;
import com.torvovan.car_key_simulator.activity.CarKey_Main_Activity;
import com.torvovan.car_key_simulator.activity.Mercedes_Cls_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The car key screens. */
public class CarKeyScreenTest extends AppTest {

    /**
     * Builds an event with down and event time 0, at point (1, 1), with no meta state, and
     * dispatches it straight to the view rather than through the window.
     */
    static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    /**
     * The "name" extra is the car's image file name, e.g. "mercedes-cls.jpg"; the screens' sounds
     * are expected to be named after it without ".jpg".
     */
    static <T extends Activity> T car(Class<T> screen, String name) {
        return Device.start(new Intent(Device.app(), screen).putExtra("name", name));
    }

    /**
     * ShadowMediaPlayer reaches END once release() has been called on the player.
     */
    static boolean released(MediaPlayer player) {
        return shadowOf(player).getState() == ShadowMediaPlayer.State.END;
    }

    /**
     * The resource id the background drawable was inflated from, compared against R.drawable.start
     * and R.drawable.stop.
     */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void keyStartsTheEngineRevsAndPlaysItsButtons() throws Exception {
        // Only create() runs at first, so the test can see the start button still hidden before
        // the remaining lifecycle steps show it.
        ActivityController<Mercedes_Cls_Activity> screen = Robolectric.buildActivity(Mercedes_Cls_Activity.class,
                new Intent(Device.app(), Mercedes_Cls_Activity.class).putExtra("name", "mercedes-cls.jpg")).create();
        Mercedes_Cls_Activity car = screen.get();
        assertEquals(View.GONE, car.startButton.getVisibility());
        screen.start().postCreate(null).resume().visible();
        assertEquals(View.VISIBLE, car.startButton.getVisibility());

        touch(car.startButton, MotionEvent.ACTION_DOWN);
        assertEquals("sfx/start-mercedes-cls.mp3", lastSound());
        assertTrue(lastPlayer.isPlaying());
        // A press released at once: stop background, accelerator hidden, start sound released.
        touch(car.startButton, MotionEvent.ACTION_UP);
        assertEquals(R.drawable.stop, background(car.startButton));
        assertEquals(View.GONE, car.acceleratorButton.getVisibility());
        assertTrue(released(lastPlayer));

        touch(car.startButton, MotionEvent.ACTION_DOWN);
        // Held for 1250 ms of real time, not looper time. On release the key shows start, the
        // accelerator appears, and the sound keeps playing.
        Thread.sleep(1250);
        touch(car.startButton, MotionEvent.ACTION_UP);
        assertEquals(R.drawable.start, background(car.startButton));
        assertEquals(View.VISIBLE, car.acceleratorButton.getVisibility());
        assertTrue(lastPlayer.isPlaying());

        touch(car.acceleratorButton, MotionEvent.ACTION_DOWN);
        assertEquals("sfx/gas-mercedes-cls.mp3", lastSound());
        assertTrue(lastPlayer.isPlaying());
        // Letting go of the accelerator releases the gas sound.
        touch(car.acceleratorButton, MotionEvent.ACTION_UP);
        assertTrue(released(lastPlayer));

        car.lockButton.performClick();
        assertEquals("sfx/lock.mp3", lastSound());
        car.unlockButton.performClick();
        assertEquals("sfx/unlock.mp3", lastSound());
        car.panicButton.performClick();
        assertEquals("sfx/panic.mp3", lastSound());
        // The truck button plays the "trunk" asset.
        car.truckButton.performClick();
        assertEquals("sfx/trunk.mp3", lastSound());
    }

    @Test
    public void bmwM6LockButtonTogglesLockAndUnlock() throws Exception {
        BMW_m6_Activity car = car(BMW_m6_Activity.class, "bmw-m6.jpg");
        // The single lock button alternates, beginning with the lock sound.
        car.lock.performClick();
        assertEquals("sfx/lock.mp3", lastSound());
        car.lock.performClick();
        assertEquals("sfx/unlock.mp3", lastSound());
        car.lock.performClick();
        assertEquals("sfx/lock.mp3", lastSound());
    }

    @Test
    public void backLeavesAfterTheAdStep() {
        Mercedes_Cls_Activity car = car(Mercedes_Cls_Activity.class, "mercedes-cls.jpg");
        // Stores a config with ads on and an ad on every call. Back then does not finish the
        // screen at once; it finishes only after the looper runs what was posted.
        storeConfig();
        car.backButton.performClick();
        assertFalse(car.isFinishing());
        idle();
        assertTrue(car.isFinishing());
    }

    @Test
    public void everyKeyOfTheGridOpensAndPlaysItsOwnCar() throws Exception {
        // Buttons expected to play per screen name. Screens missing from the map default to all
        // four, and an empty list means the buttons exist but create no player.
        List<String> all = Arrays.asList("lock_btn", "unlock_btn", "panic_btn", "truck_btn");
        List<String> noPanic = Arrays.asList("lock_btn", "unlock_btn", "truck_btn");
        Map<String, List<String>> wired = new HashMap<>();
        for (String screen : new String[] {"BMW_I8_2", "BMW_I8", "Ford_Focus_Rs", "Maserati_Gt"}) {
            wired.put(screen, noPanic);
        }
        for (String screen : new String[] {"Bugatti_Veyron_2", "Bugatti_Veyron", "Ferrari_Enzo"}) {
            wired.put(screen, Arrays.asList());
        }
        wired.put("BMW_m6", Arrays.asList("lock_btn", "panic_btn", "truck_btn"));
        wired.put("Lamborghini_Gallardo", Arrays.asList("lock_btn", "unlock_btn"));
        wired.put("Tesla_Model_S", Arrays.asList("lock_btn", "unlock_btn", "unlock_btn2"));

        CarKey_Main_Activity main = Device.start(new Intent(Device.app(), CarKey_Main_Activity.class));
        GridView grid = main.gridView;
        // Walks all 22 positions of the grid adapter.
        for (int position = 0; position < 22; position++) {
            // getView with a null convert view inflates a fresh item. Clicking its image asks for
            // the car screen, which Device.next() starts.
            grid.getAdapter().getView(position, null, grid).findViewById(R.id.image_view).performClick();
            Activity car = Device.next();
            // For example "bmw-m6.jpg" becomes "bmw-m6", and BMW_m6_Activity becomes "BMW_m6", the
            // key used in the map.
            String name = car.getIntent().getStringExtra("name").replace(".jpg", "");
            String screen = car.getClass().getSimpleName().replace("_Activity", "");

            touch(car.findViewById(R.id.start_btn), MotionEvent.ACTION_DOWN);
            assertEquals(screen, "sfx/start-" + name + ".mp3", lastSound());
            touch(car.findViewById(R.id.start_btn), MotionEvent.ACTION_UP);
            touch(car.findViewById(R.id.accelerator_btn), MotionEvent.ACTION_DOWN);
            assertEquals(screen, "sfx/gas-" + name + ".mp3", lastSound());
            touch(car.findViewById(R.id.accelerator_btn), MotionEvent.ACTION_UP);
            assertTrue(screen, released(lastPlayer));

            for (String button : Arrays.asList("lock_btn", "unlock_btn", "panic_btn", "truck_btn", "unlock_btn2")) {
                // getIdentifier returns 0 for an unknown name and findViewById(0) finds nothing,
                // so a button that a screen lacks is skipped.
                View view = car.findViewById(car.getResources().getIdentifier(button, "id", car.getPackageName()));
                if (view == null) {
                    continue;
                }
                // A wired button must create a new player; an unwired one leaves the same player
                // object as the last one created.
                MediaPlayer before = lastPlayer;
                view.performClick();
                if (wired.getOrDefault(screen, all).contains(button)) {
                    assertNotSame(screen + " " + button, before, lastPlayer);
                    // "_btn2" is removed before "_btn", so "unlock_btn2" becomes "unlock" and not
                    // "unlock2"; "truck" maps to the "trunk" asset.
                    String sound = button.replace("_btn2", "").replace("_btn", "").replace("truck", "trunk");
                    assertEquals(screen + " " + button, "sfx/" + sound + ".mp3", lastSound());
                } else {
                    assertSame(screen + " " + button, before, lastPlayer);
                }
            }

            // No config is stored here, and back finishes the car screen at once.
            car.onBackPressed();
            assertTrue(screen, car.isFinishing());
        }
    }
}
