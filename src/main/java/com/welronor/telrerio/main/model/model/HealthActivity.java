/*
 * A plain holder filled through setters. Sorting a list of these puts the smallest timeMillis
 * first.
 */
package com.welronor.telrerio.main.model.model;

/**
 * One upcoming item (pill or appointment) shown in the upcoming lists. Natural order is by
 * timeMillis, earliest first.
 */
public class HealthActivity implements Comparable<HealthActivity> {

    private String name;
    private String time;
    private String date;
    private long timeMillis;
    private ActivityType type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public ActivityType getType() {
        return type;
    }

    public void setType(ActivityType type) {
        this.type = type;
    }

    @Override
    public int compareTo(HealthActivity other) {
        // Long.compare avoids the overflow that subtracting millisecond values and casting to int
        // could hit. Equal times give 0, and a stable sort such as Collections.sort then keeps
        // their earlier order.
        return Long.compare(timeMillis, other.timeMillis);
    }

    @Override
    public String toString() {
        // Joins type, name and time: a type X named "Aspirin" at "09:00" gives "X Aspirin at
        // 09:00". Null parts print as "null".
        return type + " " + name + " at " + time;
    }
}
