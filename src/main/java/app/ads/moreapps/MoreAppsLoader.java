/*
 * A Runnable that MoreAppsView posts with a delay. When it runs, it hides both shimmer
 * placeholders, shows the RecyclerView, and fills it with the view's apps list in a horizontal
 * list.
 */
package app.ads.moreapps;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.moreapps.adapter.MoreAppsAdapter;

public class MoreAppsLoader implements Runnable {

    public final MoreAppsView moreAppsView;

    public MoreAppsLoader(MoreAppsView moreAppsView) {
        this.moreAppsView = moreAppsView;
    }

    @Override
    public void run() {

        // Both shimmers are hidden whichever one MoreAppsView had shown, and the list becomes
        // visible in the same step.
        moreAppsView.shimmerGrid.setVisibility(View.GONE);
        moreAppsView.shimmerLinear.setVisibility(View.GONE);
        moreAppsView.recyclerView.setVisibility(View.VISIBLE);

        // The adapter gets the fixed strings "linear" and "dark", the value 0, the three static
        // style fields of MoreAppsView, and null. The static fields are read when this runs, so
        // any value assigned before then is the one used, and an unassigned field is null.
        RecyclerView.Adapter adapter = new MoreAppsAdapter(moreAppsView.context,
                moreAppsView.apps,
                "linear",
                "dark",
                0,
                MoreAppsView.iconDrawable,
                MoreAppsView.itemGap,
                MoreAppsView.dividerDrawable,
                null);
        // The list scrolls horizontally and is not reversed, so the first app is leftmost.
        LinearLayoutManager rvlayoutmanager = new LinearLayoutManager(moreAppsView.context, RecyclerView.HORIZONTAL, false);
        moreAppsView.recyclerView.setLayoutManager(rvlayoutmanager);
        moreAppsView.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A new adapter and layout manager are set on each run, replacing whatever the
        // RecyclerView held before.
        moreAppsView.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
