package com.welronor.telrerio.treatment.ui.TreatmentList;

/**
 * Contract implemented by the presenter of TreatmentListActivity
 */
public interface TreatmentPresenterContract {

    void loadTreatments();

    void deleteTreatments(String treatmentId);

    /**
     * Called from TreatmentListActivity.onStop().
     */
    void stop();

}
