// Stand-in for SingleRowCalendar (com.michalsvec.singlerowcalendar.calendar.CalendarChangesObserver): hears about the
// shown week/month/year, selection changes and scrolling; every method may be left out.
package com.michalsvec.singlerowcalendar.calendar;

import java.util.Date;

public interface CalendarChangesObserver {
    default void whenWeekMonthYearChanged(String weekNumber, String monthNumber, String monthName, String year,
                                          Date date) {
    }

    default void whenSelectionChanged(boolean isSelected, int position, Date date) {
    }

    default void whenCalendarScrolled(int dx, int dy) {
    }
}
