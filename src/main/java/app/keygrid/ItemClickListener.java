/*
 * Handles a tap on a grid thumbnail. If the adapter's activity is a CarKey_Main_Activity, it calls
 * showAdThen with a LaunchCarCallable that wraps this listener. Any other activity type ignores
 * the tap.
 */
package app.keygrid;

import android.app.Activity;
import android.view.View;

import com.torvovan.car_key_simulator.activity.CarKey_Main_Activity;

public class ItemClickListener implements View.OnClickListener {
    public final KeyGridAdapter adapter;
    public final int position;

    public ItemClickListener(KeyGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Activity myactivity = adapter.activity;
        if (myactivity instanceof CarKey_Main_Activity) {

            ((CarKey_Main_Activity) myactivity).showAdThen(adapter.activity, new LaunchCarCallable(this));

        }
    }
}
