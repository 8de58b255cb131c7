package com.welronor.telrerio.telrerio_help;

import com.welronor.telrerio.main.AppConstants;
import com.welronor.telrerio.main.MyApplication;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Blocking HTTP calls with the app's headers. Each call returns the response body as text, or
 * Constants.AUTH_TOKEN_REFRESH_REQUIRED when the server answers 401 (the session token is stale).
 * Call off the main thread.
 */
public class OkhttpClientManager {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();

    private final String appName;
    private final String version;

    private OkhttpClientManager(String appName, String version) {
        // Callers may pass names that were never set; the app's own values stand in for them.
        this.appName = appName != null ? appName : AppConstants.APP_NAME;
        this.version = version != null ? version : AppConstants.VERSION_CODE;
    }

    public static OkhttpClientManager getInstance(String appName, String version) {
        return new OkhttpClientManager(appName, version);
    }

    /**
     * The shared client without headers; callers build their own requests.
     */
    public static OkHttpClient getClient() {
        return client;
    }

    /**
     * A builder whose client checks certificates and host names as OkHttp does by default.
     */
    public static OkHttpClient.Builder getOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    public String getRequest(String url) throws IOException {
        return execute(newRequest(url).get());
    }

    public String postRequest(String url, String json) throws IOException {
        return execute(newRequest(url).post(RequestBody.create(json, JSON)));
    }

    public String deleteRequest(String url, String json) throws IOException {
        return execute(newRequest(url).delete(RequestBody.create(json, JSON)));
    }

    /**
     * Posts {"patient_username", "hospital_code"} as JSON.
     */
    public String postCustomRequest(String url, String hospitalCode, String patientUserName) throws IOException {
        JSONObject json = new JSONObject();
        try {
            json.put("patient_username", patientUserName);
            json.put("hospital_code", hospitalCode);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return postRequest(url, json.toString());
    }

    public String postRequestForMultipart(String url, RequestBody body) throws IOException {
        return execute(newRequest(url).post(body));
    }

    /**
     * The headers of every request, with the same names and values as the app's other clients
     * (HomeFragment.uploadReport, NetworkAPI).
     */
    private Request.Builder newRequest(String url) {
        return new Request.Builder()
                .url(url)
                .addHeader("x-appname", appName)
                .addHeader("x-apptype", Constants.APP_TYPE)
                .addHeader("x-appversion", version)
                .addHeader("x-appversion_code", "65")
                .addHeader("Authentication-Token", MyPrefs.getString(MyApplication.getContext(), Constants.AUTH_TOKEN, ""))
                .addHeader("x-region", MyPrefs.getString(MyApplication.getContext(), Constants.REGION, "India"))
                .addHeader("x-debug", String.valueOf(Constants.DEBUG_STATUS))
                .addHeader("x-username", MyPrefs.getString(MyApplication.getContext(), Constants.PHONE_ID, ""))
                .addHeader("x-usertype", AppConstants.USER_TYPE);
    }

    private String execute(Request.Builder builder) throws IOException {
        try (Response response = client.newCall(builder.build()).execute()) {
            if (response.code() == 401) {
                return Constants.AUTH_TOKEN_REFRESH_REQUIRED;
            }
            return response.body().string();
        }
    }
}
