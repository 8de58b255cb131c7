package com.welronor.telrerio.treatment.data;

import java.util.Calendar;

/**
 * One dose of a treatment, kept by TasksDataSource. name is the treatment, notes the medicine,
 * gID the dose text and remarks the meal remark ("Please Select" for none). repeatType is 0 for
 * the user's own doses, -1 for doses without reminders, and counts snoozes from 1 on.
 * dateCreated holds the first due time, so a snoozed dose differs from it.
 */
public class Task {

    private int id;
    private String name;
    private boolean isCompleted;
    private int priority;
    private int category;
    private boolean hasDateDue;
    private boolean hasFinalDateDue;
    private boolean isRepeating;
    private int repeatType;
    private int repeatInterval;
    private long dateCreated;
    private long dateModified;
    private long dateDue;
    private String gID;
    private String notes;
    private boolean isOngoing;
    private String remarks;
    private String dueDateString;

    public Task(int id, String name, boolean isCompleted, int priority, int category,
                boolean hasDateDue, boolean hasFinalDateDue, boolean isRepeating, int repeatType,
                int repeatInterval, long dateCreated, long dateModified, long dateDue, String gID,
                String notes, boolean isOngoing, String remarks, String dueDateString) {
        this.id = id;
        this.name = name;
        this.isCompleted = isCompleted;
        this.priority = priority;
        this.category = category;
        this.hasDateDue = hasDateDue;
        this.hasFinalDateDue = hasFinalDateDue;
        this.isRepeating = isRepeating;
        this.repeatType = repeatType;
        this.repeatInterval = repeatInterval;
        this.dateCreated = dateCreated;
        this.dateModified = dateModified;
        this.dateDue = dateDue;
        this.gID = gID;
        this.notes = notes;
        this.isOngoing = isOngoing;
        this.remarks = remarks;
        this.dueDateString = dueDateString;
    }

    /**
     * Two instances are the same task when their IDs match, whatever their other fields hold.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Task && ((Task) obj).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public int getID() {
        return id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public int getPriority() {
        return priority;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public boolean hasDateDue() {
        return hasDateDue;
    }

    public boolean hasFinalDateDue() {
        return hasFinalDateDue;
    }

    public boolean isRepeating() {
        return isRepeating;
    }

    public void setIsRepeating(boolean isRepeating) {
        this.isRepeating = isRepeating;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public int getRepeatInterval() {
        return repeatInterval;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public long getDateDue() {
        return dateDue;
    }

    public void setDateDue(long dateDue) {
        this.dateDue = dateDue;
    }

    /**
     * A new Calendar each call, so callers may change it freely.
     */
    public Calendar getDateDueCal() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateDue);
        return calendar;
    }

    public boolean isPastDue() {
        return dateDue < System.currentTimeMillis();
    }

    public String getgID() {
        return gID;
    }

    public String getNotes() {
        return notes;
    }

    public boolean isOngoing() {
        return isOngoing;
    }

    public void setIsOngoing(boolean isOngoing) {
        this.isOngoing = isOngoing;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDueDateString() {
        return dueDateString;
    }
}
