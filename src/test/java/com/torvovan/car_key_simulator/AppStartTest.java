/*
 * Checks what the application does at start (the ads SDK, an AppOpenManager, push) and how long
 * the splash waits before moving on. Timing tests record the uptime before launching, because
 * setting up the screen already lets time pass. They then move the looper to absolute times 100 ms
 * either side of the expected delay.
 */
package com.torvovan.car_key_simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import app.push.PushService;

import com.google.android.gms.ads.MobileAds;
import com.newAds2021.adutils.AppOpenManager;
import com.torvovan.car_key_simulator.activity.CarKeyApp;
import com.torvovan.car_key_simulator.activity.CarKey_Splash_Activity;
import com.torvovan.car_key_simulator.activity.CarKey_Start_Activity;
import com.torvovan.car_key_simulator.perviousActivities.Privacy_Policy_Activity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** App start, splash and push. */
public class AppStartTest extends AppTest {

    @Test
    public void appStartInitialisesTheAdsSdkAndAnAppOpenManager() {
        assertTrue(Device.app() instanceof CarKeyApp);
        assertNotNull(MobileAds.getInitializationStatus());
        // The application keeps no public list of its lifecycle callbacks, so the test reads the
        // private field by reflection.
        List<?> callbacks = ReflectionHelpers.getField(Device.app(), "mActivityLifecycleCallbacks");
        assertTrue(callbacks.stream().anyMatch(c -> c instanceof AppOpenManager));
    }

    @Test
    public void appStartInitialisesPushWithTheAppId() {
        assertEquals(Device.app(), PushService.context);
        assertEquals("YOUR_PUSH_APP_ID", PushService.appId);
    }

    @Test
    public void firstLaunchWaitsSixSecondsThenReachesTheStartScreen() {
        long created = SystemClock.uptimeMillis();
        Activity splash = Device.launch();
        assertTrue(splash instanceof CarKey_Splash_Activity);
        // The key defaults to true when absent, so this passes only if the splash has already
        // written false.
        assertFalse(splash.getSharedPreferences("Carkey", Context.MODE_PRIVATE).getBoolean("isFirstTime", true));
        // At 5900 ms no screen has been asked for yet; at 6100 ms the start screen has.
        Device.passTo(created + 5900);
        assertNull(Device.nextIntent());
        Device.passTo(created + 6100);
        Activity start = Device.next();
        assertTrue(start instanceof CarKey_Start_Activity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchWaitsFourSeconds() {
        // commit() writes synchronously, so the splash reads "not first time" and uses the
        // 4-second delay.
        Device.app().getSharedPreferences("Carkey", Context.MODE_PRIVATE).edit().putBoolean("isFirstTime", false).commit();
        long created = SystemClock.uptimeMillis();
        Device.launch();
        Device.passTo(created + 3900);
        assertNull(Device.nextIntent());
        Device.passTo(created + 4100);
        assertEquals(CarKey_Start_Activity.class.getName(), Device.nextIntent().getComponent().getClassName());
    }

    @Test
    public void extraPara1OneOpensThePrivacyStep() {
        Activity splash = Device.launch();
        // Config stored after launch with extraPara1 "1" and ads off; after the first-launch delay
        // the splash goes to the privacy step and not the start screen.
        storeConfig("extraPara1", "1", "showAds", false);
        Device.pass(6000);
        Intent next = Device.nextIntent();
        assertEquals(Privacy_Policy_Activity.class.getName(), next.getComponent().getClassName());
    }
}
