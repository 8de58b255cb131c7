// Stand-in for SingleRowCalendar (com.michalsvec.singlerowcalendar.selection.CalendarSelectionManager): decides which
// dates a tap may select.
package com.michalsvec.singlerowcalendar.selection;

import java.util.Date;

public interface CalendarSelectionManager {
    boolean canBeItemSelected(int position, Date date);
}
