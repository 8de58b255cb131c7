/*
 * Horizontal date strip: each item shows a day label and a weekday from a WeekDayDateItem, with
 * one position highlighted as selected. The selection changes in two ways: by tapping a date, or
 * when a scroll comes to rest with the selection out of full view. Each change is reported to the
 * DateSelectedInterface listener, and the whole list is then rebound to move the highlight. Item
 * dates are slash-separated strings: the first part is the shown label and the second part is
 * parsed as the month.
 */
package com.welronor.telrerio.appointment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;

import java.util.ArrayList;

public class DatesAdapter extends RecyclerView.Adapter<DatesAdapter.DatesViewHolder> {
    private ArrayList<WeekDayDateItem> arrayListNotes;
    private Activity mContext;
    private LayoutInflater inflater;
    private DateSelectedInterface dateSelectedInterface;
    /**
     * Adapter position of the highlighted date. It starts at 0, so the first item is highlighted
     * before any tap or scroll.
     */
    private int selectedDate;

    DatesAdapter(Activity mContext, ArrayList<WeekDayDateItem> arrayListNotes, DateSelectedInterface dateSelectedInterface) {
        this.mContext = mContext;
        this.arrayListNotes = arrayListNotes;
        inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dateSelectedInterface = dateSelectedInterface;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A listener is added on every attach, so attaching the adapter to another RecyclerView
        // adds one there as well.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    // Keep the selection if it is still fully visible, otherwise select the first visible date
                    int mCurrentVisiblePosition = 0;
                    // The cast requires a LinearLayoutManager; with no manager set, position 0 is
                    // selected.
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (manager != null) {
                        mCurrentVisiblePosition = manager.findFirstCompletelyVisibleItemPosition();
                        int mCurrentVisiblePosition1 = manager.findLastCompletelyVisibleItemPosition();
                        // Example: with items 4 to 9 fully visible, a selection of 6 is kept,
                        // while a selection of 2 moves to 4.
                        if(mCurrentVisiblePosition<= selectedDate && selectedDate<= mCurrentVisiblePosition1){
                            return;
                        }
                    }
                    selectedDate = mCurrentVisiblePosition;
                    // onFirstDate is called before onDateSelected, with the month parsed from the
                    // second slash part; a date without a second part, or with a non-numeric one,
                    // throws here.
                    dateSelectedInterface.onFirstDate(Integer.parseInt(arrayListNotes.get(mCurrentVisiblePosition).getDate().split("/")[1]));
                    dateSelectedInterface.onDateSelected(arrayListNotes.get(mCurrentVisiblePosition).getDate());
                    // The full rebind clears the old highlight and draws the new one.
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public DatesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_day_appointment, parent, false);
        return new DatesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DatesViewHolder holder, int position) {
        // Each bind sets both states explicitly, because recycled holders keep the styling of the
        // item they last showed.
        if(position == selectedDate) {
            holder.tv_date.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_white));
            holder.tv_date.setTextColor(Color.BLACK);
            // Elevation exists only from Lollipop on, so older devices get just the colour change.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                holder.tv_date.setElevation(5f);
        } else {
            holder.tv_date.setBackground(ContextCompat.getDrawable(mContext,R.color.toolbarColor));
            holder.tv_date.setTextColor(Color.WHITE);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                holder.tv_date.setElevation(0f);
        }
        // Only the text before the first slash is shown.
        holder.tv_date.setText(arrayListNotes.get(position).getDate().split("/")[0]);
        holder.tv_day.setText(arrayListNotes.get(position).getWeekDay());
        // The listener captures position at bind time; a full rebind follows every selection
        // change, so each row gets a fresh listener.
        holder.tv_date.setOnClickListener(v -> {
            selectedDate = position;
            dateSelectedInterface.onDateSelected(arrayListNotes.get(position).getDate());
            // Styling the tapped view directly gives instant feedback, and notifyDataSetChanged
            // then restyles every row, including the one that lost the selection.
            holder.tv_date.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_white));
            holder.tv_date.setTextColor(Color.BLACK);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                holder.tv_date.setElevation(5f);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return arrayListNotes.size();
    }

    static class DatesViewHolder extends RecyclerView.ViewHolder {
       TextView tv_date, tv_day;
        DatesViewHolder(View itemView) {
            super(itemView);
            // The date label is the layout's tv_day view, and the weekday label is tv_day_of_week.
            tv_date = itemView.findViewById(R.id.tv_day);
            tv_day = itemView.findViewById(R.id.tv_day_of_week);
        }
    }
}
