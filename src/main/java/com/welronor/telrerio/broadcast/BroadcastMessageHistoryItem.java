/*
 * Mutable holder with a getter and setter for each of its three String fields; nothing checks the
 * date format or touches the HTML, so both rest with whoever sets and shows them.
 */
package com.welronor.telrerio.broadcast;

/**
 * One broadcast message: its date (yyyy-MM-dd), HTML text and sending doctor.
 */
public class BroadcastMessageHistoryItem {

    private String date;
    private String message;
    private String doctor;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }
}
