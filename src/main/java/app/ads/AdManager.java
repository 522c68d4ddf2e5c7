package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.callback.DismissCallback;
import app.callback.UiAction;
import app.callback.ViewVisibilityCallback;
import app.network.NetworkReceiver;

import com.bumptech.glide.Glide;
import com.carkey.remote.simulator.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.newAds2021.adsmodels.AdsData;
import com.newAds2021.adsmodels.AdsDetails;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.adsmodels.AppsDetails;
import com.newAds2021.adsmodels.ConstantAds;
import com.newAds2021.nativeadtemplate.TemplateView;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Base activity of every screen: fetches the ads config, keeps the ads loaded, and shows an ad
 * between screens, in the banner area and in the native block. The listeners, callbacks and tasks
 * beside it in this package do the work of each step.
 */
public class AdManager extends AppCompatActivity implements NetworkReceiver.NetworkListener {

    /** Set by AdsConfigCallback once a config is stored. */
    public static boolean adsLoaded = false;
    /** An ad shows on every adCount-th navigation. */
    public static int adCount;
    /** Navigations since the last ad turn. */
    public static int navigationCount;

    /**
     * Loaded ads are static, so every screen sees the same ones. A field is null while no ad is
     * ready, and each show path tests it before use.
     */
    public static InterstitialAd interstitialAd, interstitialAd1, interstitialAd2, interstitialAd3;
    public static AppOpenAd appOpenAd;
    public static RewardedAd rewardedAd, rewardedAd1, rewardedAd2, rewardedAd3;
    public static NativeAd nativeAd1, nativeAd2, nativeAd3;

    public ArrayList<AdsData> adsDataList;
    public AdsPrefernce adsPreference;
    /**
     * The dialog that showDialog opened last. showInHouseDialog sets its dismiss listener through
     * this field, so it relies on showDialog having just replaced it.
     */
    public Dialog dialog;
    public NetworkReceiver networkReceiver;

    /** The two ad scripts, each answering a GET at the URL that ConstantAds holds. */
    public interface AdsService {
        @GET
        Call<AdsDetails> getAdsDetails(@Url String url);

        @GET
        Call<ArrayList<AppsDetails>> getInHouseApps(@Url String url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsPreference = new AdsPrefernce(this);
        networkReceiver = new NetworkReceiver();
        // Registered first, so the receiver's connect events reach onConnected.
        networkReceiver.listeners.add(this);
        // Each screen registers its own receiver and removes it in onDestroy.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    @Override
    public void onConnected() {
        // Until a config is stored, every reconnect retries the fetch. After that, reconnects
        // fetch nothing.
        if (!adsLoaded) {
            loadAds();
        }
    }

    @Override
    public void onDisconnected() {
        // Nothing to fetch until the network is back.
    }

    /**
     * True only with an active network that reports connected. No active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Fetches the ads config (stored by AdsConfigCallback) and the in-house apps list. Answers
     * come on the main thread, as Retrofit does on a device.
     */
    public void loadAds() {
        Handler main = new Handler(Looper.getMainLooper());
        // Retrofit needs the base URL to end in '/'. An absolute @Url passed to each call replaces
        // it.
        AdsService service = new Retrofit.Builder()
                .baseUrl(ConstantAds.adsUrlID)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(AdsService.class);
        service.getAdsDetails(ConstantAds.adsUrlID).enqueue(new AdsConfigCallback(this));
        service.getInHouseApps(ConstantAds.ihAdsID).enqueue(new Callback<ArrayList<AppsDetails>>() {
            @Override
            public void onResponse(Call<ArrayList<AppsDetails>> call, Response<ArrayList<AppsDetails>> response) {
                // A null body, as on an error status, leaves the stored apps as they were.
                if (response.body() != null) {
                    adsPreference.setMoreApps(response.body());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AppsDetails>> call, Throwable t) {
                // The apps stored before stay.
            }
        });
    }

    /**
     * Fills slots 1 to 3. Slot 0 is loaded only after a slot-0 ad is dismissed.
     */
    public void preloadInterstitial() {
        loadInterstitial(1, adsPreference.gInter1());
        loadInterstitial(2, adsPreference.gInter2());
        loadInterstitial(3, adsPreference.gInter3());
    }

    public void preloadReward() {
        // Each unit has its own listener. RewardedLoadListener2 and 3 store into rewardedAd2 and
        // rewardedAd3.
        RewardedAd.load(this, adsPreference.gRewarded1(), new AdRequest.Builder().build(), new RewardedLoadListener(this));
        RewardedAd.load(this, adsPreference.gRewarded2(), new AdRequest.Builder().build(), new RewardedLoadListener2(this));
        RewardedAd.load(this, adsPreference.gRewarded3(), new AdRequest.Builder().build(), new RewardedLoadListener3(this));
    }

    public void preloadNative() {
        // A loaded ad goes to nativeAd1..3, and a failed load clears the same field.
        loadNative(adsPreference.gNative1(), new NativeLoadedHandler(this), new NativePreloadFailListener(this));
        loadNative(adsPreference.gNative2(), new NativeLoadedHandler2(this), new NativePreloadFailListener2(this));
        loadNative(adsPreference.gNative3(), new NativeLoadedHandler3(this), new NativePreloadFailListener3(this));
    }

    public void preloadAppOpen() {
        AppOpenAd.load(this, adsPreference.gAppopen1(), new AdRequest.Builder().build(), new AppOpenLoadListener(this));
    }

    /**
     * Run once a slot's ad is closed, to load a fresh one into the same slot.
     */
    public void onInterstitial1Dismissed() {
        loadInterstitial(1, adsPreference.gInter1());
    }

    public void onInterstitial2Dismissed() {
        loadInterstitial(2, adsPreference.gInter2());
    }

    public void onInterstitial3Dismissed() {
        loadInterstitial(3, adsPreference.gInter3());
    }

    /**
     * Slot 0 reloads from the first interstitial unit.
     */
    public void onInterstitialDismissed() {
        loadInterstitial(0, adsPreference.gInter1());
    }

    public void onAppOpenDismissed() {
        preloadAppOpen();
    }

    /**
     * Refills rewardedAd, the one the back path shows, from the first rewarded unit. A failed load
     * leaves it null, so the back path skips it.
     */
    public void onRewardedDismissed() {
        RewardedAd.load(this, adsPreference.gRewarded1(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd = null;
            }
        });
    }

    /** Loads into interstitialAd1..3 by slot, slot 0 being interstitialAd. */
    public void loadInterstitial(int slot, String adUnitId) {
        // A failure stores null, so the show paths skip the slot instead of reusing an earlier ad.
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                setInterstitial(slot, ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                setInterstitial(slot, null);
            }
        });
    }

    /**
     * Any slot other than 1 to 3, 0 included, goes to interstitialAd.
     */
    public static void setInterstitial(int slot, InterstitialAd ad) {
        if (slot == 1) {
            interstitialAd1 = ad;
        } else if (slot == 2) {
            interstitialAd2 = ad;
        } else if (slot == 3) {
            interstitialAd3 = ad;
        } else {
            interstitialAd = ad;
        }
    }

    public void loadNative(String adUnitId, NativeAd.OnNativeAdLoadedListener listener, AdListener adListener) {
        new AdLoader.Builder(this, adUnitId).forNativeAd(listener).withAdListener(adListener).build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** With ads on, every adCount-th navigation is an ad turn. */
    public boolean isAdTurn() {
        // navigationCount is raised before the compare, and not at all with ads off. With adCount
        // 3, calls give false, false, true, and then the count restarts at 0. An adCount of 0 or 1
        // makes every call an ad turn.
        if (!adsPreference.showAds() || ++navigationCount < adCount) {
            return false;
        }
        navigationCount = 0;
        return true;
    }

    /**
     * Forward navigation: on an ad turn, the first loaded interstitial, else the in-house ad
     * dialog; the callable runs once the ad is closed, or at once when nothing shows.
     */
    public void showAdThen(Activity activity, Callable callable) {
        // Order is slot 1, 2, 3, then in-house. Each branch returns, so the callable runs only
        // from that branch's callback.
        if (isAdTurn()) {
            if (interstitialAd1 != null) {
                // AdShowTask installs AdShowTaskCallback. That callback reloads slot 1 on
                // dismissal and runs the callable after dismissal or a failed show.
                new AdShowTask(this, activity, callable).call();
                return;
            }
            if (interstitialAd2 != null) {
                new AdShowTaskB(this, activity, callable).call();
                return;
            }
            if (interstitialAd3 != null) {
                show(interstitialAd3, activity, new DismissTaskCallback(this, callable));
                return;
            }
            if (adsPreference.isInHouseAdLoaded()) {
                showInHouseDialog(activity, new CallableRunner(this, callable));
                return;
            }
        }
        // Reached with no ad turn or nothing loaded. The callable still runs once.
        new CallableRunner(this, callable).execute();
    }

    /** Back navigation: as showAdThen, with the back ads. */
    public void showBackAdThen(Activity activity, Callable callable) {
        // Order is slot 1, slot 2, slot 0, the rewarded ad, then in-house. Slot 3 is not tried
        // here.
        if (isAdTurn()) {
            if (interstitialAd1 != null) {
                show(interstitialAd1, activity, new DismissFullScreenCallback(this, callable));
                return;
            }
            if (interstitialAd2 != null) {
                show(interstitialAd2, activity, new InterstitialDismissCallback(this, callable));
                return;
            }
            if (interstitialAd != null) {
                show(interstitialAd, activity, new AdRetryCallback(this, callable));
                return;
            }
            if (rewardedAd != null) {
                // The app grants nothing for a reward.
                rewardedAd.show(activity, rewardItem -> { });
                rewardedAd.setFullScreenContentCallback(new AdCompleteCallback(this, callable));
                return;
            }
            if (adsPreference.isInHouseAdLoaded()) {
                showInHouseDialog(activity, new CallableRunner(this, callable));
                return;
            }
        }
        new CallableRunner(this, callable).execute();
    }

    /** Splash: the app-open ad when one is loaded, then the callable; else the callable at once. */
    public void showSplashAdThen(AdManager adManager, Callable callable) {
        // AppOpenShowTask dereferences appOpenAd without a check, so it is reached only when the
        // ad is loaded.
        if (appOpenAd != null) {
            // The manager serves both as task owner and as the activity the ad shows over.
            new AppOpenShowTask(adManager, adManager, callable).call();
        } else {
            new CallableRunner(this, callable).execute();
        }
    }

    /**
     * ad must be non-null. Every caller tests it first.
     */
    public static void show(InterstitialAd ad, Activity activity, FullScreenContentCallback callback) {
        ad.show(activity);
        ad.setFullScreenContentCallback(callback);
    }

    /** The first stored in-house app in a dialog; closing it runs the callback. */
    public void showInHouseDialog(Activity activity, DismissCallback callback) {
        // Callers check isInHouseAdLoaded first, and get(0) needs at least one stored app.
        AppsDetails app = adsPreference.getMoreApps().get(0);
        ImageView icon = showDialog(activity, app.getAppName(), "", app.getAppUrl(), true);
        Glide.with(activity).load(app.getAppIcon()).placeholder(R.drawable.bg_btn).into(icon);
        // Set after showDialog, so it lands on the dialog just created. Any dismissal runs the
        // callback.
        dialog.setOnDismissListener(d -> callback.execute());
    }

    /** When the config names an update to another version, a dialog that links to it. */
    public void checkVersion(String version) {
        // No dialog when the stored version name equals the running one. Any other name shows it,
        // an older one too.
        if (adsPreference.isUpdate() && !adsPreference.updateVersionName().equals(version)) {
            ImageView icon = showDialog(this, adsPreference.updateTitle(), adsPreference.updateMessage(),
                    adsPreference.updateAppUrl(), adsPreference.updateShowCancel());
            icon.setImageResource(R.drawable.img_icon);
        }
    }

    /** Shows the ad dialog and returns its icon view; the close control is there when cancel is. */
    public ImageView showDialog(Activity activity, String title, String message, String link, boolean cancel) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_ad);
        // With cancel false, back and outside taps do not close it and the close control is gone.
        dialog.setCancelable(cancel);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(message);
        // Opening the link leaves the dialog up.
        dialog.findViewById(R.id.btn_dialog_open).setOnClickListener(v -> openLink(link));
        View close = dialog.findViewById(R.id.btn_dialog_close);
        close.setVisibility(cancel ? View.VISIBLE : View.GONE);
        close.setOnClickListener(new CloseDialogListener(this));
        dialog.show();
        // Looked up after show(). Callers fill the icon themselves.
        return dialog.findViewById(R.id.iv_dialog_icon);
    }

    public void openLink(String link) {
        // With no app able to view the link, startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** A banner ad in the container when ads are on; BannerListenerA shows it once loaded. */
    public void showBannerAd(View container) {
        if (adsPreference.showAds()) {
            AdView adView = new AdView(this);
            adView.setAdUnitId(adsPreference.gBanner1());
            adView.setAdListener(new BannerListenerA(this, adView, container));
            ((ViewGroup) container).addView(adView);
            // The view is added to the container before loading, so BannerListenerA can reveal it
            // in place.
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /** A loaded banner takes the place of an in-house banner shown there before. */
    public void onBannerAdLoaded() {
        // Looks in this activity's lay_banner, not in the container given to showBannerAd.
        ViewGroup banner = findViewById(R.id.lay_banner);
        View inHouse = banner.findViewById(R.id.in_house_ad);
        // Null when no in-house banner was added, and then nothing changes.
        if (inHouse != null) {
            banner.removeView(inHouse);
        }
    }

    /** The in-house banner in place of the failed one, when an in-house app is stored. */
    public void onBannerAdFailed(UiAction action) {
        // With no stored app, the failed banner stays and the action is not run.
        if (adsPreference.isInHouseAdLoaded()) {
            showInHouseAd(findViewById(R.id.lay_banner));
            action.run();
        }
    }

    /**
     * The native block: a preloaded native ad, else one loaded now; with ads off, the in-house
     * native ad.
     */
    public void showNativeAd(View container) {
        if (!adsPreference.showAds()) {
            TemplateView template = findViewById(R.id.my_template);
            // small is true only for the template named small_template, and bindNativeAd ignores
            // it.
            bindNativeAd(template.getTemplateTypeName().equals("small_template"), container,
                    new ViewVisibilityController(this, container));
            return;
        }
        // First non-null of nativeAd1, 2, 3. With all three null, a fresh ad loads from the first
        // unit.
        NativeAd preloaded = nativeAd1 != null ? nativeAd1 : nativeAd2 != null ? nativeAd2 : nativeAd3;
        if (preloaded != null) {
            new NativeAdViewBinder(this, container).onNativeAdLoaded(preloaded);
        } else {
            loadNative(adsPreference.gNative1(), new NativeAdViewLoader(this, container), new NativeAdListener(this, container));
        }
    }

    public void onNativeAdFailed(boolean small, CardView cardView, ViewVisibilityCallback callback) {
        bindNativeAd(small, cardView, callback);
    }

    /**
     * The first stored in-house app in the block's native_ad_container, then show(); with none
     * stored, hide(). The in-house ad has one size, so small changes nothing.
     */
    public void bindNativeAd(boolean small, View view, ViewVisibilityCallback callback) {
        // No stored app means the block is hidden rather than left empty.
        if (!adsPreference.isInHouseAdLoaded()) {
            callback.hide();
            return;
        }
        ViewGroup card = view.findViewById(R.id.native_ad_container);
        showInHouseAd(card);
        card.setVisibility(View.VISIBLE);
        // The loading view is looked up in the activity, not inside view.
        hideLoadingView();
        callback.show();
    }

    public void hideLoadingView() {
        findViewById(R.id.native_loading).setVisibility(View.GONE);
    }

    /** The first stored in-house app as a row (icon, name, open) that fills the parent. */
    public void showInHouseAd(ViewGroup parent) {
        // get(0) needs at least one stored app, and callers check isInHouseAdLoaded first.
        AppsDetails app = adsPreference.getMoreApps().get(0);
        // attachToRoot false, so the row is added once, by addView below.
        View row = LayoutInflater.from(this).inflate(R.layout.in_house_ad, parent, false);
        Glide.with(this).load(app.getAppIcon()).placeholder(R.drawable.bg_btn)
                .into((ImageView) row.findViewById(R.id.iv_in_house_icon));
        ((TextView) row.findViewById(R.id.tv_in_house_name)).setText(app.getAppName());
        row.setOnClickListener(v -> openLink(app.getAppUrl()));
        // Clearing first leaves the row as the only child. Whatever was in parent before is
        // dropped.
        parent.removeAllViews();
        parent.addView(row);
    }
}
