/*
 * Loads a treatment summary off the main thread and routes the outcome to a TreatmentSummaryView.
 * loadTreatmentSummary shows progress, runs the network model's call on the io scheduler and
 * delivers the single response on the Android main thread. There, the result string chooses
 * between asking for a new login and showing the prescription and treatment data. The
 * subscription's Disposable is kept so stop can cancel it, and stop must follow a load, because
 * that field is set only when a subscription starts.
 */
package com.welronor.telrerio.treatment.ui.TreatmentSummaryActivity;

import com.welronor.telrerio.treatment.data.ApiConstants;
import com.welronor.telrerio.treatment.data.TreatmentSummaryResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TreatmentSummaryPresenter implements TreatmentSummaryPresenterContract {

    TreatmentSummaryNetworkModel model;
    TreatmentSummaryView treatmentSummaryView;
    /**
     * Set in onSubscribe. A second load overwrites it, so stop cancels only the latest request.
     */
    Disposable disposable;

    public TreatmentSummaryPresenter(TreatmentSummaryView treatmentSummaryView) {
        this.treatmentSummaryView = treatmentSummaryView;
        this.model = new TreatmentSummaryNetworkModel();
    }

    @Override
    public void loadTreatmentSummary(String treatmentID, String forDate) {
        treatmentSummaryView.showProgress();
        // defer delays the blocking call until subscription, so it runs on the io thread chosen by
        // subscribeOn. Observable.just alone would run it at once on the caller's thread. An
        // IOException thrown inside the supplier arrives as onError.
        Observable.defer(() ->
                Observable.just(model.returnTreatmentData(treatmentID, forDate)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TreatmentSummaryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(TreatmentSummaryResponse treatmentSummaryResponse) {
                        treatmentSummaryView.hideProgress();
                        // The auth refresh sentinel asks the view to log in again; any other
                        // result ends with only the progress bar hidden.
                        if (treatmentSummaryResponse.getResult().equals(ApiConstants.AUTH_TOKEN_REFRESH_REQUIRED)) {
                            treatmentSummaryView.refreshLogin();
                        } else if (treatmentSummaryResponse.getResult().equals("SUCCESS")) {
                            String prescriptionUrl = treatmentSummaryResponse.getCaseSummaryFile();

                            // A missing field or any exception here shows the error dialog and
                            // ends handling of this response.
                            try {
                                // get(0) on an empty treatment list throws as well, so an empty
                                // list ends in onError here before the size check below runs. Any
                                // non-empty doctor number sends the prescription address early.
                                if (!treatmentSummaryResponse.getData().getTreatment().get(0)
                                        .getFields().getDoctorNumber().equals("")) {
                                    treatmentSummaryView.inflatePrescription(prescriptionUrl);
                                }
                            } catch (Exception e) {
                                // Calls this observer's own onError, so the view gets the same
                                // hidden progress bar and error dialog as a failed request.
                                onError(new Throwable());
                                return;
                            }

                            if (treatmentSummaryResponse.getData().getTreatment().size() > 0) {
                                treatmentSummaryView.showTreatmentData(treatmentSummaryResponse.getData().getTreatment());
                            }
                            // Sent again whether or not the doctor number check passed, so the
                            // view holds this address after every successful response.
                            treatmentSummaryView.inflatePrescription(prescriptionUrl);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        treatmentSummaryView.hideProgress();
                        treatmentSummaryView.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void stop() {
        // After disposal, no callbacks reach the view.
        disposable.dispose();
    }
}
