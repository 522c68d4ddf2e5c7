/*
 * Checks that the app fetches its ads config and in-house apps list over HTTP from a MockWebServer
 * on this machine, stores them, and acts on them. The server starts before each test and shuts
 * down after it. Its dispatcher answers any path starting "/ads/" with whatever the config field
 * holds at that moment, and every other path with APPS_JSON, so a test changes the config answer
 * by reassigning the field. screen() starts a screen and then points ConstantAds at the server's
 * two URLs. Answers arrive on other threads, so tests wait with until() before asserting.
 */
package com.torvovan.car_key_simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import app.ads.AdManager;

import com.carkey.remote.simulator.R;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.adsmodels.ConstantAds;
import com.torvovan.car_key_simulator.activity.CarKey_Letsgo_Activity;
import com.torvovan.car_key_simulator.activity.CarKey_Warning_Activity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The ads config and the in-house apps, fetched from a web server on this machine. */
public class AdsConfigTest extends AppTest {
    /**
     * Config with ads on, adsCount 3, allowAccess false, three extra parameters, and unit ids for
     * three interstitial, three rewarded and three native ads plus one app-open ad.
     */
    static final String CONFIG = "{\"adsData\":[{\"showAds\":true,\"adsCount\":3,\"allowAccess\":false,"
            + "\"extraPara1\":\"1\",\"extraPara2\":\"0\",\"extraPara3\":\"https://example.com/promo\","
            + "\"gInter1\":\"i1\",\"gInter2\":\"i2\",\"gInter3\":\"i3\",\"gRewarded1\":\"r1\",\"gRewarded2\":\"r2\","
            + "\"gRewarded3\":\"r3\",\"gNative1\":\"n1\",\"gNative2\":\"n2\",\"gNative3\":\"n3\",\"gAppopen1\":\"a1\"}]}";

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server.
     */
    MockWebServer server = new MockWebServer();
    /**
     * Not final, because the dispatcher reads it on every request: a test can swap it for another
     * answer before calling loadAds.
     */
    MockResponse config = new MockResponse().setBody(CONFIG);

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The path is matched by prefix, so any request under "/ads/" gets the config and
                // every other path, including "/apps/", gets the apps list.
                return request.getPath().startsWith("/ads/") ? config : new MockResponse().setBody(APPS_JSON);
            }
        });
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** A screen, then the app pointed at the local server through ConstantAds. */
    AdManager screen() {
        AdManager screen = Device.start(new Intent(Device.app(), CarKey_Warning_Activity.class));
        // The URLs are set after the screen is started, so the server's URLs are the ones in place
        // when loadAds or a connectivity broadcast runs later.
        ConstantAds.setAdsUrlID(server.url("/ads/").toString());
        ConstantAds.setIHAdsID(server.url("/apps/").toString());
        return screen;
    }

    @Test
    public void loadAdsStoresTheConfigPreloadsAdsAndStoresTheInHouseApps() {
        // Turns on preloading of native, rewarded and app-open ads for this test only; freshApp in
        // AppTest sets all three back to false before every test.
        ConstantAds.PRELOAD_NATIVE = ConstantAds.PRELOAD_REWARD = ConstantAds.PRELOAD_APPOPEN = true;
        AdManager screen = screen();
        screen.loadAds();
        AdsPrefernce stored = new AdsPrefernce(screen);
        // The config and the apps list are separate requests, so the test waits for both results.
        until(() -> AdManager.adsLoaded && stored.isInHouseAdLoaded());
        idle();

        assertEquals("1", stored.extrapara1());
        assertEquals("0", stored.extrapara2());
        assertEquals("https://example.com/promo", stored.extrapara3());
        assertFalse(stored.allowAccess());
        assertEquals(3, stored.adCount());
        assertEquals(3, AdManager.adCount);
        for (Object ad : new Object[] {AdManager.interstitialAd1, AdManager.interstitialAd2, AdManager.interstitialAd3,
                AdManager.rewardedAd1, AdManager.rewardedAd2, AdManager.rewardedAd3,
                AdManager.nativeAd1, AdManager.nativeAd2, AdManager.nativeAd3}) {
            assertNotNull(ad);
        }
        // Even with app-open preloading on, the test expects no app-open ad to be held.
        assertNull(AdManager.appOpenAd);

        CarKey_Letsgo_Activity intro = Device.start(new Intent(Device.app(), CarKey_Letsgo_Activity.class));
        // After 1000 ms the intro shows the fetched app's name.
        Device.pass(1000);
        assertEquals("Fuel Log", ((TextView) intro.findViewById(R.id.tv_app_name)).getText().toString());
    }

    @Test
    public void anEmptyOrFailedConfigLeavesTheStoredSettings() {
        // Seeds a stored extraPara1 of "1", then clears adsLoaded so the later check sees only the
        // result of the server fetch.
        storeConfig("extraPara1", "1");
        AdManager.adsLoaded = false;
        // Two bad answers in turn: an empty adsData list and an HTTP 500. Neither may overwrite
        // the seeded value.
        for (MockResponse answer : new MockResponse[] {new MockResponse().setBody("{\"adsData\":[]}"),
                new MockResponse().setResponseCode(500)}) {
            config = answer;
            AdManager screen = screen();
            screen.loadAds();
            // adsDataList being set is the sign that the answer was handled, for both answers.
            until(() -> screen.adsDataList != null);
            assertFalse(AdManager.adsLoaded);
            assertEquals("1", new AdsPrefernce(screen).extrapara1());
        }
    }

    @Test
    public void networkBackLoadsTheConfigWhileItIsNotLoaded() throws Exception {
        // loadAds is never called here, so every request counted comes from a broadcast.
        screen();
        // A connectivity broadcast without EXTRA_NO_CONNECTIVITY set to false must cause no fetch.
        // The sleep gives any background request time to reach the server before the count is
        // read.
        Device.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        Thread.sleep(200);
        assertEquals(0, server.getRequestCount());

        Device.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        until(() -> AdManager.adsLoaded);
        // One request for the config and one for the apps list.
        until(() -> server.getRequestCount() == 2);

        // Once the config is loaded, another "connected" broadcast must not fetch again.
        Device.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        idle();
        Thread.sleep(200);
        assertEquals(2, server.getRequestCount());
    }
}
