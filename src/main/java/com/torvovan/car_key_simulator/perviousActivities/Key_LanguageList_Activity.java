/*
 * Lets the user pick one of three language names from a RecyclerView driven by RadioListAdapter.
 * Tapping the continue area with a choice made opens Key_ShowLang_Activity through showAdThen,
 * passing that name as the "Lang" extra; with no choice a toast asks for one. Two GIF banners and
 * one bitmap image are loaded with Glide, and their containers are shown or hidden together by the
 * extrapara2 preference. Each image gets its own click handler, and the toolbar up arrow and the
 * system back both go through showBackAdThen.
 */
package com.torvovan.car_key_simulator.perviousActivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ads.click.CarKeyMenuActivity;

import app.settingslist.LanguageListUrlClick;
import app.settingslist.LanguageListUrlClick2;
import app.settingslist.LanguageListUrlClick3;
import app.settingslist.RadioListAdapter;

import com.carkey.remote.simulator.R;
import com.newAds2021.adsmodels.AdsPrefernce;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class Key_LanguageList_Activity extends CarKeyMenuActivity {
    public Context context;
    public RecyclerView recyclerView;
    public ArrayList<String> languageNames;
    public RadioListAdapter languageAdapter;
    public RelativeLayout nextLayout;
    public TextView continueText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launguage_list_key);

        showNativeAd(findViewById(R.id.rel_Native));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(" Select Language");
        context = this;
        recyclerView = findViewById(R.id.recycler_view);

        nextLayout = findViewById(R.id.rnlNext);
        continueText = findViewById(R.id.tvContinue);
        // The continue label is tinted from a color resource once at creation; nothing in this
        // screen changes the tint when a language is chosen.
        continueText.setForegroundTintList(getResources().getColorStateList(R.color.six));
        // Fixed size lets the RecyclerView skip re-measuring itself on adapter changes, which
        // suits this constant three-item list.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        languageNames = new ArrayList<>();
        // Each string is sent on unchanged as the Lang extra, so the spelling here is exactly what
        // the next screen gets.
        languageNames.add("English");
        languageNames.add("Hindi");
        languageNames.add("Gujrati");
        languageAdapter = new RadioListAdapter(context, languageNames);
        recyclerView.setAdapter(languageAdapter);

        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // -1 means no language has been selected yet
                int selected = languageAdapter.selectedPosition;
                // Example: with selectedPosition 1 the item is "Hindi", which is non-empty, so the
                // showAdThen path runs; with -1 the expression yields "" and the toast shows.
                if (!(selected != -1 ? languageAdapter.items.get(selected) : "").equals("")) {


                    showAdThen(Key_LanguageList_Activity.this, new Callable() {
                        @Override
                        public Object call() {
                            Intent intent = new Intent(Key_LanguageList_Activity.this, Key_ShowLang_Activity.class);
                            // The position is read again here rather than captured from the click,
                            // so it reflects the adapter's selection at the moment the callback
                            // runs.
                            int selectedIndex = languageAdapter.selectedPosition;
                            intent.putExtra("Lang", selectedIndex != -1 ? languageAdapter.items.get(selectedIndex) : "");  // pass the selected item put as the Lang Key


                            startActivity(intent);
                            return null;
                        }
                    });
                } else {
                    Toast.makeText(Key_LanguageList_Activity.this, "Please select language!!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        /* Add Banner Modulo */

        LinearLayout ll_addbaner3 = (LinearLayout) findViewById(R.id.ll_addbaner3);

        // These three image views and the two frames below must all exist in the layout, since
        // each is used without a null check; their visibility follows the preference check further
        // down.
        ImageView adbanner19 = (ImageView) findViewById(R.id.adbanner19);
        ImageView adbanner20 = (ImageView) findViewById(R.id.adbanner20);
        ImageView adjpg1 = (ImageView) findViewById(R.id.adjpg1);

        FrameLayout fl_7 = (FrameLayout) findViewById(R.id.fl_7);
        FrameLayout fl_8 = (FrameLayout) findViewById(R.id.fl_8);

        // The two banners load as GIFs while the jpg loads as a bitmap; each chain ends with
        // into() given the target view.
        Glide.with(this)
                .asGif()
                .load(R.drawable.adbanner6)
                .into(adbanner19);

        Glide.with(this)
                .asGif()
                .load(R.drawable.adbanner7)
                .into(adbanner20);

        Glide.with(this)
                .asBitmap()
                .load(R.drawable.adjpg1)
                .into(adjpg1);


        final AdsPrefernce sp = new AdsPrefernce(Key_LanguageList_Activity.this);
        // A value of "0" hides the banner row and both frames with INVISIBLE, keeping their space
        // in the layout; any other value shows all three.
        if (sp.extrapara2().equals("0")) {
            ll_addbaner3.setVisibility(View.INVISIBLE);

            fl_7.setVisibility(View.INVISIBLE);
            fl_8.setVisibility(View.INVISIBLE);
        } else {
            ll_addbaner3.setVisibility(View.VISIBLE);

            fl_7.setVisibility(View.VISIBLE);
            fl_8.setVisibility(View.VISIBLE);
        }

        /* Banner Click */
        adbanner19.setOnClickListener(new LanguageListUrlClick(this, sp));
        // The second GIF banner is paired with LanguageListUrlClick3 and the bitmap image with
        // LanguageListUrlClick2; every handler receives this activity and the shared preference
        // object.
        adbanner20.setOnClickListener(new LanguageListUrlClick3(this, sp));
        adjpg1.setOnClickListener(new LanguageListUrlClick2(this, sp));

    }

    @Override
    public void onBackPressed() {
        // Navigation back goes through showBackAdThen, and the callback's dispatcher call runs only
        // after it.
        showBackAdThen(this, new Callable() {
            @Override
            public Object call() {
                Key_LanguageList_Activity.this.getOnBackPressedDispatcher().onBackPressed();
                return null;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int menuId = item.getItemId();
        // The up arrow enabled in onCreate reaches here as android.R.id.home and is sent through
        // onBackPressed, so it takes the same showBackAdThen path as the system back key.
        if (menuId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
