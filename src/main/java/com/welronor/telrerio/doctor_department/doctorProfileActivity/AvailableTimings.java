/*
 * Gson fills one list per weekday from the keys sunday to saturday. Each entry is one time range,
 * so a day with morning and evening hours holds two, e.g. ["09:00-13:00", "17:00-20:00"]. A day
 * whose key is absent or null stays null, so callers check it before iterating.
 */
package com.welronor.telrerio.doctor_department.doctorProfileActivity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A doctor's weekly timings, each day a list of "HH:mm-HH:mm" ranges (null on a day off).
 */
public class AvailableTimings {

    @SerializedName("sunday")
    private List<String> sunday;

    @SerializedName("monday")
    private List<String> monday;

    @SerializedName("tuesday")
    private List<String> tuesday;

    @SerializedName("wednesday")
    private List<String> wednesday;

    @SerializedName("thursday")
    private List<String> thursday;

    @SerializedName("friday")
    private List<String> friday;

    @SerializedName("saturday")
    private List<String> saturday;

    public List<String> getSunday() {
        return sunday;
    }

    public List<String> getMonday() {
        return monday;
    }

    public List<String> getTuesday() {
        return tuesday;
    }

    public List<String> getWednesday() {
        return wednesday;
    }

    public List<String> getThursday() {
        return thursday;
    }

    public List<String> getFriday() {
        return friday;
    }

    public List<String> getSaturday() {
        return saturday;
    }
}
