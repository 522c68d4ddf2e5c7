/*
 * Feeds a RecyclerView the stored in-house apps. The view asks getItemCount for the row count and
 * builds rows through onCreateViewHolder, whose holder finds the icon and name views once.
 * onBindViewHolder then fills a holder by position from the list, using the placeholder, colour
 * and background the constructor kept.
 */
package app.ads.moreapps.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.carkey.remote.simulator.R;
import com.newAds2021.adsmodels.AppsDetails;

import java.util.List;

/**
 * One row per stored in-house app: its icon and name; a tap opens the app's link. The list is
 * always a plain row, so the layout, theme, span and font arguments change nothing here.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppHolder> {
    public final Context context;
    public final List<AppsDetails> apps;
    public final Drawable iconPlaceholder;
    public final int textColor;
    public final Drawable rowBackground;

    public MoreAppsAdapter(Context context, List<AppsDetails> apps, String layout, String theme, int span,
                           Drawable iconPlaceholder, int textColor, Drawable rowBackground, Typeface font) {
        this.context = context;
        this.apps = apps;
        this.iconPlaceholder = iconPlaceholder;
        this.textColor = textColor;
        this.rowBackground = rowBackground;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return apps != null ? apps.size() : 0;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new AppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        // RecyclerView keeps position below getItemCount, so a null list never reaches this line.
        AppsDetails app = apps.get(position);
        // Background and colour are set on every bind because holders are recycled between rows.
        holder.itemView.setBackground(rowBackground);
        holder.name.setText(app.getAppName());
        holder.name.setTextColor(textColor);
        Glide.with(context).load(app.getAppIcon()).placeholder(iconPlaceholder).into(holder.icon);
        // The lambda captures this row's app, so a recycled holder gets a new listener for its new
        // entry.
        holder.itemView.setOnClickListener(v ->
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getAppUrl()))));
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        /**
         * The lookups run once per holder rather than per bind, and both ids must exist in
         * item_more_app.
         */
        public AppHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app_icon);
            name = itemView.findViewById(R.id.tv_app_name);
        }
    }
}
