/*
 * Fetches a case summary for a treatment id and date through OkhttpClientManager on the calling
 * thread, then parses the JSON reply into a TreatmentSummaryResponse. The presenter calls it from
 * an io scheduler thread.
 */
package com.welronor.telrerio.treatment.ui.TreatmentSummaryActivity;

import com.google.gson.Gson;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;
import com.welronor.telrerio.treatment.data.TreatmentSummaryResponse;

import java.io.IOException;

import okhttp3.HttpUrl;

public class TreatmentSummaryNetworkModel implements TreatmentSummaryModelInterface {

    @Override
    public TreatmentSummaryResponse returnTreatmentData(String treatmentId, String forDate) throws IOException {
        // HttpUrl's builder encodes the query values, so an id or date containing spaces or
        // ampersands is sent intact. HttpUrl.parse returns null when the base address is not a
        // valid http or https URL.
        HttpUrl httpUrl = HttpUrl.parse(Constants.URL + "telrerio/CaseSummary/").newBuilder()
                .addQueryParameter("tid", treatmentId)
                .addQueryParameter("for_date", forDate)
                .build();

        String response = OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME,
                TreatmentModuleDelegate.VERSION_CODE).getRequest(httpUrl.toString());

        // This plain sentinel reply is not JSON. It is turned into a response whose result carries
        // the same string, so the presenter can detect it.
        if (response.equals("auth_token_refresh_required")) {
            TreatmentSummaryResponse summaryResponse = new TreatmentSummaryResponse();
            summaryResponse.setResult("auth_token_refresh_required");
            return summaryResponse;
        }
        return new Gson().fromJson(response, TreatmentSummaryResponse.class);
    }
}
