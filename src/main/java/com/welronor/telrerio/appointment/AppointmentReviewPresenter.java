/*
 * Runs the booking flow for the review screen. It builds a BookOpdRequest, calls Service, and
 * turns each callback into progress, navigation or error calls on the view. Every subscription
 * Service hands back is added to one CompositeDisposable, which onStop disposes. A reschedule
 * chains two requests: the cancel must succeed before the new booking is sent with the same
 * details, and a cancel failure is reported without booking.
 */
package com.welronor.telrerio.appointment;

import com.welronor.telrerio.model.BookOpdRequest;
import com.welronor.telrerio.network.Service;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AppointmentReviewPresenter implements AppointmentReviewPresenterContract {


    private final AppointmentReviewViewContract mView;

    private final CompositeDisposable disposable = new CompositeDisposable();

    public AppointmentReviewPresenter(AppointmentReviewViewContract mView) {
        this.mView = mView;
    }

    @Override
    public void onBookAppointmentClicked(String user, String patientName, String doctorNo, String date, String time,
                                         String departmentUsername, String clinicID, String hospital,boolean isFollowUp,
                                         String followUpId) {
        mView.showProgress();

        // The first constructor argument is always the literal origin "patient", and the others
        // follow the request class's constructor order.
        BookOpdRequest bookOpdRequest = new BookOpdRequest("patient",user,doctorNo,patientName,date,departmentUsername,time,hospital,clinicID,isFollowUp,followUpId);

        new Service().bookOpdAppointment(new Service.NetworkCallback<com.welronor.telrerio.utils.Response>() {
            @Override
            public void onSuccess(com.welronor.telrerio.utils.Response response) {
                mView.hideProgress();
                // The outer onSuccess hides progress again before navigating, so hideProgress runs
                // twice on this path.
                AppointmentReviewPresenter.this.onSuccess();
            }

            @Override
            public void onError(String message) {
                mView.hideProgress();
                AppointmentReviewPresenter.this.onFailure(message);
            }

            @Override
            public void getDisposable(Disposable disposable1) {
                // Once onStop has disposed the composite, any disposable added later is disposed
                // immediately, which cancels requests that start after the view is gone.
                disposable.add(disposable1);
            }
        },bookOpdRequest);

    }

    @Override
    public void cancelAndBook(String user, String patientName, String doctorNo, String date, String time, String departmentUsername,
                              String clinicID, String hospital,boolean isFollowUp,String followUpId,String appointmentID) {
        mView.showProgress();

        new Service().cancelOpdAppointment(new Service.NetworkCallback<com.welronor.telrerio.utils.Response>() {
            @Override
            public void onSuccess(com.welronor.telrerio.utils.Response response) {
                // Progress is hidden and then shown again at once by onBookAppointmentClicked,
                // which reuses the same arguments for the new booking.
                mView.hideProgress();
                AppointmentReviewPresenter.this.onBookAppointmentClicked(user,patientName,doctorNo,date,time,departmentUsername,clinicID,hospital,isFollowUp,followUpId);
            }

            @Override
            public void onError(String message) {
                mView.hideProgress();
                // A failed cancel goes straight to the view and never reaches the booking step.
                mView.showError(message);
            }

            @Override
            public void getDisposable(Disposable disposable1) {
                disposable.add(disposable1);
            }
        },appointmentID);

    }

    @Override
    public void onSuccess() {
        mView.hideProgress();
        mView.moveToActivity();
    }

    @Override
    public void onFailure(String message) {
        mView.hideProgress();
        mView.showError(message);
    }

    public void onStop(){
        if (disposable != null)
            disposable.dispose();
    }

}
