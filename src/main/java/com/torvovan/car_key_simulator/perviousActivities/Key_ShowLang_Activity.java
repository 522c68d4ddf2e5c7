/*
 * Language-selection step that ends the setup flow. It shows the language passed in the launch
 * intent and opens a language list on tap. Once a language is present, it starts the main start
 * screen and closes the setup activities beneath it. Navigation and back presses are handed to ad
 * helpers from the base activity, with each screen change inside its callback. Six promo images
 * load with Glide, their containers follow a stored ad setting, and each image gets a click
 * handler built from that setting.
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

import app.settingslist.ShowLangUrlClick;
import app.settingslist.ShowLangUrlClick2;
import app.settingslist.ShowLangUrlClick3;
import app.settingslist.ShowLangUrlClick4;
import app.settingslist.ShowLangUrlClick5;

import com.bumptech.glide.Glide;


import com.carkey.remote.simulator.R;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.activity.CarKey_Start_Activity;

public class Key_ShowLang_Activity extends CarKeyMenuActivity {
    public TextView tv_done;
    public TextView tvName;
    public LinearLayout lnlNext;
    public LinearLayout lnlSelected;
    /**
     * Sentinel meaning no language is chosen. It differs from the "Select Language" label shown in
     * that case, so the Next check must compare strName, not the label text.
     */
    public String strName = "Unselect";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_launguage_key);

        showBannerAd(findViewById(R.id.lay_banner));
        showNativeAd(findViewById(R.id.rel_Native));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Language");

        lnlSelected = (LinearLayout) findViewById(R.id.lnlSelected);
        lnlNext = (LinearLayout) findViewById(R.id.lnlNext);
        tvName = findViewById(R.id.tvName);
        tv_done = findViewById(R.id.tv_done);

        tv_done.setForegroundTintList(getResources().getColorStateList(R.color.seven));

        Intent intent = getIntent();
        // A language can arrive only through the Lang extra. A launch without it, such as the one
        // from the country screen, keeps "Unselect" and blocks Next.
        if (intent.hasExtra("Lang")) {
            strName = intent.getStringExtra("Lang");
            tvName.setText(strName);
        } else {
            tvName.setText("Select Language");
        }

        lnlSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list opens only when showAdThen runs this callback. The null return is just
                // the lambda's result.
                showAdThen(Key_ShowLang_Activity.this, () -> {
                    Intent listIntent = new Intent(Key_ShowLang_Activity.this, Key_LanguageList_Activity.class);
                    startActivity(listIntent);
                    return null;
                });

            }
        });

        lnlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a launch with Lang = "English" passes and continues, while a launch
                // without the extra still holds "Unselect" and shows the toast.
                if (!strName.equals("Unselect")) {
                    showAdThen(Key_ShowLang_Activity.this, () -> {
                        Intent startIntent = new Intent(Key_ShowLang_Activity.this, CarKey_Start_Activity.class);
                        startActivity(startIntent);
                        // finishAffinity closes this activity and those below it in the task that
                        // share its affinity. As a result, back from the start screen does not
                        // lead into the setup screens.
                        finishAffinity();
                        return null;
                    });
                } else {
                    Toast.makeText(Key_ShowLang_Activity.this, "Please select language!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The container id here is ll_addbaner2, although the local variable keeps the name used
        // on the country screen.
        LinearLayout ll_addbaner = (LinearLayout) findViewById(R.id.ll_addbaner2);

        ImageView adbanner13 = (ImageView) findViewById(R.id.adbanner13);
        ImageView adbanner14 = (ImageView) findViewById(R.id.adbanner14);


        ImageView adbanner17 = (ImageView) findViewById(R.id.adbanner17);
        ImageView adbanner18 = (ImageView) findViewById(R.id.adbanner18);

        FrameLayout fl_12 = findViewById(R.id.fl_12);
        FrameLayout fl_11 = findViewById(R.id.fl_11);


        ImageView adbanner15 = (ImageView) findViewById(R.id.adbanner15);
        ImageView adbanner16 = (ImageView) findViewById(R.id.adbanner16);

        // Views 13 to 16 load as bitmaps and views 17 and 18 as GIFs. Note that 17 shows
        // adbanner6 and 18 shows adbanner5.
        Glide.with(this).asBitmap().load(R.drawable.adpng1).into(adbanner13);

        Glide.with(this).asBitmap().load(R.drawable.adpng2).into(adbanner14);

        Glide.with(this).asBitmap().load(R.drawable.adpng3).into(adbanner15);

        Glide.with(this).asBitmap().load(R.drawable.adpng4).into(adbanner16);

        Glide.with(this).asGif().load(R.drawable.adbanner6).into(adbanner17);

        Glide.with(this).asGif().load(R.drawable.adbanner5).into(adbanner18);

        AdsPrefernce adsPrefernce = new AdsPrefernce(this);
        int setAddVisible;
        // Any value other than "0" shows the containers. INVISIBLE keeps their layout space,
        // whereas GONE would collapse it.
        if (adsPrefernce.extrapara2().equals("0")) {
            setAddVisible = View.INVISIBLE;
        } else {
            setAddVisible = View.VISIBLE;
        }

        ll_addbaner.setVisibility(setAddVisible);
        fl_11.setVisibility(setAddVisible);
        fl_12.setVisibility(setAddVisible);


        // The view-to-click-class pairing is deliberately out of order. Keep these pairs when
        // editing.
        adbanner13.setOnClickListener(new ShowLangUrlClick4(this, adsPrefernce));
        adbanner14.setOnClickListener(new ShowLangUrlClick3(this, adsPrefernce));
        adbanner15.setOnClickListener(new ShowLangUrlClick2(this, adsPrefernce));
        adbanner16.setOnClickListener(new ShowLangUrlClick5(this, adsPrefernce));
        // The two GIF views, 17 and 18, each get a separate instance of the same click class.
        adbanner17.setOnClickListener(new ShowLangUrlClick(this, adsPrefernce));
        adbanner18.setOnClickListener(new ShowLangUrlClick(this, adsPrefernce));
    }

    @Override
    public void onBackPressed() {
        // Default back navigation runs once the ad step is done
        showBackAdThen(Key_ShowLang_Activity.this, () -> {
            Key_ShowLang_Activity.this.getOnBackPressedDispatcher().onBackPressed();
            return null;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow enabled in onCreate is intercepted. Any other item goes to the default
        // handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // Sending the up arrow through onBackPressed gives it the same ad step as the system back
        // button.
        onBackPressed();
        return true;
    }
}
