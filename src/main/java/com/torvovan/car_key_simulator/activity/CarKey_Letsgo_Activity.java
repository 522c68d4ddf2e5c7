/*
 * Intermediate screen between the start menu and the key grid. It shows a native ad, a more-apps
 * strip and three in-house ad images loaded with Glide. Their containers are hidden when the ad
 * preference's extrapara2 is "0". Each ad image gets a click listener built from this activity and
 * the same AdsPrefernce. onGetStartClick runs showAdThen and then opens the key grid while
 * finishing this screen, and the back key goes through showBackAdThen before normal dispatch.
 */
package com.torvovan.car_key_simulator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.moreapps.MoreAppsView;
import ads.click.CarKeyMenuActivity;
import ads.click.LetsGoAdBannerClickListener;
import ads.click.LetsGoAdLinkClickListener;
import ads.click.LetsGoAdPopupClickListener;
import com.bumptech.glide.Glide;

import com.carkey.remote.simulator.R;
import com.newAds2021.adsmodels.AdsPrefernce;

import java.util.concurrent.Callable;

public class CarKey_Letsgo_Activity extends CarKeyMenuActivity {
    public ImageView goButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_lets_go_carkey);
        showNativeAd(findViewById(R.id.rel_Native));

        new MoreAppsView(this, "dark", (ViewGroup) findViewById(R.id.lay_more_main));
        // These are static settings of MoreAppsView. They are assigned after this instance is
        // constructed, so they belong to the class rather than to this one view.
        MoreAppsView.dividerDrawable=getResources().getDrawable(R.drawable.bg_btn2);
        MoreAppsView.itemGap=getResources().getColor(R.color.black);
        MoreAppsView.iconDrawable=getResources().getDrawable(R.drawable.bg_btn);

        goButton = (ImageView) findViewById(R.id.iv_go);
        goButton.setOnTouchListener(buttonTouchListener);



        ImageView bannerImage = (ImageView) findViewById(R.id.adbanner25);
        ImageView linkImage = (ImageView) findViewById(R.id.adbanner26);
        ImageView popupImage = (ImageView) findViewById(R.id.adbanner27);
        FrameLayout flHeader = (FrameLayout) findViewById(R.id.fl_15);
        FrameLayout flFooter = (FrameLayout) findViewById(R.id.fl_16);
        RelativeLayout rlInHouseAd = (RelativeLayout) findViewById(R.id.rl_ad2);

        // The first two images load as animated GIFs and the third as a static bitmap.
        Glide.with(this).asGif().load(R.drawable.adbanner2).into(bannerImage);
        Glide.with(this).asGif().load(R.drawable.adbanner4).into(linkImage);
        Glide.with(this).asBitmap().load(R.drawable.adbigbanner1).into(popupImage);
        final AdsPrefernce pref = new AdsPrefernce(this);
        // INVISIBLE, not GONE, so the hidden header, footer and ad container keep their layout
        // space; the main screen uses GONE for its ad rows instead.
        int visibility = (pref.extrapara2().equals("0")) ? View.INVISIBLE : View.VISIBLE;
        flHeader.setVisibility(visibility);
        flFooter.setVisibility(visibility);
        rlInHouseAd.setVisibility(visibility);

        bannerImage.setOnClickListener(new LetsGoAdBannerClickListener(this, pref));
        linkImage.setOnClickListener(new LetsGoAdLinkClickListener(this, pref));

        popupImage.setOnClickListener(new LetsGoAdPopupClickListener(this, pref));

    }
    @Override
    public void onBackPressed() {
        showBackAdThen(this, new Callable() {
            public Void call() {
                CarKey_Letsgo_Activity.this.getOnBackPressedDispatcher().onBackPressed();
                return null;
            }
        });
    }

    public void onGetStartClick(View view) {
        // The clicked view is ignored. The navigation to the key grid and the finish of this
        // screen happen only inside the callback handed to showAdThen.
        showAdThen(CarKey_Letsgo_Activity.this, new Callable() {
            public Boolean call() {

                    CarKey_Letsgo_Activity.this.startActivity(new Intent(CarKey_Letsgo_Activity.this, CarKey_Main_Activity.class));
                    CarKey_Letsgo_Activity.this.finish();

                return null;
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        // Loaded anew on every onStart, so the go button's fall-down replays whenever the screen
        // returns to view.
        Animation fallDown = AnimationUtils.loadAnimation(this, R.anim.item_animation_fall_down);
        goButton.setAnimation(fallDown);
    }
}
