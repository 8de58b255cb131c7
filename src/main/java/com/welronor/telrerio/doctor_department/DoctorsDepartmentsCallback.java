/*
 * Callbacks to the host: a chosen doctor with profile details, a request to book at a clinic, and
 * an expired auth token with its message.
 */
package com.welronor.telrerio.doctor_department;

public interface DoctorsDepartmentsCallback {
    void onDoctorSelected(String doctorId, String name, String speciality, String qualification,
                          String hospital, String hospitalId, String timings, String imgLink,
                          int rating, boolean isNewDoctor);

    void initiateBookingForClinic(String clinicId,String name, String speciality, String qualification,
                          String hospital, String hospitalId, String timings);

    void onAuthTokenExpiry(String message);
}
