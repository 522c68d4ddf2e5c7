/*
 * Shows a list of strings as RecyclerView rows, each a label beside a radio button, and checks
 * only the row whose position equals selectedPosition. Each bind sets the text, the checked state
 * and position tags on both views. It also attaches a new RadioClickListener that holds this
 * adapter to the button and to the label.
 */
package app.settingslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.carkey.remote.simulator.R;

import java.util.ArrayList;

public class RadioListAdapter extends RecyclerView.Adapter<RadioListAdapter.RowHolder> {
    /**
     * The default of -1 matches no row, so nothing is checked until this is set to a position of 0
     * or above.
     */
    public int selectedPosition = -1;
    public ArrayList<String> items;

    public RadioListAdapter(Context mContext, ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.label.setText(items.get(position));
        holder.radioButton.setChecked(position == selectedPosition);
        // Holders are recycled, so the checked state and tags are reset on every bind. The tag
        // lets the row position be read back from whichever of the two views is clicked.
        holder.radioButton.setTag(position);
        holder.label.setTag(position);
        holder.radioButton.setOnClickListener(new RadioClickListener(this));

        holder.label.setOnClickListener(new RadioClickListener(this));
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_list_custom_row_layout, parent, false);
        return new RowHolder(view);
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public RadioButton radioButton;

        public RowHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
            radioButton = itemView.findViewById(R.id.radio_button);
        }
    }
}
