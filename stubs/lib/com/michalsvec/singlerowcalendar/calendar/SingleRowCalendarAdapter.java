// Stand-in for SingleRowCalendar (com.michalsvec.singlerowcalendar.calendar.SingleRowCalendarAdapter): one item per
// date, in the layout the CalendarViewManager picks for its selection state; a tap asks the calendar to select it.
package com.michalsvec.singlerowcalendar.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

public class SingleRowCalendarAdapter extends RecyclerView.Adapter<SingleRowCalendarAdapter.CalendarViewHolder> {

    public static class CalendarViewHolder extends RecyclerView.ViewHolder {
        public CalendarViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final SingleRowCalendar calendar;

    SingleRowCalendarAdapter(SingleRowCalendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public int getItemCount() {
        return calendar.getDates().size();
    }

    @Override
    public int getItemViewType(int position) {
        Date date = calendar.getDates().get(position);
        return calendar.getCalendarViewManager().setCalendarViewResourceId(position, date, calendar.isSelected(position));
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        return new CalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder holder, int position) {
        Date date = calendar.getDates().get(position);
        calendar.getCalendarViewManager().bindDataToCalendarView(holder, date, position, calendar.isSelected(position));
        holder.itemView.setOnClickListener(v -> calendar.tap(holder.getAdapterPosition()));
    }
}
