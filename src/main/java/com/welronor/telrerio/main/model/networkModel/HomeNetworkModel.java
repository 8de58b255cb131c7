/*
 * Handles the home screen's network work. It registers the device for FCM push by posting a JSON
 * body and loads appointment activities for the stored phone id. It also converts fetched
 * treatment tasks into HealthActivity items. The methods block and let failures propagate as
 * exceptions. Of the three, only registerForFCM checks connectivity itself.
 */
package com.welronor.telrerio.main.model.networkModel;

import android.accounts.NetworkErrorException;
import android.util.Log;

import com.google.gson.Gson;
import com.welronor.telrerio.appointment.AppointmentDelegate;
import com.welronor.telrerio.appointment.AppointmentFetchResponse;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.main.UpcomingActivitiesFetcher;
import com.welronor.telrerio.main.UpcomingTaskToHealthActivitiyUtil;
import com.welronor.telrerio.main.model.model.FCMRegistrationModel;
import com.welronor.telrerio.main.model.model.HealthActivity;
import com.welronor.telrerio.main.utils.Urls;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.user.Response;

import java.util.List;

public class HomeNetworkModel {

    private static final String TAG = "HomeNetworkModel";

    public HomeNetworkModel() {
    }

    /**
     * Builds the registration payload from the arguments: userId goes into the user name field and
     * phoneId into the pin field. A Response is returned only when the server answers with the
     * token-refresh sentinel; any other reply gives null.
     */
    public Response registerForFCM(String registrationId, String userToken, String registrationType, String userId, String phoneId) throws Exception {


        // Connectivity is checked first, so nothing is serialized or sent while offline.
        if (!HelperFunctions.isInternetAvailable(MyApplication.getContext())) {
            throw new NetworkErrorException();
        }

        FCMRegistrationModel fcmRegistrationModel = new FCMRegistrationModel();

        fcmRegistrationModel.setRegistrationId(registrationId);
        fcmRegistrationModel.setToken(userToken);
        fcmRegistrationModel.setRegistrationType(registrationType);
        fcmRegistrationModel.setUserName(userId);
        fcmRegistrationModel.setPin(phoneId);

        Gson gson = new Gson();

        String fcmRegisterJsonString = gson.toJson(fcmRegistrationModel);

        OkhttpClientManager okhttpClientManager = OkhttpClientManager.getInstance("Telrerio", "5.3.6");
        String response = okhttpClientManager.postRequest(Urls.firebaseUrl, fcmRegisterJsonString);

        // The raw server reply is logged at debug level.
        Log.d(TAG, "registerForFCM: " + response);

        if (response.equals("auth_token_refresh_required")) {
            Response fcmRegisterResponse = new Response();
            fcmRegisterResponse.setResult("auth_token_refresh_required");
            return fcmRegisterResponse;
        }


        return null;

    }

    public List<HealthActivity> getAppointmentsActivities() throws Exception {
        // The phone id is read from preferences, with an empty default when it is not stored.
        String phoneId = MyPrefs.getString(MyApplication.getContext(), "phone_id", "");

        AppointmentFetchResponse fetchRES = AppointmentDelegate.getInstance("Telrerio", "5.3.6").getAppointments(phoneId);

        // Only an exact "SUCCESS" result converts the returned data into activities; any other
        // result gives null.
        if (fetchRES.getResult().equals("SUCCESS")) {
            return UpcomingTaskToHealthActivitiyUtil.convertAppointmentTasksToHealthActivities(fetchRES.getData());
        }

        return null;

    }

    /**
     * Converts the tasks from UpcomingActivitiesFetcher into treatment activities. Unlike the
     * other methods, it does no connectivity check and declares no checked exceptions.
     */
    public List<HealthActivity> getFirstTreatment() {
        return UpcomingTaskToHealthActivitiyUtil.convertTreatmentTasksToHealthActivity(UpcomingActivitiesFetcher.fetchAllTasks());
    }
}
