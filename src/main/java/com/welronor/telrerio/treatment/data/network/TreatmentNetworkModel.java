/*
 * Sends blocking treatment requests to the telrerio/treatment endpoint: fetching the treatment
 * list and deleting one treatment by id. Each method checks connectivity first and throws
 * NetworkErrorException before any request when offline. It then calls the shared
 * OkhttpClientManager instance keyed by the module's app name and version code, and maps the JSON
 * reply with Gson. Results are returned directly rather than through callbacks.
 */
package com.welronor.telrerio.treatment.data.network;

import android.accounts.NetworkErrorException;

import com.google.gson.Gson;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;
import com.welronor.telrerio.treatment.data.Response;
import com.welronor.telrerio.treatment.data.respons.TreatmentListRespons;

import java.io.IOException;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class TreatmentNetworkModel {

    public TreatmentListRespons loadTreatments() throws IOException, NetworkErrorException {
        if (!HelperFunctions.isInternetAvailable(MyApplication.getContext()))
            throw new NetworkErrorException();
        // With both parameters added, the request goes to Constants.URL +
        // "telrerio/treatment?req_type=patient&filter=all".
        HttpUrl.Builder builder = HttpUrl.parse(Constants.URL + "telrerio/treatment").newBuilder();

        builder.addQueryParameter("req_type", "patient");
        builder.addQueryParameter("filter", "all");

        String url = builder.build().toString();
        String response = OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME,
                TreatmentModuleDelegate.VERSION_CODE).getRequest(url);
        return new Gson().fromJson(response, TreatmentListRespons.class);
    }

    public Response deleteTreatment(String tid) throws IOException, NetworkErrorException {
        String url = Constants.URL + "telrerio/treatment";

        if (!HelperFunctions.isInternetAvailable(MyApplication.getContext()))
            throw new NetworkErrorException();
        // The delete request carries its identifiers in a JSON body rather than in query
        // parameters.
        JSONObject loginJson = new JSONObject();


        try {
            // Stored preferences supply the identifiers: phone_id fills username and pref_pin
            // fills device_id, each falling back to an empty string when absent.
            loginJson.put("username", MyPrefs.getString(MyApplication.getContext(), "phone_id", ""));
            loginJson.put("device_id", MyPrefs.getString(MyApplication.getContext(), "pref_pin", ""));
            loginJson.put("tid", tid);

            String response = OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME,
                    TreatmentModuleDelegate.VERSION_CODE).deleteRequest(url, loginJson.toString());
            return new Gson().fromJson(response, Response.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only when building the JSON body throws, so callers must handle a null result.
        return null;
    }
}
