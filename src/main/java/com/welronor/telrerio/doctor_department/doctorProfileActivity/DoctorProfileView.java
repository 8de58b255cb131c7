package com.welronor.telrerio.doctor_department.doctorProfileActivity;

/**
 * Callbacks the presenter uses to drive the profile screen: progress, loaded data, and two kinds
 * of error.
 */
public interface DoctorProfileView {

    void showDoctorProfile(Data data);

    void showInternetError();

    void showError(Throwable throwable);

    void showProgress();

    void hideProgress();
}
