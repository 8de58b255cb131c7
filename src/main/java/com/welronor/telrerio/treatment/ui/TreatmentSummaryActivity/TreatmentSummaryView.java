/*
 * Lists the callbacks a treatment summary screen gives its presenter: progress display, error and
 * session-expiry handling, the prescription address, treatment data, investigations, and signs and
 * symptoms.
 */
package com.welronor.telrerio.treatment.ui.TreatmentSummaryActivity;

import com.welronor.telrerio.treatment.data.TreatmentSummaryResponse;

import java.util.ArrayList;
import java.util.List;

public interface TreatmentSummaryView {

    void showProgress();

    void hideProgress();

    void showError();

    void refreshLogin();

    void inflatePrescription(String url);

    void showTreatmentData(List<TreatmentSummaryResponse.Data.Treatment> data);

    void showInvestigationsList(ArrayList<String> investigationData);

    void showSignsAndSymptoms(String signsAndSymptoms);

}
