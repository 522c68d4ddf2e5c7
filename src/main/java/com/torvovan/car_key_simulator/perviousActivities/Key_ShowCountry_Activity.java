/*
 * Country-selection step of a setup flow. It shows the country name passed in the launch intent,
 * opens a country list on tap, and lets the user go on to the language screen only once a country
 * name has arrived. Both navigation clicks and the back press are handed to ad helpers inherited
 * from the base activity, and each screen change sits inside the callback passed to them. Six
 * promo images load with Glide. Their containers are shown or hidden from a stored ad setting, and
 * each image gets a click handler built from that same setting.
 */
package com.torvovan.car_key_simulator.perviousActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import ads.click.CarKeyMenuActivity;

import app.settingslist.ShowCountryUrlClick;
import app.settingslist.ShowCountryUrlClick2;
import app.settingslist.ShowCountryUrlClick3;
import app.settingslist.ShowCountryUrlClick4;
import app.settingslist.ShowCountryUrlClick5;
import app.settingslist.ShowCountryUrlClick6;

import com.bumptech.glide.Glide;


import com.carkey.remote.simulator.R;
import com.newAds2021.adsmodels.AdsPrefernce;

public class Key_ShowCountry_Activity extends CarKeyMenuActivity {
    public TextView tv_next;
    public TextView tvName;
    public LinearLayout lnlNext;
    public LinearLayout lnlSelected;
    /**
     * Sentinel meaning no country is chosen. The Next click compares against this exact text, so
     * both literals must stay identical.
     */
    public String strName = "Select Country";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_country_key);

        showBannerAd(findViewById(R.id.lay_banner));
        showNativeAd(findViewById(R.id.rel_Native));

        // Enabling the up arrow is what makes android.R.id.home reach onOptionsItemSelected below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Select Country");

        lnlSelected = (LinearLayout) findViewById(R.id.lnlSelected);
        lnlNext = (LinearLayout) findViewById(R.id.lnlNext);
        tvName = findViewById(R.id.tvName);
        tv_next = findViewById(R.id.tv_next);
        tv_next.setForegroundTintList(getResources().getColorStateList(R.color.five));

        Intent intent = getIntent();
        // A chosen country can arrive only through the NAME extra. Without it, strName keeps the
        // sentinel and Next stays blocked.
        if (intent.hasExtra("NAME")) {
            strName = intent.getStringExtra("NAME");
            tvName.setText(strName);
        } else {
            tvName.setText("Select Country");
        }

        lnlSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the list sits inside the callback, so it happens only when showAdThen
                // runs the callback. The lambda hands back null as its result.
                showAdThen(Key_ShowCountry_Activity.this, () -> {
                    Intent listIntent = new Intent(Key_ShowCountry_Activity.this, Key_CountryList_Activity.class);
                    startActivity(listIntent);
                    return null;
                });
            }
        });

        lnlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gate uses the stored string, not the label. For example, a launch with NAME
                // = "India" passes, while a launch without the extra still holds "Select Country"
                // and ends in the toast.
                if (!strName.equals("Select Country")) {
                    showAdThen(Key_ShowCountry_Activity.this, () -> {

                        // The chosen country is not forwarded. The language screen starts with no
                        // extras, so it opens in its own unselected state.
                        Intent langIntent = new Intent(Key_ShowCountry_Activity.this, Key_ShowLang_Activity.class);
                        startActivity(langIntent);
                        return null;
                    });
                } else {
                    Toast.makeText(Key_ShowCountry_Activity.this, "Please select country!!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        LinearLayout ll_addbaner = (LinearLayout) findViewById(R.id.ll_addbaner);

        ImageView adbanner5 = (ImageView) findViewById(R.id.adbanner5);
        ImageView adbanner6 = (ImageView) findViewById(R.id.adbanner6);
        ImageView adbanner7 = (ImageView) findViewById(R.id.adbanner7);
        ImageView adbanner8 = (ImageView) findViewById(R.id.adbanner8);
        ImageView adbanner9 = (ImageView) findViewById(R.id.adbanner9);
        ImageView adbanner10 = (ImageView) findViewById(R.id.adbanner10);

        FrameLayout fl_10 = (FrameLayout) findViewById(R.id.fl_10);
        FrameLayout fl_9 = (FrameLayout) findViewById(R.id.fl_9);

        // The first four ImageViews load as GIFs and the last two as bitmaps. The drawables
        // do not match the view numbers by index, for example adbanner5 shows adbanner3.
        Glide.with(this).asGif().load(R.drawable.adbanner3).into(adbanner5);

        Glide.with(this).asGif().load(R.drawable.adbanner4).into(adbanner6);

        Glide.with(this).asGif().load(R.drawable.adbanner5).into(adbanner7);

        Glide.with(this).asGif().load(R.drawable.adbanner6).into(adbanner8);

        Glide.with(this).asBitmap().load(R.drawable.adpng1).into(adbanner9);

        Glide.with(this).asBitmap().load(R.drawable.adpng2).into(adbanner10);

        AdsPrefernce adsPrefernce = new AdsPrefernce(this);
        int setAddVisible;
        // Any value other than "0" shows the promo containers. INVISIBLE, unlike GONE, keeps their
        // layout space while hidden.
        if (adsPrefernce.extrapara2().equals("0")) {
            setAddVisible = View.INVISIBLE;
        } else {
            setAddVisible = View.VISIBLE;
        }

        ll_addbaner.setVisibility(setAddVisible);
        fl_9.setVisibility(setAddVisible);
        fl_10.setVisibility(setAddVisible);

        // Every click handler gets this activity and the same AdsPrefernce instance that decided
        // the visibility above.
        adbanner5.setOnClickListener(new ShowCountryUrlClick6(this, adsPrefernce));
        adbanner6.setOnClickListener(new ShowCountryUrlClick5(this, adsPrefernce));
        adbanner7.setOnClickListener(new ShowCountryUrlClick(this, adsPrefernce));
        adbanner8.setOnClickListener(new ShowCountryUrlClick2(this, adsPrefernce));
        adbanner9.setOnClickListener(new ShowCountryUrlClick3(this, adsPrefernce));
        adbanner10.setOnClickListener(new ShowCountryUrlClick4(this, adsPrefernce));
    }

    @Override
    public void onBackPressed() {
        // Default back navigation runs once the ad step is done
        showBackAdThen(this, () -> {
            Key_ShowCountry_Activity.this.getOnBackPressedDispatcher().onBackPressed();
            return null;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here. Any other item falls through to the default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // Routing the up arrow through onBackPressed makes it take the same ad step as the system
        // back button.
        onBackPressed();
        return true;
    }

}
