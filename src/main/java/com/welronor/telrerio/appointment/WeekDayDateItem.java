package com.welronor.telrerio.appointment;

/**
 * One day shown by DatesAdapter: the date as dd/MM/yyyy and its weekday name.
 */
public class WeekDayDateItem {

    private final String date;
    private final String weekDay;

    public WeekDayDateItem(String date, String weekDay) {
        this.date = date;
        this.weekDay = weekDay;
    }

    public String getDate() {
        return date;
    }

    public String getWeekDay() {
        return weekDay;
    }
}
