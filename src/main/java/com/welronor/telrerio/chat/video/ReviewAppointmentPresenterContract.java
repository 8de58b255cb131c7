/*
 * Actions the review screens send to their presenter: booking a new slot, or moving an existing
 * appointment to another slot.
 */
package com.welronor.telrerio.chat.video;

public interface ReviewAppointmentPresenterContract {
    void onBookAppointmentClicked(String phoneId,String dateString, String timeSlot, String doctorNo, boolean isFollowUp, String followUpId);

    void onRescheduleAppointmentClicked(String phoneId,String dateString, String timeSlot, String doctorNo, String apptId);

}
