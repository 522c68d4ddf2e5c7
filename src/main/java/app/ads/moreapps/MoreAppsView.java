/*
 * Replaces the contents of the given container with the more-apps layout and chooses what to show
 * from stored preferences. If in-house ads are marked loaded, it reads the apps list and posts a
 * MoreAppsLoader to swap the placeholder for the list one second later. The linear shimmer shows
 * during that wait only when the network is available. Otherwise the shimmers and the list are
 * hidden.
 */
package app.ads.moreapps;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.carkey.remote.simulator.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.adsmodels.AppsDetails;
import com.newAds2021.adsmodels.ConstantAds;

import java.util.List;

import app.ads.AdManager;

public class MoreAppsView {

    /**
     * The static style fields are shared by every instance and read by MoreAppsLoader when it
     * runs; they stay null or 0 unless assigned.
     */
    public static Drawable iconDrawable;
    public static int itemGap;
    public static Drawable dividerDrawable;
    public LinearLayout root;
    /**
     * This list is filled only when in-house ads are loaded; otherwise it stays null and no loader
     * is posted.
     */
    public List<AppsDetails> apps;
    public Context context;
    public RecyclerView recyclerView;
    public ViewGroup parent;
    public ShimmerFrameLayout shimmerGrid, shimmerLinear;

    public MoreAppsView(Context context, String theme, ViewGroup container) {
        this.context = context;
        this.parent = container;
        // The container is cleared first, so building this view twice on one container leaves only
        // one layout.
        container.removeAllViews();
        // The layout is inflated against the parent without attaching, so it gets the parent's
        // layout params, and then it is added explicitly.
        root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_more_apps, parent, false);
        container.addView(root);

        TextView btnViewAllApps = root.findViewById(R.id.tv_seemore);
        LinearLayout appsHeader = root.findViewById(R.id.ll_moreApps);
        recyclerView = root.findViewById(R.id.rvapps);
        shimmerGrid = root.findViewById(R.id.shimmerGrid);
        shimmerLinear = root.findViewById(R.id.shimmerLinear);


        AdsPrefernce adspreference = new AdsPrefernce(context);
        // Without network, the shimmers keep their visibility from the layout even if in-house ads
        // are loaded; the loader still hides them later.
        if (AdManager.isNetworkAvailable(context)) {
            if (adspreference.isInHouseAdLoaded()) {
                shimmerGrid.setVisibility(View.GONE);
                shimmerLinear.setVisibility(View.VISIBLE);
            }
        }
        // The list stays hidden until MoreAppsLoader runs, whichever branch follows.
        recyclerView.setVisibility(View.GONE);
        if (adspreference.isInHouseAdLoaded()) {
            apps = adspreference.getMoreApps();
            // A Handler created with no arguments uses the constructing thread's Looper. The
            // loader runs 1000 ms later and reads apps, the views and context through this object.
            new Handler().postDelayed(new MoreAppsLoader(this), 1000);
        } else {
            shimmerGrid.setVisibility(View.GONE);
            shimmerLinear.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        // A global flag in ConstantAds: only the exact string "light" sets it to true, so "Light"
        // gives false. A null theme throws here.
        ConstantAds.isLightTheme = theme.equals("light");
    }
}
