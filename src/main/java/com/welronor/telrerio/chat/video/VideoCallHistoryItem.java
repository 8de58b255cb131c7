/*
 * Holds one video-call appointment as read by Gson, with @SerializedName tying each annotated
 * field to its JSON key. Fields without the annotation, such as callTime, duration, isPast, fees
 * and specialization, take their JSON names from the field names. Status fields are strings, not
 * booleans: the adapter compares them with values such as "true", "false" and "notYet". Apart from
 * equals, every method is a plain getter or setter.
 */
package com.welronor.telrerio.chat.video;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoCallHistoryItem {

    /**
     * The adapter recognises "generated", "paid", "failed", "error", "timeout" and "refund" in any
     * case, and shows other values as they are.
     */
    @SerializedName("payment_status")
    private String paymentStatus;

    /**
     * Compared case-sensitively by the adapter against "true", "false" and "notYet".
     */
    @SerializedName("appointment_completed")
    private String IsCompleted;

    /**
     * Split on "-" by the adapter and read as year, month and day.
     */
    @SerializedName("booking_date")
    private String callDate;

    private String callTime;
    private String duration;
    @SerializedName("doctor")
    private String doctorNumber;
    private boolean isPast;
    @SerializedName("doctor_name")
    private String doctorName;

    /**
     * Paired with IsCompleted to pick the row's status label, again compared case-sensitively.
     */
    @SerializedName("request_acknowledged")
    private String IsRequestAcknowledged;

    /**
     * Serves as the diff key for the list and can be overwritten with newApptId while a row binds.
     */
    @SerializedName("appointment_id")
    private String appointmentId;

    @SerializedName("telrerio_id")
    private String userId;

    @SerializedName("user")
    private String userNumber;
    @SerializedName("user_name")
    private String userName;


    /**
     * The adapter reads the first four characters before the dash as hours and minutes.
     */
    @SerializedName("timeslot")
    private String timeSlot;

    /**
     * The value "None" means there is no replacement id; the adapter needs this field to be
     * non-null.
     */
    @SerializedName("new_appointment_id")
    private String newApptId;

    private String fees;

    @SerializedName("recurring_fees")
    @Expose
    private String recurringFee;

    private String specialization;

    /**
     * A missing key leaves the boolean default false, so a row counts as suspended only when the
     * JSON says so.
     */
    @SerializedName("is_suspended")
    private boolean isSuspended;

    @SerializedName("is_followup_appointment")
    private boolean isFollowUpAppointment;

    @SerializedName("follow_up_duration")
    private String followUpDuration;

    @SerializedName("follow_up")
    private boolean isPatientFolllowUp;


    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String str) {
        paymentStatus = str;
    }

    public String getIsCompleted() {
        return IsCompleted;
    }

    public void setIsCompleted(String ans) {
        IsCompleted = ans;
    }

    public String getCallDate() {
        return callDate;
    }

    public void setCallDate(String ans) {
        callDate = ans;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String ans) {
        duration = ans;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String str) {
        doctorName = str;
    }

    public String getDoctorNumber() {
        return doctorNumber;
    }

    public void setDoctorNumber(String str) {
        doctorNumber = str;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String ans) {
        callTime = ans;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    /**
     * Called by the adapter's bind when a new appointment id is present, so the stored id can
     * change after the item has been displayed.
     */
    public void setAppointmentId(String ans) {
        appointmentId = ans;
    }

    public String getIsRequestAcknowledged() {
        return IsRequestAcknowledged;
    }

    public void setIsRequestAcknowledged(String ans) {
        IsRequestAcknowledged = ans;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public String getSpecialization() {
        return specialization;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isPast() {
        return isPast;
    }

    public void setPast(boolean past) {
        isPast = past;
    }

    public String getNewApptId() {
        return newApptId;
    }

    public void setNewApptId(String newApptId) {
        this.newApptId = newApptId;
    }

    public String getRecurringFee() {
        return recurringFee;
    }

    public void setRecurringFee(String recurringFee) {
        this.recurringFee = recurringFee;
    }

    public boolean isSuspended() {
        return isSuspended;
    }

    public void setSuspended(boolean suspended) {
        isSuspended = suspended;
    }

    public boolean isFollowUpAppointment() {
        return isFollowUpAppointment;
    }

    public void setFollowUpAppointment(boolean followUpAppointment) {
        isFollowUpAppointment = followUpAppointment;
    }

    public String getFollowUpDuration() {
        return followUpDuration;
    }

    public void setFollowUpDuration(String followUpDuration) {
        this.followUpDuration = followUpDuration;
    }

    public boolean isPatientFolllowUp() {
        return isPatientFolllowUp;
    }

    public void setPatientFolllowUp(boolean patientFolllowUp) {
        isPatientFolllowUp = patientFolllowUp;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return super.equals(obj);
    }
}
