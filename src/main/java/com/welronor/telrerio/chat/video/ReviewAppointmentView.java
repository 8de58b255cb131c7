/*
 * Callbacks the presenter uses to drive a review screen through progress, touch lock, success
 * navigation and errors.
 */
package com.welronor.telrerio.chat.video;

public interface ReviewAppointmentView {
    void showProgress();

    void hideProgress();

    void showSuccessPage();

    void showSuccessPage(String url, int type, String appointmentId);

    void showError(String message);

    void unfreezeScreen();

    void freezeScreen();
}
