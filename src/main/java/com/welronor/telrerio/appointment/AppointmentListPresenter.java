/*
 * Connects AppointmentListActivityView to the blocking AppointmentModelClass for three actions:
 * loading the list, cancelling one appointment and fetching its queue number. Each action shows
 * progress and runs one model call on the io scheduler. Back on the main thread, it hides progress
 * and routes the result to the view's success, re-login or error method. All subscriptions go into
 * one CompositeDisposable, so stop can cancel them together.
 */
package com.welronor.telrerio.appointment;

import com.welronor.telrerio.telrerio_help.Constants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads, cancels and queues OPD appointments. Model calls block, so they run on the io scheduler
 * and answer the view on the main thread.
 */
public class AppointmentListPresenter implements AppointmentListActivityPresenterContract {

    private final AppointmentListActivityView mView;
    private final AppointmentModelClass modelClass;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public AppointmentListPresenter(AppointmentListActivityView mView, AppointmentModelClass modelClass) {
        this.mView = mView;
        this.modelClass = modelClass;
    }

    @Override
    public void loadAppointments() {
        mView.showProgress();
        // defer holds back the model call until subscription, so the call runs on the io thread.
        // Observable.just on its own would call the model at once on the calling thread.
        disposable.add(Observable.defer(() -> Observable.just(modelClass.getAppointments("")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.hideProgress();
                    // A refresh-required result sends the user to log in again and shows neither
                    // the list nor an error.
                    if (Constants.AUTH_TOKEN_REFRESH_REQUIRED.equals(response.getResult())) {
                        mView.refreshLogin();
                    } else if ("SUCCESS".equalsIgnoreCase(response.getResult())) {
                        // The list is copied so that sorting does not reorder the response's own
                        // list. Collections.sort uses AppointmentDataItem's natural ordering.
                        List<AppointmentDataItem> items = new ArrayList<>(response.getData());
                        if (items.isEmpty()) {
                            mView.showEmptyMessage();
                        } else {
                            Collections.sort(items);
                            mView.showList(items);
                        }
                    } else {
                        mView.showErrorWithReason(response.getErrorReason());
                    }
                }, e -> {
                    mView.hideProgress();
                    mView.showError();
                }));
    }

    @Override
    public void cancelAppointment(String no) {
        mView.showProgress();
        disposable.add(Observable.defer(() -> Observable.just(modelClass.cancelAppointment(no)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.hideProgress();
                    if ("SUCCESS".equalsIgnoreCase(response.getResult())) {
                        mView.onCancelSuccess();
                    } else if (Constants.AUTH_TOKEN_REFRESH_REQUIRED.equals(response.getResult())) {
                        mView.refreshLogin();
                    } else {
                        // Each response type has its own reason getter: getErrorReason for the
                        // list, getError here, and getError_reason for the queue.
                        mView.showErrorWithReason(response.getError());
                    }
                }, e -> {
                    mView.hideProgress();
                    mView.showError();
                }));
    }

    @Override
    public void fetchQueue(String no) {
        mView.showProgress();
        disposable.add(Observable.defer(() -> Observable.just(modelClass.getQueue(no)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.hideProgress();
                    if ("SUCCESS".equalsIgnoreCase(response.getResult())) {
                        QueueResponse.QueueData data = response.getData();
                        mView.showQueue(data.getQueue_no(), data.getDoctor_name(), data.getPatient_name(),
                                data.getApprox_start(), data.getApprox_end());
                    } else if (Constants.AUTH_TOKEN_REFRESH_REQUIRED.equals(response.getResult())) {
                        mView.refreshLogin();
                    } else {
                        mView.showErrorWithReason(response.getError_reason());
                    }
                }, e -> {
                    mView.hideProgress();
                    mView.showError();
                }));
    }

    /**
     * Disposes every pending call; the presenter cannot be used afterwards.
     */
    @Override
    public void stop() {
        // After dispose, any later add disposes the new subscription at once. A stopped presenter
        // can still show progress but never answers.
        disposable.dispose();
    }
}
