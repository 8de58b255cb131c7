/*
 * Declares the single request a treatment summary presenter must serve.
 */
package com.welronor.telrerio.treatment.ui.TreatmentSummaryActivity;

public interface TreatmentSummaryPresenterContract {
    void loadTreatmentSummary(String treatmentID, String forDate);
}
