/*
 * Walks the first-run screens under Robolectric: privacy policy, then country, then language, then
 * the start screen. Each test starts an activity through Device, clicks its views, and checks the
 * next activity started, the latest toast, or whether a screen is finishing. The asserts show two
 * rules: tapping Next with nothing selected shows a toast and starts nothing, and leaving a screen
 * by the up arrow or back finishes it only after idle().
 */
package com.torvovan.car_key_simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.carkey.remote.simulator.R;
import com.torvovan.car_key_simulator.activity.CarKey_Start_Activity;
import com.torvovan.car_key_simulator.perviousActivities.Key_CountryList_Activity;
import com.torvovan.car_key_simulator.perviousActivities.Key_LanguageList_Activity;
import com.torvovan.car_key_simulator.perviousActivities.Key_ShowCountry_Activity;
import com.torvovan.car_key_simulator.perviousActivities.Key_ShowLang_Activity;
import com.torvovan.car_key_simulator.perviousActivities.Privacy_Policy_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The privacy, country and language steps. */
public class SetupFlowTest extends AppTest {

    /**
     * Returns a child view of a list row. The row must already be laid out, because
     * findViewHolderForAdapterPosition gives null for a position with no bound view holder, and
     * the chained call then throws a NullPointerException. Positions are 0-based adapter
     * positions.
     */
    static View row(RecyclerView list, int position, int view) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
    }

    @Test
    public void setupPicksACountryAndALanguageThenOpensTheStartScreen() {
        Privacy_Policy_Activity privacy = Device.start(new Intent(Device.app(), Privacy_Policy_Activity.class));
        privacy.findViewById(R.id.btn_continue).performClick();

        Key_ShowCountry_Activity country = Device.next();
        country.lnlNext.performClick();
        assertEquals("Please select country!!", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the empty Next must start no activity at all.
        assertNull(Device.nextIntent());
        country.lnlSelected.performClick();
        Key_CountryList_Activity countries = Device.next();
        countries.nextLayout.performClick();
        assertEquals("Please select country!!", ShadowToast.getTextOfLatestToast());
        // Tapping the radio button of the third row (index 2) selects it. The name checked below
        // comes from that row.
        row(countries.recyclerView, 2, R.id.radio_button).performClick();
        countries.nextLayout.performClick();
        Key_ShowCountry_Activity picked = Device.next();
        // The chosen name comes back both as the "NAME" extra of the new country screen and as its
        // displayed text.
        assertEquals("Germeny", picked.getIntent().getStringExtra("NAME"));
        assertEquals("Germeny", picked.tvName.getText().toString());
        picked.lnlNext.performClick();

        Key_ShowLang_Activity language = Device.next();
        language.lnlNext.performClick();
        assertEquals("Please select language!!", ShadowToast.getTextOfLatestToast());
        language.lnlSelected.performClick();
        Key_LanguageList_Activity languages = Device.next();
        languages.nextLayout.performClick();
        assertEquals("Please select language!!", ShadowToast.getTextOfLatestToast());
        // This tap is on the row's label, not its radio button, and it still selects row 1.
        row(languages.recyclerView, 1, R.id.label).performClick();
        languages.nextLayout.performClick();
        Key_ShowLang_Activity pickedLanguage = Device.next();
        assertEquals("Hindi", pickedLanguage.tvName.getText().toString());
        pickedLanguage.lnlNext.performClick();

        assertTrue(Device.next() instanceof CarKey_Start_Activity);
        // Opening the start screen also finishes the language screen, so back cannot return to it.
        assertTrue(pickedLanguage.isFinishing());
    }

    @Test
    public void onlyTheLastTappedRowIsChecked() {
        Key_CountryList_Activity countries = Device.start(new Intent(Device.app(), Key_CountryList_Activity.class));
        // A tap on the label of row 0 must check that row's radio button.
        row(countries.recyclerView, 0, R.id.label).performClick();
        idle();
        assertTrue(((RadioButton) row(countries.recyclerView, 0, R.id.radio_button)).isChecked());
        row(countries.recyclerView, 1, R.id.radio_button).performClick();
        idle();
        // After the tap on row 1, the adapter's selectedPosition moves to 1, and row 0's button is
        // cleared. So at most one row is checked at a time.
        assertEquals(1, countries.countryAdapter.selectedPosition);
        assertFalse(((RadioButton) row(countries.recyclerView, 0, R.id.radio_button)).isChecked());
        assertTrue(((RadioButton) row(countries.recyclerView, 1, R.id.radio_button)).isChecked());
    }

    @Test
    public void upArrowAndBackLeaveThroughTheAdStep() {
        Key_ShowCountry_Activity country = Device.start(new Intent(Device.app(), Key_ShowCountry_Activity.class));
        storeConfig();
        // The up arrow does not finish the screen at once. It finishes only after idle() runs the
        // queued work, which the test name ties to an ad step. storeConfig() runs first so that
        // step has a config to read.
        shadowOf(country).clickMenuItem(android.R.id.home);
        assertFalse(country.isFinishing());
        idle();
        assertTrue(country.isFinishing());

        Key_LanguageList_Activity languages = Device.start(new Intent(Device.app(), Key_LanguageList_Activity.class));
        // Back on the list screen follows the same two-stage pattern: still open right after the
        // call, finishing after idle().
        languages.onBackPressed();
        assertFalse(languages.isFinishing());
        idle();
        assertTrue(languages.isFinishing());
    }
}
