/*
 * Fetches one doctor's details over HTTP by phone number and turns the JSON reply into a
 * DoctorProfileResponse. It throws NetworkErrorException before any request when there is no
 * connection, and turns the client's token-refresh marker into a response whose result is that
 * marker.
 */
package com.welronor.telrerio.doctor_department.doctorProfileActivity;

import android.accounts.NetworkErrorException;
import android.net.Uri;

import com.google.gson.Gson;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import java.io.IOException;

public class DoctorProfileNetworkModel {

    /**
     * Blocks until the reply arrives, so it must run off the main thread; the presenter runs it on
     * the RxJava io scheduler.
     */
    public DoctorProfileResponse loadDoctorProfile(String phoneNumber) throws IOException, NetworkErrorException {

        if (!HelperFunctions.isInternetAvailable(MyApplication.getContext())) {
            throw new NetworkErrorException();
        }
        DoctorProfileResponse response;
        String urlVideo = Constants.URL + "videoapp/get/doc_details?phone=";
        // The phone number is percent-encoded and appended as the query value.
        String url = urlVideo + Uri.encode(phoneNumber);
        String resp = OkhttpClientManager.getInstance(DoctorsDepartmentsDelegate.APP_NAME,
                DoctorsDepartmentsDelegate.VERSION_CODE).getRequest(url);
        // The client signals an expired token with this marker instead of JSON
        if (resp.equals("auth_token_refresh_required")) {
            // This result is not "SUCCESS", so the presenter treats it as an error.
            response = new DoctorProfileResponse();
            response.setResult("auth_token_refresh_required");
            return response;
        }

        // Gson returns null for an empty body, and the presenter reports that case through
        // showError.
        response = new Gson().fromJson(resp, DoctorProfileResponse.class);

        return response;
    }
}
