// Stand-in for SingleRowCalendar (com.michalsvec.singlerowcalendar.utils.DateUtils): date texts for calendar items.
package com.michalsvec.singlerowcalendar.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** The day of the month, two digits: "05". */
    public static String getDayNumber(Date date) {
        return new SimpleDateFormat("dd", Locale.getDefault()).format(date);
    }

    /** The day's short name: "Tue". */
    public static String getDay3LettersName(Date date) {
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(date);
    }
}
