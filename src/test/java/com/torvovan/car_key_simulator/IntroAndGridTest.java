/*
 * Covers the intro screen and the grid of car keys. The intro's in-house apps list, shimmer
 * placeholders and banners change with the stored config and apps list, which each test sets up
 * first through AppTest. The grid tests check the adapter's count, names and text colours. They
 * also check that tapping an item asks for the right car screen with its image name, and that back
 * from the grid goes to the exit screen.
 */
package com.torvovan.car_key_simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.carkey.remote.simulator.R;
import com.torvovan.car_key_simulator.activity.Alfa_Giulia_Activity;
import com.torvovan.car_key_simulator.activity.CarKey_Exit_Activity;
import com.torvovan.car_key_simulator.activity.CarKey_Letsgo_Activity;
import com.torvovan.car_key_simulator.activity.CarKey_Main_Activity;
import com.torvovan.car_key_simulator.activity.Tesla_Model_S_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Intro and key grid. */
public class IntroAndGridTest extends AppTest {

    static CarKey_Letsgo_Activity intro() {
        return Device.start(new Intent(Device.app(), CarKey_Letsgo_Activity.class));
    }

    static CarKey_Main_Activity grid() {
        return Device.start(new Intent(Device.app(), CarKey_Main_Activity.class));
    }

    @Test
    public void introShowsInHouseAppsAndBannersThenGoOpensTheGrid() {
        // Ads off, with the apps list stored before the intro is built.
        storeConfig("showAds", false);
        storeApps();
        // Only create() runs at first, so the shimmer can be seen in place of the still-hidden
        // apps list.
        ActivityController<CarKey_Letsgo_Activity> screen = Robolectric.buildActivity(CarKey_Letsgo_Activity.class).create();
        CarKey_Letsgo_Activity intro = screen.get();
        View list = intro.findViewById(R.id.rvapps);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.shimmerLinear).getVisibility());
        screen.start().postCreate(null).resume().visible();
        // After 1000 ms the list replaces the shimmer.
        Device.pass(1000);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.shimmerLinear).getVisibility());
        TextView name = intro.findViewById(R.id.tv_app_name);
        assertEquals("Fuel Log", name.getText().toString());
        ((View) name.getParent()).performClick();
        assertEquals("https://example.com/fuel-log", Device.nextIntent().getDataString());

        ImageView gif = intro.findViewById(R.id.adbanner25);
        ImageView bitmap = intro.findViewById(R.id.adbanner27);
        // The banner images load asynchronously: one as a GIF and one as a bitmap.
        until(() -> gif.getDrawable() instanceof GifDrawable && bitmap.getDrawable() instanceof BitmapDrawable);
        // All three banners open the promo URL stored as extraPara3.
        for (int banner : new int[] {R.id.adbanner25, R.id.adbanner26, R.id.adbanner27}) {
            intro.findViewById(banner).performClick();
            assertEquals("https://example.com/promo", Device.nextIntent().getDataString());
        }

        // Go starts the grid and finishes the intro.
        intro.goButton.performClick();
        assertTrue(Device.next() instanceof CarKey_Main_Activity);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introWithoutInHouseAppsOrPromoHidesThem() {
        // extraPara2 "0" and no stored apps list.
        storeConfig("showAds", false, "extraPara2", "0");
        CarKey_Letsgo_Activity intro = intro();
        // With no apps, the list and both shimmers are GONE.
        for (int view : new int[] {R.id.rvapps, R.id.shimmerGrid, R.id.shimmerLinear}) {
            assertEquals(View.GONE, intro.findViewById(view).getVisibility());
        }
        // The promo frames are INVISIBLE, so they keep their layout space.
        for (int view : new int[] {R.id.fl_15, R.id.fl_16, R.id.rl_ad2}) {
            assertEquals(View.INVISIBLE, intro.findViewById(view).getVisibility());
        }
    }

    @Test
    public void gridListsTheKeysAndOpensTheTappedCar() {
        CarKey_Main_Activity main = grid();
        GridView grid = main.gridView;
        // One adapter entry per car key.
        assertEquals(22, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("Alfa Giulia", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("Aston Ventage", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        View ninth = grid.getAdapter().getView(8, null, grid);
        // The test expects colour "one" at position 8, "three" at position 9 and "eight" at
        // position 7.
        assertEquals(main.getColor(R.color.one), ((TextView) ninth.findViewById(R.id.tv_name)).getCurrentTextColor());
        assertEquals(main.getColor(R.color.three), ((TextView) grid.getAdapter().getView(9, null, grid)
                .findViewById(R.id.tv_name)).getCurrentTextColor());
        assertEquals(main.getColor(R.color.eight), ((TextView) grid.getAdapter().getView(7, null, grid)
                .findViewById(R.id.tv_name)).getCurrentTextColor());

        // The intent names the car's activity and its image file: "alfa-giulia.jpg" at position 0
        // and "tesla-model-s.jpg" at position 21.
        first.findViewById(R.id.image_view).performClick();
        Intent car = Device.nextIntent();
        assertEquals(Alfa_Giulia_Activity.class.getName(), car.getComponent().getClassName());
        assertEquals("alfa-giulia.jpg", car.getStringExtra("name"));
        grid.getAdapter().getView(21, null, grid).findViewById(R.id.image_view).performClick();
        car = Device.nextIntent();
        assertEquals(Tesla_Model_S_Activity.class.getName(), car.getComponent().getClassName());
        assertEquals("tesla-model-s.jpg", car.getStringExtra("name"));

        // Back from the grid opens the exit screen and finishes the grid.
        main.onBackPressed();
        assertTrue(Device.next() instanceof CarKey_Exit_Activity);
        assertTrue(main.isFinishing());
    }

    @Test
    public void gridHidesItsBannerRowsWhenExtraPara2IsZero() {
        // extraPara2 "0" hides both banner rows entirely (GONE).
        storeConfig("showAds", false, "extraPara2", "0");
        CarKey_Main_Activity main = grid();
        assertEquals(View.GONE, main.findViewById(R.id.ll_addbaner_home).getVisibility());
        assertEquals(View.GONE, ((LinearLayout) main.findViewById(R.id.ll_addbaner)).getVisibility());
    }
}
