package com.welronor.telrerio.doctor_department.doctorProfileActivity;

/**
 * Declares the calls the profile screen makes: start a load by phone number, and stop it.
 */
public interface DoctorProfilePresenterContract {

    void loadDoctorProfile(String phoneNumber);

    void stop();
}
