/*
 * Date-strip callbacks: a picked date string, or a month after scrolling.
 */
package com.welronor.telrerio.appointment;

public interface DateSelectedInterface {
    public void onDateSelected(String date);

    public void onFirstDate(int month);
}
