/*
 * Supplies the rows of the navigation drawer list: each position pairs a text label with an icon
 * taken from two parallel lists, and a tap reports that row's label to the callback given at
 * construction. The panel-doctors row is dropped from both lists when the stored preference is
 * off, so the list holds five or six rows. The callback receives the label text itself, so a
 * change to any label string must be matched by whoever switches on it.
 */
package com.welronor.telrerio.main.ui.navigation;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.util.ArrayList;
import java.util.Arrays;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder> {

    /**
     * Index i here goes with index i in drawables. Both lists must keep the same order and length,
     * or rows get the wrong icon or an IndexOutOfBoundsException.
     */
    public final ArrayList<String> labels = new ArrayList<String>(Arrays.asList(
            "Medical History",
            "Family Members",
            "Panel Doctors",
            "Body vitals",
            "Invoices",
            "Terms and Conditions"

    ));
    private final ArrayList<Integer> drawables = new ArrayList<>(Arrays.asList(
            R.drawable.ic_medical_history,
            R.drawable.ic_family_member,
            R.drawable.ic_stethoscope1,
            R.drawable.ic_body_vital,
            R.drawable.ic_invoice,
            R.drawable.ic_logout_navigation));

    private final NavigationClickCallback clickCallback;

    NavigationAdapter(NavigationClickCallback clickCallback) {
        // The panel doctors entry is only shown when enabled in the preferences
        if (!MyPrefs.getBoolean(MyApplication.getContext(), "is_panel_visible", false)) {
            // Index 2 is "Panel Doctors" in both lists, so removing it from both keeps them
            // aligned. A preference that was never stored counts as off.
            drawables.remove(2);
            labels.remove(2);

        }

        this.clickCallback = clickCallback;
    }

    @NonNull
    @Override
    public NavigationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new NavigationViewHolder(layoutInflater.inflate(R.layout.item_navigation_drawer,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NavigationViewHolder holder,
                                 int position) {
        holder.textViewLabel.setText(labels.get(position));
        holder.imgNavigation.setImageResource(drawables.get(position));
        // The tap passes the label shown on this row, looked up by the position captured when the
        // row was bound.
        holder.itemView.setOnClickListener(view ->
                clickCallback.onItemSelected(labels.get(position)));
        // The divider goes on the third row from the end. With 6 rows that is position 3, and with
        // 5 rows it is position 2, which is "Body vitals" either way. Row views are recycled, so
        // the else branch must hide the divider again.
        if (position == getItemCount() - 3) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        // The icon visibility and the white text are set on every bind, whatever the row layout
        // declares.
        holder.imgNavigation.setVisibility(View.VISIBLE);
        holder.textViewLabel.setTextColor(Color.WHITE);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }


    /**
     * Holds the three child views, looked up once from the inflated row layout so that binding
     * does not repeat findViewById.
     */
    static class NavigationViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewLabel;
        private final ImageView imgNavigation;
        private final View divider;

        NavigationViewHolder(View itemView) {
            super(itemView);
            textViewLabel = itemView.findViewById(R.id.tv_navigation);
            imgNavigation = itemView.findViewById(R.id.img_navigation);
            divider = itemView.findViewById(R.id.divider);
        }

    }

    /**
     * Implemented by the host, such as NavigationFragment, to react to taps. The argument is the
     * row's label string exactly as it appears in labels.
     */
    public interface NavigationClickCallback {
        void onItemSelected(String label);
    }
}
