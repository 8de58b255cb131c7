/*
 * Callback contract through which a receiver is handed a JSON object response.
 */
package com.welronor.telrerio.treatment.data.network;

import org.json.JSONObject;

public interface CallbackUrl {

     void onResponse(JSONObject successJsonResponse);
}
