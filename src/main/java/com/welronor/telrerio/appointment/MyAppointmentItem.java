/*
 * Mutable record for one appointment row: doctor name, time, date, id, status and doctor number.
 * All of them are Strings that stay null until set. The no-argument constructor leaves every field
 * empty, to be filled through setters.
 */
package com.welronor.telrerio.appointment;

public class MyAppointmentItem {

    /**
     * Package-private, so code in this package can read or write these without the accessors.
     */
    String mDoctorName, mTime, mDate, id, status, doctorNumber;

    public MyAppointmentItem() {
    }

    public String getmDate() {
        return mDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    public String getmDoctorName() {
        return mDoctorName;
    }

    public void setmDoctorName(String mDoctorName) {
        this.mDoctorName = mDoctorName;
    }

    public String getmTime() {
        return mTime;
    }

    public void setmTime(String mTime) {
        this.mTime = mTime;
    }

    public String getDoctorNumber() {
        return doctorNumber;
    }

    public void setDoctorNumber(String doctorNumber) {
        this.doctorNumber = doctorNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
