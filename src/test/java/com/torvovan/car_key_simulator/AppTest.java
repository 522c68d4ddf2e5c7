package com.torvovan.car_key_simulator;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;

import app.ads.AdManager;
import app.ads.AdsConfigCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newAds2021.adsmodels.AdsDetails;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.adsmodels.AppsDetails;
import com.newAds2021.adsmodels.ConstantAds;
import com.torvovan.car_key_simulator.activity.CarKey_Warning_Activity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import retrofit2.Response;

/**
 * Base of the app's tests: the app's static state as at a fresh start, and the ads config and
 * in-house apps that a test gives the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** An in-house apps list, as the in-house script returns it. */
    public static final String APPS_JSON = "[{\"appName\":\"Fuel Log\",\"appIcon\":\"http://127.0.0.1:9/icon.png\","
            + "\"appUrl\":\"https://example.com/fuel-log\"}]";

    /** The media player the app made last. */
    public static MediaPlayer lastPlayer;

    /**
     * AdManager and ConstantAds keep their state in static fields, which outlive a single test.
     * Each test starts from these values.
     */
    @Before
    public void freshApp() {
        AdManager.adsLoaded = false;
        AdManager.adCount = 0;
        AdManager.navigationCount = 0;
        AdManager.interstitialAd = AdManager.interstitialAd1 = AdManager.interstitialAd2 = AdManager.interstitialAd3 = null;
        AdManager.rewardedAd = AdManager.rewardedAd1 = AdManager.rewardedAd2 = AdManager.rewardedAd3 = null;
        AdManager.appOpenAd = null;
        AdManager.nativeAd1 = AdManager.nativeAd2 = AdManager.nativeAd3 = null;
        ConstantAds.PRELOAD_NATIVE = ConstantAds.PRELOAD_REWARD = ConstantAds.PRELOAD_APPOPEN = false;
        // The host's part of playing a sound: any data source plays; a source is known by its
        // offset in the app's package, which tells which asset it is.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
        lastPlayer = null;
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = player);
    }

    /** The asset that the last player plays. */
    public static String lastSound() throws IOException {
        // Fails if no player has been made yet. Returns null when the source matches no asset
        // under sfx.
        DataSource source = shadowOf(lastPlayer).getDataSource();
        for (String name : Device.app().getAssets().list("sfx")) {
            try (AssetFileDescriptor asset = Device.app().getAssets().openFd("sfx/" + name)) {
                // openFd gives the asset's offset in the package, which is the same key the
                // transform gave the player's source.
                if (DataSource.toDataSource(String.valueOf(asset.getStartOffset())).equals(source)) {
                    return "sfx/" + name;
                }
            }
        }
        return null;
    }

    /**
     * Stores an ads config through the app's own AdsConfigCallback, from a plain screen: ads on,
     * an ad every call, every ad unit named, changed by the given key/value pairs. The enabled
     * ads are then loaded.
     */
    public static void storeConfig(Object... changes) {
        // A created but unstarted screen is enough to host the callback.
        AdManager manager = Robolectric.buildActivity(CarKey_Warning_Activity.class).create().get();
        Map<String, Object> data = new HashMap<>();
        data.put("showAds", true);
        data.put("adsCount", 1);
        data.put("allowAccess", true);
        data.put("extraPara1", "0");
        data.put("extraPara2", "1");
        data.put("extraPara3", "https://example.com/promo");
        for (String unit : new String[] {"gBanner1", "gInter1", "gInter2", "gInter3", "gNative1", "gNative2",
                "gNative3", "gRewarded1", "gRewarded2", "gRewarded3", "gAppopen1"}) {
            data.put(unit, unit + "-unit");
        }
        // changes are key/value pairs that override the defaults. Keys must be Strings, and an odd
        // count throws.
        for (int i = 0; i < changes.length; i += 2) {
            data.put((String) changes[i], changes[i + 1]);
        }
        // The map is turned into JSON and read back so the callback gets an AdsDetails, just as a
        // server answer would produce.
        String json = new Gson().toJson(Collections.singletonMap("adsData", Collections.singletonList(data)));
        new AdsConfigCallback(manager).onResponse(null, Response.success(new Gson().fromJson(json, AdsDetails.class)));
        // Runs the loading that the stored config posts to the main looper.
        idle();
    }

    public static void storeApps() {
        new AdsPrefernce(Device.app()).setMoreApps(
                new Gson().fromJson(APPS_JSON, new TypeToken<List<AppsDetails>>() { }.getType()));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for answers that come from other threads. */
    public static void until(BooleanSupplier condition) {
        // 250 tries 20 ms apart time out after about five seconds. The condition is checked once
        // more after the last try.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
