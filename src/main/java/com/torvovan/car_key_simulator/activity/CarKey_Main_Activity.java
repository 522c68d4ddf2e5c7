/*
 * Key-selection screen. It walks the "thumbs" asset folder, collects the entry names into
 * fileNames, logs them, and hands that list to a KeyGridAdapter shown in a grid with a fall-down
 * layout animation. Three in-house ad images are loaded with Glide and wired to click listeners
 * that share one AdsPrefernce. Their two rows are removed from the layout when extrapara2 is "0".
 * The back key runs showBackAdThen and then opens the exit screen, finishing this one.
 */
package com.torvovan.car_key_simulator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.keygrid.KeyGridAdapter;
import ads.click.CarKeyMenuActivity;
import ads.click.MainAdBannerClickListener;
import ads.click.MainAdLinkClickListener;
import ads.click.MainAdPopupClickListener;
import com.bumptech.glide.Glide;

import com.carkey.remote.simulator.R;
import com.newAds2021.adsmodels.AdsPrefernce;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class CarKey_Main_Activity extends CarKeyMenuActivity {

    public GridView gridView;

    /**
     * Filled by listAssets with bare entry names, not paths, and then handed to the grid adapter.
     */
    public ArrayList<String> fileNames = new ArrayList<>();

    // collects asset names depth-first; returns false once a folder cannot be listed
    public final boolean listAssets(String assetPath) {
        String[] list;
        try {
            list = getAssets().list(assetPath);
        } catch (IOException e) {
            return false;
        }

        // AssetManager.list returns an empty array for a file, so a leaf ends the recursion with
        // true. Example: if thumbs holds a.jpg and b.jpg, each is listed as "thumbs/a.jpg" or
        // "thumbs/b.jpg", returns nothing, and "a.jpg" then "b.jpg" are added.
        if (list.length > 0) {

            for (String subDir : list) {
                if (!listAssets(assetPath + "/" + subDir)) {
                    return false;
                }
                // A name is added only after its own subtree, so a subfolder's name follows its
                // contents. A name used in two folders appears twice. Names collected before a
                // listing fails stay in the list.
                fileNames.add(subDir);
            }
        } else {
            return true;
        }
        return true;

    }
    @Override
    public void onBackPressed() {
        showBackAdThen(this, new Callable() {
            public Void call() {

                    CarKey_Main_Activity.this.startActivity(new Intent(CarKey_Main_Activity.this, CarKey_Exit_Activity.class));
                    CarKey_Main_Activity.this.finish();

                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_carkey);
        showNativeAd(findViewById(R.id.rel_Native));

        gridView = (GridView) findViewById(R.id.grid_view);
        KeyGridAdapter keyAdapter;

        // The boolean result is ignored, so a partial list left by a failed listing is still
        // shown.
        listAssets("thumbs");
        for (int i = 0; i < fileNames.size(); i++) {
            Log.e("name", fileNames.get(i));
        }
        // The adapter receives the same list object that listAssets filled; its second argument is
        // null.
        keyAdapter = new KeyGridAdapter(this,null,fileNames);
        gridView.setAdapter(keyAdapter);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down);
        gridView.setLayoutAnimation(controller);

        ImageView bannerImage = (ImageView) findViewById(R.id.adjpg_1);
        ImageView popupImage = (ImageView) findViewById(R.id.image_view1);
        ImageView linkImage = (ImageView) findViewById(R.id.image_view);
        LinearLayout homeBannerRow = (LinearLayout) findViewById(R.id.ll_addbaner_home);
        LinearLayout bannerRow = (LinearLayout) findViewById(R.id.ll_addbaner);

        Glide.with(this).asBitmap().load(R.drawable.adjpg1).into(bannerImage);
        Glide.with(this).asBitmap().load(R.drawable.a1).into(popupImage);
        Glide.with(this).asBitmap().load(R.drawable.a2).into(linkImage);
        AdsPrefernce pref = new AdsPrefernce(this);
        // GONE removes both ad rows from the layout entirely when extrapara2 is "0"; any other
        // value shows them.
        final int visibility = (pref.extrapara2().equals("0")) ? View.GONE : View.VISIBLE;
        homeBannerRow.setVisibility(visibility);
        bannerRow.setVisibility(visibility);
        bannerImage.setOnClickListener(new MainAdBannerClickListener(this, pref));
        popupImage.setOnClickListener(new MainAdPopupClickListener(this, pref));
        linkImage.setOnClickListener(new MainAdLinkClickListener(this, pref));

    }


}
