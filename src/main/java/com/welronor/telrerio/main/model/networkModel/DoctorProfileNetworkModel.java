/*
 * Fetches the user profile synchronously. It checks connectivity, sends a GET through the shared
 * HTTP client, and parses the body into DoctorProfileResponse with Gson. The token-refresh
 * sentinel is passed through as the result instead of being parsed.
 */
package com.welronor.telrerio.main.model.networkModel;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.google.gson.Gson;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.main.model.model.DoctorProfileResponse;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import java.io.IOException;

public class DoctorProfileNetworkModel {

    public DoctorProfileNetworkModel() {
    }

    public DoctorProfileResponse fetchUserProfile() throws IOException, NetworkErrorException {

        Context context = MyApplication.getContext();

        // The method fails fast with NetworkErrorException before any request is built when there
        // is no connection.
        if (!HelperFunctions.isInternetAvailable(context)) {
            throw new NetworkErrorException();
        }

        OkhttpClientManager okhttpClientManager = OkhttpClientManager.getInstance("Telrerio", "5.3.6");
        String response = okhttpClientManager.getRequest("");

        // The sentinel text is not JSON, so it goes into the result field directly instead of
        // through Gson.
        if (response.equals("auth_token_refresh_required")) {
            DoctorProfileResponse profileResponse = new DoctorProfileResponse();
            profileResponse.setResult(response);

            return profileResponse;
        }

        Gson gson = new Gson();

        return gson.fromJson(response, DoctorProfileResponse.class);

    }

}
