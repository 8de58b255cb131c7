/*
 * Plain holder for two string lists, timing and day_range. Nothing checks that they match in
 * length, and both stay null until set.
 */
package com.welronor.telrerio.appointment;

import java.util.ArrayList;

public class Data {
    private ArrayList<String> timing;
    private ArrayList<String> day_range;

    public void setDay_range(ArrayList<String> day_range) {
        this.day_range = day_range;
    }

    public void setTiming(ArrayList<String> timing) {
        this.timing = timing;
    }

    public ArrayList<String> getDay_range() {
        return day_range;
    }

    public ArrayList<String> getTiming() {
        return timing;
    }
}
