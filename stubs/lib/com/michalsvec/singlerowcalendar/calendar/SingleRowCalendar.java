// Stand-in for SingleRowCalendar (com.michalsvec.singlerowcalendar.calendar.SingleRowCalendar): a horizontal
// RecyclerView of dates with one selected date. Set the managers, the observer and the dates, then init().
package com.michalsvec.singlerowcalendar.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.michalsvec.singlerowcalendar.selection.CalendarSelectionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleRowCalendar extends RecyclerView {

    private CalendarViewManager calendarViewManager;
    private CalendarChangesObserver calendarChangesObserver = new CalendarChangesObserver() {
    };
    private CalendarSelectionManager calendarSelectionManager;
    private List<Date> dates = new ArrayList<>();
    private int initialPositionIndex;
    private int selectedPosition = NO_POSITION;
    private String shownWeek;

    public SingleRowCalendar(Context context) {
        super(context);
    }

    public SingleRowCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCalendarViewManager(CalendarViewManager calendarViewManager) {
        this.calendarViewManager = calendarViewManager;
    }

    public CalendarViewManager getCalendarViewManager() {
        return calendarViewManager;
    }

    public void setCalendarChangesObserver(CalendarChangesObserver calendarChangesObserver) {
        this.calendarChangesObserver = calendarChangesObserver;
    }

    public void setCalendarSelectionManager(CalendarSelectionManager calendarSelectionManager) {
        this.calendarSelectionManager = calendarSelectionManager;
    }

    public void setInitialPositionIndex(int initialPositionIndex) {
        this.initialPositionIndex = initialPositionIndex;
    }

    public void setDates(List<Date> dates) {
        this.dates = dates;
    }

    public List<Date> getDates() {
        return dates;
    }

    /**
     * Only dates given through setDates are shown here. SingleRowCalendar itself can build the
     * list from its past and future day counts.
     */
    public void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
        setAdapter(new SingleRowCalendarAdapter(this));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int first = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                if (first != NO_POSITION) showWeekOf(dates.get(first));
                calendarChangesObserver.whenCalendarScrolled(dx, dy);
            }
        });
        if (initialPositionIndex < dates.size()) {
            scrollToPosition(initialPositionIndex);
            showWeekOf(dates.get(initialPositionIndex));
        }
    }

    /** Reports the week, month and year of the first shown date whenever they change. */
    private void showWeekOf(Date date) {
        String week = new SimpleDateFormat("w|MM|MMMM|yyyy", Locale.getDefault()).format(date);
        if (week.equals(shownWeek)) return;
        shownWeek = week;
        String[] parts = week.split("\\|");
        calendarChangesObserver.whenWeekMonthYearChanged(parts[0], parts[1], parts[2], parts[3], date);
    }

    public boolean isSelected(int position) {
        return position == selectedPosition;
    }

    void tap(int position) {
        if (position != NO_POSITION && calendarSelectionManager.canBeItemSelected(position, dates.get(position))) {
            select(position);
        }
    }

    /** Selects the date at position; the one selected before is deselected first. */
    public void select(int position) {
        int previous = selectedPosition;
        if (previous == position) return;
        selectedPosition = position;
        if (previous != NO_POSITION) {
            getAdapter().notifyItemChanged(previous);
            calendarChangesObserver.whenSelectionChanged(false, previous, dates.get(previous));
        }
        getAdapter().notifyItemChanged(position);
        calendarChangesObserver.whenSelectionChanged(true, position, dates.get(position));
    }
}
