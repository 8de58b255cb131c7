/*
 * Declares the call that fetches a treatment summary for an id and date, and that call may throw
 * IOException.
 */
package com.welronor.telrerio.treatment.ui.TreatmentSummaryActivity;

import com.welronor.telrerio.treatment.data.TreatmentSummaryResponse;

import java.io.IOException;

public interface TreatmentSummaryModelInterface {
    TreatmentSummaryResponse returnTreatmentData(String treatmentId, String Date) throws IOException;
}
