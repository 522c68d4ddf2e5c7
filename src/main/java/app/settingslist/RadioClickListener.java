package app.settingslist;

import android.view.View;

/**
 * Set on a row's radio button and on its label: a tap selects the row whose position is tagged on
 * the tapped view, and the list redraws so only that row shows as checked.
 */
public class RadioClickListener implements View.OnClickListener {
    public final RadioListAdapter adapter;

    public RadioClickListener(RadioListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer position. A missing tag or another type throws here.
        adapter.selectedPosition = (Integer) view.getTag();
        // Every row is redrawn, so the earlier selection unchecks.
        adapter.notifyDataSetChanged();
    }
}
