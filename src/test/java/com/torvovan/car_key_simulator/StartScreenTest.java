/*
 * Covers the start screen's share, rate, policy and start buttons, its back key, its update dialog
 * and its access check, and the exit screen's three ways out. storeConfig sets config values as
 * alternating key and value arguments before a screen starts. Device.nextIntent and Device.next
 * read what the screen started. installViewer changes how intents resolve, so that a link with no
 * matching handler fails to start.
 */
package com.torvovan.car_key_simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import app.ads.AdManager;

import com.carkey.remote.simulator.R;
import com.torvovan.car_key_simulator.activity.CarKey_Exit_Activity;
import com.torvovan.car_key_simulator.activity.CarKey_Letsgo_Activity;
import com.torvovan.car_key_simulator.activity.CarKey_Start_Activity;
import com.torvovan.car_key_simulator.activity.CarKey_Warning_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

/** Start screen and exit screen. */
public class StartScreenTest extends AppTest {

    /**
     * Each call starts a fresh start activity, so it reads the config stored just before the call.
     */
    static CarKey_Start_Activity startScreen() {
        return Device.start(new Intent(Device.app(), CarKey_Start_Activity.class));
    }

    /** A viewer for the given link schemes, so that only those links can be opened. */
    static void installViewer(String... schemes) {
        // An invented component. It is registered first so the intent filter below has an activity
        // to attach to.
        ComponentName viewer = new ComponentName("org.viewer", "org.viewer.View");
        ShadowPackageManager packages = shadowOf(Device.app().getPackageManager());
        packages.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        packages.addIntentFilterForActivity(viewer, filter);
        // With checkActivities on, Robolectric throws when a started intent matches no activity,
        // so only the schemes passed in can open.
        shadowOf(Device.app()).checkActivities(true);
    }

    @Test
    public void startShareRatePolicyAndBack() {
        CarKey_Start_Activity start = startScreen();
        start.findViewById(R.id.shareapp).performClick();
        // Share goes out as a chooser. The actual share intent is wrapped in its EXTRA_INTENT.
        Intent chooser = Device.nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the share_text string, then a newline, then the store page for this
        // app's package.
        assertEquals(start.getString(R.string.share_text)
                + "\nhttps://play.google.com/store/apps/details?id=com.carkey.remote.simulator", share.getStringExtra(Intent.EXTRA_TEXT));

        start.findViewById(R.id.poliocyapp).performClick();
        assertEquals(start.getString(R.string.privacypolicy_link), Device.nextIntent().getDataString());

        start.findViewById(R.id.rateapp).performClick();
        assertEquals("market://details?id=com.carkey.remote.simulator", Device.nextIntent().getDataString());

        // Start opens the Letsgo screen and finishes the start screen.
        start.findViewById(R.id.start).performClick();
        assertTrue(Device.next() instanceof CarKey_Letsgo_Activity);
        assertTrue(start.isFinishing());

        CarKey_Start_Activity again = startScreen();
        // Back on a new start screen opens the exit screen instead of closing the app.
        again.onBackPressed();
        assertTrue(Device.next() instanceof CarKey_Exit_Activity);
    }

    @Test
    public void rateOpensTheWebStoreWhenNothingHandlesMarket() {
        // Only http and https resolve here, so the market link the rate button tries first has no
        // handler. The button then falls back to the web store link checked below.
        installViewer("http", "https");
        startScreen().findViewById(R.id.rateapp).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.carkey.remote.simulator", Device.nextIntent().getDataString());
    }

    @Test
    public void updateDialogShowsOnlyForAnotherVersion() {
        // The dialog stays null both when the stored version name is 1.0 and when isUpdate is
        // false. Only isUpdate true together with another version name, 2.0 below, builds it.
        storeConfig("isUpdate", true, "updateVersionName", "1.0");
        assertNull(startScreen().dialog);
        storeConfig("isUpdate", false, "updateVersionName", "2.0");
        assertNull(startScreen().dialog);

        storeConfig("isUpdate", true, "updateVersionName", "2.0", "updateTitle", "New version",
                "updateMessage", "Faster keys", "updateAppUrl", "https://example.com/update", "updateShowCancel", true);
        // The start activity is assigned to an AdManager variable, so CarKey_Start_Activity is a
        // subclass of it, and dialog is the field it inherits.
        AdManager start = startScreen();
        assertTrue(start.dialog.isShowing());
        assertEquals("New version", ((TextView) start.dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("Faster keys", ((TextView) start.dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        // The open button starts a view of updateAppUrl. The close button dismisses the dialog.
        start.dialog.findViewById(R.id.btn_dialog_open).performClick();
        assertEquals("https://example.com/update", Device.nextIntent().getDataString());
        start.dialog.findViewById(R.id.btn_dialog_close).performClick();
        assertFalse(start.dialog.isShowing());

        // With updateShowCancel false, the close button is GONE, so the dialog has no way to be
        // dismissed from its buttons.
        storeConfig("isUpdate", true, "updateVersionName", "2.0", "updateShowCancel", false);
        assertEquals(View.GONE, startScreen().dialog.findViewById(R.id.btn_dialog_close).getVisibility());
    }

    @Test
    public void warningScreenReplacesStartWhenAccessIsRefusedAndTheConfigIsNotLoaded() {
        // With access refused but the static adsLoaded flag still true, the start screen stays
        // open and starts nothing.
        storeConfig("allowAccess", false);
        CarKey_Start_Activity loaded = startScreen();
        assertFalse(loaded.isFinishing());
        assertNull(Device.nextIntent());

        // adsLoaded is a static field, so this false value lasts beyond this test unless something
        // resets it. Only refused access plus adsLoaded false sends the user to the warning
        // screen.
        AdManager.adsLoaded = false;
        CarKey_Start_Activity notLoaded = startScreen();
        assertTrue(Device.next() instanceof CarKey_Warning_Activity);
        assertTrue(notLoaded.isFinishing());
    }

    @Test
    public void exitYesGoesHomeNoReopensStartBackStays() {
        CarKey_Exit_Activity exit = Device.start(new Intent(Device.app(), CarKey_Exit_Activity.class));
        // Back on the exit screen does nothing: it neither finishes nor starts anything.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        assertNull(Device.nextIntent());

        exit.noButton.performClick();
        assertTrue(Device.next() instanceof CarKey_Start_Activity);
        assertTrue(exit.isFinishing());

        CarKey_Exit_Activity again = Device.start(new Intent(Device.app(), CarKey_Exit_Activity.class));
        // Yes starts the home screen (ACTION_MAIN with CATEGORY_HOME) and finishes the exit
        // screen. No reopens the start screen instead.
        again.yesButton.performClick();
        Intent home = Device.nextIntent();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(again.isFinishing());
    }
}
