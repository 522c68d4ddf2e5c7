/*
 * Drives AdManager's navigation, banner and native paths through running screens. It counts
 * follow-up calls and reads the static ad slots to check when an ad holds a follow-up back and
 * what takes an ad's place once it closes or fails. Tests store a config or in-house apps with the
 * AppTest helpers, start a screen, and call idle so queued ad callbacks run. The static slots
 * outlive a screen, so tests set them directly to replay an ad that has already been shown.
 */
package com.torvovan.car_key_simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdManager;

import com.carkey.remote.simulator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.newAds2021.adsmodels.ConstantAds;
import com.torvovan.car_key_simulator.activity.CarKey_Start_Activity;
import com.torvovan.car_key_simulator.activity.CarKey_Warning_Activity;
import com.torvovan.car_key_simulator.activity.Mercedes_Cls_Activity;

import org.junit.Test;

/** Ads between screens, the banner and the native block. */
public class AdsBetweenScreensTest extends AppTest {
    /**
     * JUnit makes a new instance for each test, so this count starts at zero every time.
     */
    int followUps;

    AdManager screen() {
        return Device.start(new Intent(Device.app(), CarKey_Warning_Activity.class));
    }

    /**
     * Passed as this::followUp wherever a Callable is needed; the null is only the Callable's
     * return value.
     */
    Object followUp() {
        followUps++;
        return null;
    }

    @Test
    public void forwardShowsAnInterstitialEveryAdCountthCallThenRunsTheFollowUp() {
        // With adsCount 2, the first call is no ad turn: navigationCount rises to 1, which is
        // below 2, so the follow-up runs at once.
        storeConfig("adsCount", 2, "gInter2", "", "gInter3", "");
        AdManager screen = screen();
        InterstitialAd first = AdManager.interstitialAd1;
        assertNotNull(first);

        screen.showAdThen(screen, this::followUp);
        assertEquals(1, followUps);
        // On the second call the count reaches 2 and resets to 0, and the slot 1 ad holds the
        // follow-up back until idle lets it close.
        screen.showAdThen(screen, this::followUp);
        assertEquals(1, followUps);
        idle();
        assertEquals(2, followUps);
        assertNotNull(AdManager.interstitialAd1);
        assertNotSame(first, AdManager.interstitialAd1);

        // This puts back the ad that was already shown, and the next ad turn is expected to drop
        // it and leave slot 1 empty, while the count still reaches 4.
        AdManager.interstitialAd1 = first;
        screen.showAdThen(screen, this::followUp);
        screen.showAdThen(screen, this::followUp);
        idle();
        assertEquals(4, followUps);
        assertNull(AdManager.interstitialAd1);
    }

    @Test
    public void withNoAdLoadedTheFollowUpRunsAtOnceOrAfterTheInHouseDialog() {
        // All interstitial ids are blank and no app is stored, so nothing can show and the
        // follow-up runs at once.
        storeConfig("gInter1", "", "gInter2", "", "gInter3", "");
        AdManager screen = screen();
        screen.showAdThen(screen, this::followUp);
        assertEquals(1, followUps);

        storeApps();
        // The stored app's dialog now shows, and the follow-up waits until the close control
        // dismisses it.
        screen.showAdThen(screen, this::followUp);
        assertTrue(screen.dialog.isShowing());
        assertEquals("Fuel Log", ((TextView) screen.dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals(1, followUps);
        screen.dialog.findViewById(R.id.btn_dialog_close).performClick();
        idle();
        assertEquals(2, followUps);
    }

    @Test
    public void backShowsItsOwnAdsThenRunsTheFollowUp() {
        // Slots 1 and 3 are blank, so back navigation takes the slot 2 ad, which is expected to be
        // reloaded after it closes.
        storeConfig("gInter1", "", "gInter3", "");
        AdManager screen = screen();
        InterstitialAd second = AdManager.interstitialAd2;
        screen.showBackAdThen(screen, this::followUp);
        assertEquals(0, followUps);
        idle();
        assertEquals(1, followUps);
        assertNotSame(second, AdManager.interstitialAd2);

        // Once slot 2 is emptied and a rewarded ad is loaded, the test expects back navigation to
        // show the rewarded ad and replace it after it closes.
        AdManager.interstitialAd2 = null;
        screen.onRewardedDismissed();
        idle();
        RewardedAd rewarded = AdManager.rewardedAd;
        screen.showBackAdThen(screen, this::followUp);
        idle();
        assertEquals(2, followUps);
        assertNotSame(rewarded, AdManager.rewardedAd);
    }

    @Test
    public void splashShowsTheAppOpenAdThenTheStartScreen() {
        // Loads an app-open ad directly through the SDK, so the splash finds one ready.
        AppOpenAd.load(Device.app(), "appopen", new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AdManager.appOpenAd = ad;
            }
        });
        idle();
        AppOpenAd shown = AdManager.appOpenAd;
        assertNotNull(shown);
        Device.launch();
        Device.pass(6000);
        assertNull(AdManager.appOpenAd);
        assertEquals(CarKey_Start_Activity.class.getName(), Device.nextIntent().getComponent().getClassName());

        // Shown once, it fails to show again: it is dropped, and the start screen still opens.
        AdManager.appOpenAd = shown;
        Device.launch();
        Device.pass(6000);
        assertNull(AdManager.appOpenAd);
        assertEquals(CarKey_Start_Activity.class.getName(), Device.nextIntent().getComponent().getClassName());
    }

    @Test
    public void anInterstitialThatFailsToShowIsDroppedAndTheFollowUpStillRuns() {
        // Slot 1 is blank, so forward navigation takes slot 2 through AdShowTaskB.
        storeConfig("gInter1", "");
        AdManager screen = screen();
        InterstitialAd second = AdManager.interstitialAd2;
        screen.showAdThen(screen, this::followUp);
        idle();
        // Shown once, an ad fails to show again: forward, then back.
        AdManager.interstitialAd2 = second;
        screen.showAdThen(screen, this::followUp);
        idle();
        assertNull(AdManager.interstitialAd2);
        AdManager.interstitialAd2 = second;
        screen.showBackAdThen(screen, this::followUp);
        idle();
        assertNull(AdManager.interstitialAd2);

        // Slot 2 is empty by now, so forward navigation reaches slot 3 through show with
        // DismissTaskCallback.
        InterstitialAd third = AdManager.interstitialAd3;
        screen.showAdThen(screen, this::followUp);
        idle();
        AdManager.interstitialAd3 = third;
        screen.showAdThen(screen, this::followUp);
        idle();
        assertNull(AdManager.interstitialAd3);
        // Five calls give five follow-ups, because a failed show still runs its follow-up.
        assertEquals(5, followUps);
    }

    @Test
    public void bannerShowsTheAdOrTheInHouseBanner() {
        storeConfig();
        ViewGroup banner = Device.start(new Intent(Device.app(), Mercedes_Cls_Activity.class).putExtra("name", "audi-r8.jpg"))
                .findViewById(R.id.lay_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // With a blank banner id and no app stored, the block hides; once an app is stored, its
        // row fills the block and opens the app's link on a tap.
        storeConfig("gBanner1", "");
        banner = Device.start(new Intent(Device.app(), Mercedes_Cls_Activity.class).putExtra("name", "audi-r8.jpg"))
                .findViewById(R.id.lay_banner);
        assertEquals(View.GONE, banner.getVisibility());

        storeApps();
        banner = Device.start(new Intent(Device.app(), Mercedes_Cls_Activity.class).putExtra("name", "audi-r8.jpg"))
                .findViewById(R.id.lay_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Fuel Log", ((TextView) banner.findViewById(R.id.tv_in_house_name)).getText().toString());
        banner.getChildAt(0).performClick();
        assertEquals("https://example.com/fuel-log", Device.nextIntent().getDataString());
    }

    static View nativeBlock() {
        return Device.start(new Intent(Device.app(), CarKey_Start_Activity.class)).findViewById(R.id.rel_Native);
    }

    @Test
    public void nativeBlockShowsANativeAdOrTheInHouseAdOrHides() {
        // With slot 1 blank, the preloaded slot 2 ad is expected to fill the template.
        ConstantAds.PRELOAD_NATIVE = true;
        storeConfig("gNative1", "", "gNative2", "preloaded");
        TextView template = nativeBlock().findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals("Ad preloaded", template.getText().toString());

        // With no preloaded ad, showNativeAd loads one now from gNative1, and the loading view
        // ends up hidden.
        ConstantAds.PRELOAD_NATIVE = false;
        AdManager.nativeAd2 = AdManager.nativeAd3 = null;
        storeConfig("gNative1", "now");
        View block = nativeBlock();
        assertEquals("Ad now", ((TextView) block.findViewById(R.id.my_template)).getText().toString());
        assertEquals(View.GONE, block.findViewById(R.id.native_loading).getVisibility());

        // When the load fails and no app is stored, the whole block hides; once an app is stored,
        // it fills native_ad_container.
        storeConfig("gNative1", "");
        assertEquals(View.GONE, nativeBlock().getVisibility());

        storeApps();
        block = nativeBlock();
        assertEquals(View.VISIBLE, block.getVisibility());
        assertEquals(View.GONE, block.findViewById(R.id.my_template).getVisibility());
        assertEquals(View.VISIBLE, block.findViewById(R.id.native_ad_container).getVisibility());
        assertEquals("Fuel Log", ((TextView) block.findViewById(R.id.tv_in_house_name)).getText().toString());

        storeConfig("showAds", false);
        assertEquals(View.VISIBLE, nativeBlock().findViewById(R.id.native_ad_container).getVisibility());
    }
}
