/*
 * Relays the review screens' button taps to CalendarSlotsModel and turns the model's callbacks
 * into view updates: progress, touch lock, success page or error.
 */
package com.welronor.telrerio.chat.video;

import java.util.ArrayList;
import java.util.HashMap;

public class ReviewAppointmentPresenter implements ReviewAppointmentPresenterContract, ModelRequestCallBack, CalendarModelCallBack {
    private ReviewAppointmentView mView;

    public ReviewAppointmentPresenter(ReviewAppointmentView view) {
        mView = view;
    }

    @Override
    public void onBookAppointmentClicked(String phoneId, String dateString, String timeSlot, String doctorNo, boolean isFollowUp, String followUpId) {
        // Progress and the touch lock are both undone in onSuccess(url, type, appointmentId) or in
        // onFailure.
        mView.showProgress();
        mView.freezeScreen();
        // A new model is created for each request, with this presenter as its callback.
        new CalendarSlotsModel(this).bookAppointment(phoneId, dateString, timeSlot, doctorNo, isFollowUp, followUpId, this);
    }

    @Override
    public void onRequestSuccess(HashMap<String,ArrayList<String>> map) {
    }

    @Override
    public void onSuccess(String url, int type, String appointmentId) {
        mView.hideProgress();
        mView.unfreezeScreen();
        mView.showSuccessPage(url, type, appointmentId);
    }

    @Override
    public void onRescheduleAppointmentClicked(String phoneId, String dateString, String timeSlot, String doctorNo, String apptId) {
        mView.showProgress();
        // Rescheduling shows progress but no touch lock, and forwards only the date, the slot and
        // the appointment id.
        new CalendarSlotsModel(this).rescheduleAppointment(dateString, timeSlot, apptId, this);
    }

    @Override
    public void onFailure(String error) {
        mView.hideProgress();
        mView.unfreezeScreen();
        mView.showError(error);

    }

    @Override
    public void onSuccess() {
        mView.hideProgress();
        mView.showSuccessPage();
    }
}
