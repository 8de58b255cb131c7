/*
 * Adapter for a one-row date strip on UpcomingActivity. The row shows the activity's
 * currentDateMillis as a day and a month-year, and is highlighted when its position equals
 * selectedDatePosition. Tapping it records the position, redraws the row, makes the activity's
 * showAll view visible and calls setHealthAdapterWithHealthActivities with false.
 */
package com.welronor.telrerio.main.ui.upcoming;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.databinding.UpcomingDateLayoutBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The date row above the upcoming list. It holds today's date, the only day the activity can
 * filter by; tapping it shows only today's entries and offers "show all".
 */
public class UpcomingDatesAdapter extends RecyclerView.Adapter<UpcomingDatesAdapter.DateViewHolder> {

    private final UpcomingActivity activity;
    /**
     * The highlighted row, or -1 when the full list is shown.
     */
    public int selectedDatePosition;

    public UpcomingDatesAdapter(UpcomingActivity activity, int selectedDatePosition) {
        this.activity = activity;
        // Since 0 is the only position ever bound, any other value leaves the row unhighlighted.
        this.selectedDatePosition = selectedDatePosition;
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DateViewHolder(UpcomingDateLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        Date date = new Date(activity.currentDateMillis);
        // "dd" pads to two digits, so day 5 shows as "05"; "MMM yyyy" gives the short month name
        // and the four-digit year in the default locale.
        holder.binding.upcomingDate.setText(new SimpleDateFormat("dd", Locale.getDefault()).format(date));
        holder.binding.upcomingMonthAndYear.setText(new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(date));
        boolean selected = position == selectedDatePosition;
        holder.binding.datesLayout.setSelected(selected);
        // An unselected row stays visible but is dimmed to 60% opacity.
        holder.binding.datesLayout.setAlpha(selected ? 1f : 0.6f);
        holder.binding.datesLayout.setOnClickListener(v -> {
            // The position is read from the holder at click time rather than taken from the bind
            // call; it can be NO_POSITION (-1) while a layout is pending.
            selectedDatePosition = holder.getAdapterPosition();
            // Rebinds every row so that the highlight and alpha follow the new
            // selectedDatePosition.
            notifyDataSetChanged();
            activity.showAll.setVisibility(View.VISIBLE);
            activity.setHealthAdapterWithHealthActivities(false);
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, because the strip only ever offers the date in currentDateMillis.
        return 1;
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {

        final UpcomingDateLayoutBinding binding;

        DateViewHolder(UpcomingDateLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
