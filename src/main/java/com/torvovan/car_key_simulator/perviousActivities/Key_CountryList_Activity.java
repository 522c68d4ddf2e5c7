/*
 * Shows a fixed list of five country names in a RecyclerView driven by RadioListAdapter. When the
 * continue area is tapped with a selection made, it opens Key_ShowCountry_Activity through
 * showAdThen, passing the chosen name under the "NAME" extra; with no selection a toast asks for
 * one. Two image banners are loaded with Glide, shown or hidden by the extrapara2 preference, and
 * given click handlers built from the same AdsPrefernce. The toolbar up arrow and the system back
 * both route through showBackAdThen.
 */
package com.torvovan.car_key_simulator.perviousActivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ads.click.CarKeyMenuActivity;

import app.settingslist.RadioListAdapter;
import app.settingslist.CountryListUrlClick;
import app.settingslist.CountryListUrlClick2;

import com.carkey.remote.simulator.R;
import com.newAds2021.adsmodels.AdsPrefernce;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class Key_CountryList_Activity extends CarKeyMenuActivity {
    public Context context;
    public RecyclerView recyclerView;
    public ArrayList<String> countryNames;
    public RelativeLayout nextLayout;
    public TextView continueText;
    public RadioListAdapter countryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_list_key);

        showNativeAd(findViewById(R.id.rel_Native));
        // Both calls act on the support action bar: the up arrow and the title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Country");
        context = this;
        recyclerView = findViewById(R.id.recycler_view);
        nextLayout = findViewById(R.id.rnlNext);
        continueText = findViewById(R.id.tvContinue);
        // Fixed size lets the RecyclerView skip re-measuring itself when adapter contents change,
        // which fits this constant list.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        countryNames = new ArrayList<>();

        // These strings are passed to the next screen verbatim, so their spelling is exactly what
        // Key_ShowCountry_Activity receives.
        countryNames.add("India");
        countryNames.add("United State");
        countryNames.add("Germeny");
        countryNames.add("Pakistan");
        countryNames.add("Chaina");
        // The adapter exposes the list as items and the chosen row as selectedPosition; the
        // continue handler below reads both.
        countryAdapter = new RadioListAdapter(context, countryNames);
        recyclerView.setAdapter(countryAdapter);

        continueText.setForegroundTintList(getResources().getColorStateList(R.color.four));
        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no country has been selected yet
                int selected = countryAdapter.selectedPosition;
                // Proceeds only when a row is chosen and its text is non-empty; e.g.
                // selectedPosition 2 yields "Germeny" and continues, while -1 maps to "" and falls
                // through to the toast.
                if (!(selected != -1 ? countryAdapter.items.get(selected) : "").equals("")) {


                    showAdThen(Key_CountryList_Activity.this, new Callable() {
                        @Override
                        public Object call() {
                            Intent intent = new Intent(Key_CountryList_Activity.this, Key_ShowCountry_Activity.class);
                            // The selection is read again inside the callback because
                            // showAdThen may run it later, after the selection has changed.
                            int selectedIndex = countryAdapter.selectedPosition;
                            // Should the position be -1 by the time this runs, an empty NAME extra
                            // is sent rather than an index error.
                            intent.putExtra("NAME", selectedIndex != -1 ? countryAdapter.items.get(selectedIndex) : "");
                            startActivity(intent);
                            return null;
                        }
                    });
                } else {
                    Toast.makeText(Key_CountryList_Activity.this, "Please select country!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /* Add Banner Modulo */

        ImageView adbanner11 = (ImageView) findViewById(R.id.adbanner11);
        ImageView adbanner12 = (ImageView) findViewById(R.id.adbanner12);

        FrameLayout fl_3 = (FrameLayout) findViewById(R.id.fl_3);
        FrameLayout fl_4 = (FrameLayout) findViewById(R.id.fl_4);


        Glide.with(this)
                .asBitmap()
                .load(R.drawable.adpng3)
                .into(adbanner11);

        Glide.with(this)
                .asBitmap()
                .load(R.drawable.adpng4)
                .into(adbanner12);


        final AdsPrefernce sp = new AdsPrefernce(Key_CountryList_Activity.this);
        // A value of "0" hides both banner frames with INVISIBLE, which keeps their space so
        // surrounding views do not shift; any other value shows them.
        if (sp.extrapara2().equals("0")) {
            fl_3.setVisibility(View.INVISIBLE);
            fl_4.setVisibility(View.INVISIBLE);
        } else {
            fl_3.setVisibility(View.VISIBLE);
            fl_4.setVisibility(View.VISIBLE);
        }

        /* Banner Click */
        adbanner11.setOnClickListener(new CountryListUrlClick(this, sp));
        // Each banner gets its own click handler class, both constructed from this activity and
        // the same preference object.
        adbanner12.setOnClickListener(new CountryListUrlClick2(this, sp));

    }

    @Override
    public void onBackPressed() {
        showBackAdThen(this, new Callable() {
            @Override
            public Object call() {
                Key_CountryList_Activity.this.getOnBackPressedDispatcher().onBackPressed();
                return null;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int menuId = item.getItemId();
        // The up arrow enabled in onCreate arrives as android.R.id.home and is sent through
        // onBackPressed, so it takes the same showBackAdThen path as the system back key.
        if (menuId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
