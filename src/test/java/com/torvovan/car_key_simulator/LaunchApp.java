package com.torvovan.car_key_simulator;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, under Robolectric as its host: the application from the manifest, its launcher
 * activity, the splash delay, then the screen it leads to. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        Activity splash = Device.launch();
        System.out.println("Started: " + Device.screen(splash));
        // 6000 ms is long enough for the splash delay to end and the next screen to be asked for.
        Device.pass(6000);
        System.out.println("Showing: " + Device.screen(Device.next()));
    }
}
