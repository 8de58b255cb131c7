/*
 * Callbacks the presenter uses to drive the treatment list screen: progress, list, empty and error
 * display, the delete outcome, and opening a treatment summary. TreatmentListActivity implements
 * it.
 */
package com.welronor.telrerio.treatment.ui.TreatmentList;

import com.welronor.telrerio.treatment.data.respons.TreatmentListRespons;

import java.util.List;

/**
 * This interface will be used between
 * views and presenter of TreatmentListActivity
 */
public interface TreatmentListView {

    void showTreatmentList(List<TreatmentListRespons.Data> list);

    void showError();

    void showEmpty();

    void showProgress();

    void hideProgress();

    void showInternetError();

    void openTreatmentSummaryActivity(String treatmentId, String treatmentDate, String treatmentName);

    void showDeleteSuccess();

    void showDeleteFailure();

}
