/*
 * Runs the doctor-profile fetch on an RxJava io thread and delivers the outcome to a
 * DoctorProfileView on the Android main thread. loadDoctorProfile shows progress, defers the
 * network call until subscription and keeps the resulting Disposable. The success and error paths
 * both hide progress first, then route to showDoctorProfile, showInternetError or showError. stop
 * disposes the latest subscription, so loadDoctorProfile must have run at least once before it.
 */
package com.welronor.telrerio.doctor_department.doctorProfileActivity;

import android.accounts.NetworkErrorException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class DoctorProfilePresenter implements DoctorProfilePresenterContract {


    private final DoctorProfileView doctorProfileView;
    private final DoctorProfileNetworkModel doctorProfileNetworkModel;
    /**
     * Holds only the latest subscription; each new load replaces the reference.
     */
    private Disposable disposable;

    DoctorProfilePresenter(DoctorProfileView doctorProfileView) {
        this.doctorProfileView = doctorProfileView;
        this.doctorProfileNetworkModel = new DoctorProfileNetworkModel();
    }

    @Override
    public void loadDoctorProfile(final String phoneNumber) {

        doctorProfileView.showProgress();

        Observable<DoctorProfileResponse> observable = Observable
                .defer(() -> Observable.just(doctorProfileNetworkModel.loadDoctorProfile(phoneNumber)));

        disposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DoctorProfileResponse>() {
                    @Override
                    public void onNext(DoctorProfileResponse response) {
                        doctorProfileView.hideProgress();
                        if (response == null) {
                            doctorProfileView.showError(null);
                            return;
                        }

                        // A missing result counts as an error. The comparison is case-sensitive.
                        if ("SUCCESS".equals(response.getResult())) {
                            doctorProfileView.showDoctorProfile(response.getData());
                        } else {
                            doctorProfileView.showError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        doctorProfileView.hideProgress();
                        e.printStackTrace();
                        // Only the model's no-connection check throws NetworkErrorException; IO
                        // and JSON failures take the showError path.
                        if (e instanceof NetworkErrorException) {
                            doctorProfileView.showInternetError();
                        } else {
                            doctorProfileView.showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }


    @Override
    public void stop() {
        disposable.dispose();
    }
}
