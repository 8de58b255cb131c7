/*
 * Sends one body vital, as a JSON object, to the measurements endpoint and turns the server's
 * reply into a Response.
 */
package com.welronor.telrerio.body_vital;

import com.google.gson.Gson;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import org.json.JSONObject;

/**
 * Model class for network call initiations
 * */
public class BodyVitalNetworkModel {

    //Ok-Http Request to upload the body vital
    public Response uploadBodyVital(JSONObject jsonObject) throws Exception{
        String url_server = Constants.URL+ "telrerio/add_measurements";
        String json = jsonObject.toString();
        // The client is built from BodyVitalDelegate's static fields, so getInstance must have set
        // them before this call.
        String result = OkhttpClientManager.getInstance(BodyVitalDelegate.APP_NAME, BodyVitalDelegate.VERSION_CODE).postRequest(url_server, json);
        // The refresh marker comes back as plain text rather than JSON, so it is wrapped in a
        // Response by hand instead of being parsed.
        if(result.equals("auth_token_refresh_required")){
            Response response = new Response();
            response.setResult("auth_token_refresh_required");
            return response;
        }
        else {
            Gson gson = new Gson();
            return gson.fromJson(result,Response.class);
        }
    }
}
