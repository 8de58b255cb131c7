/*
 * Runs treatment loading and deletion through TreatmentNetworkModel on RxJava's io scheduler and
 * delivers each outcome to a TreatmentListView on the Android main thread. Every request is added
 * to one CompositeDisposable, so stop cancels all pending work at once. A response whose result is
 * SUCCESS becomes a list, empty or delete-success call. Any other result becomes an error, and a
 * null response becomes an internet error.
 */
package com.welronor.telrerio.treatment.ui.TreatmentList;

import android.accounts.NetworkErrorException;

import com.welronor.telrerio.treatment.data.Response;
import com.welronor.telrerio.treatment.data.network.TreatmentNetworkModel;
import com.welronor.telrerio.treatment.data.respons.TreatmentListRespons;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for TreatmentListActivity
 */
public class TreatmentListPresenter implements TreatmentPresenterContract {

    private CompositeDisposable mDisposable;
    private TreatmentNetworkModel mModel;
    private TreatmentListView mView;

    TreatmentListPresenter(TreatmentListView view) {
        mView = view;
        // The model is built here rather than passed in, so each presenter owns its own instance.
        mModel = new TreatmentNetworkModel();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void loadTreatments() {
        // Shown on the calling thread before the request is queued. hideProgress is the first step
        // of both onNext and onError, so the bar is hidden on either outcome.
        mView.showProgress();

        // defer holds back the blocking model call until subscription, so it runs on the io thread
        // chosen by subscribeOn. A plain Observable.just would make the call right here on the
        // calling thread.
        mDisposable.add(
                Observable.defer(() -> Observable.just(mModel.loadTreatments()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<TreatmentListRespons>() {
                            @Override
                            public void onNext(TreatmentListRespons response) {
                                mView.hideProgress();
                                if (response != null) {
                                    if (response.getResult().equals("SUCCESS")) {
                                        // Successful but empty data goes to showEmpty, so the
                                        // empty message appears instead of a blank list.
                                        if (response.getData().size() > 0) {
                                            mView.showTreatmentList(response.getData());
                                        } else {
                                            mView.showEmpty();
                                        }
                                    } else {
                                        mView.showError();
                                    }
                                } else {
                                    mView.showInternetError();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.hideProgress();
                                if (e instanceof NetworkErrorException) {
                                    mView.showError();
                                } else {
                                    mView.showError();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    @Override
    public void deleteTreatments(String treatmentId) {
        // Unlike load, delete shows no progress.
        mDisposable.add(
                Observable.defer(() -> Observable.just(mModel.deleteTreatment(treatmentId)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Response>() {
                            @Override
                            public void onNext(Response response) {
                                if (response != null) {
                                    // Only the result SUCCESS counts as deleted. The view then
                                    // reloads the list itself.
                                    if (response.getResult().equals("SUCCESS")) {
                                        mView.showDeleteSuccess();
                                    } else {
                                        mView.showDeleteFailure();
                                    }
                                } else {
                                    mView.showInternetError();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Unlike loading, delete tells a NetworkErrorException apart and
                                // shows the internet-error dialog for it.
                                if (e instanceof NetworkErrorException) {
                                    mView.showInternetError();
                                } else {
                                    mView.showError();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    @Override
    public void stop() {
        // clear, unlike dispose, leaves the container usable, so later loadTreatments or
        // deleteTreatments calls still run.
        mDisposable.clear();
    }

}
