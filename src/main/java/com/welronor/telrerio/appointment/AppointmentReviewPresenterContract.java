/*
 * Lists what the review screen asks of its presenter: book a slot, cancel an existing appointment
 * and then book, and report the outcome back.
 */
package com.welronor.telrerio.appointment;

public interface AppointmentReviewPresenterContract {

    void onBookAppointmentClicked(String user,String patientName,String doctorNo,
                                  String date,String time,String departmentUsername,
                                  String clinicID,String hospital,boolean isFollowUp,String followUpId);

    void cancelAndBook(String user, String patientName, String doctorNo, String date, String time,
                       String departmentUsername, String clinicID, String hospital,boolean isFollowUp,String followUpId, String appointmentID);

    void onSuccess();

    void onFailure(String message);

}
