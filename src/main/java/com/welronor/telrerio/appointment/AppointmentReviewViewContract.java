/*
 * View-side callbacks for a review screen: progress display, error messages and moving on.
 */
package com.welronor.telrerio.appointment;

public interface AppointmentReviewViewContract {
    void showProgress();
    void hideProgress();
    void showError(String message);
    void moveToActivity();
}
