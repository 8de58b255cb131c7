/*
 * Builds a Retrofit client for the two meeting endpoints that MeetingActivity calls. Each call to
 * getRetrofitInstance makes a fresh OkHttpClient and Retrofit. Its interceptor copies the saved
 * auth token, phone id and app version into the headers of every request, reading the preferences
 * when the request is sent.
 */
package com.telrerio.chime.network;

import com.telrerio.chime.activity.MeetingActivity;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import ccom.telrerio.chime.data.CreateMeetingModel;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit access to the meeting back end at Constants.URL, sending the session token and the app
 * version that MeetingActivity was given.
 */
public class ApiClient {

    /**
     * The paths are relative and resolve beneath Constants.URL. Retrofit rejects a base URL that
     * does not end in "/".
     */
    public interface ChimeApi {
        /**
         * The meeting and attendees of a scheduled video appointment (CreateMeetingModel shape).
         */
        @GET("chime/get_meeting/")
        Call<CreateMeetingModel> getMeeting(@Query("appointment_id") String appointmentId);

        /**
         * Ends the meeting's tokens; body {"meeting_id"}.
         */
        @POST("chime/expire_token/")
        Call<ResponseBody> expireToken(@Body RequestBody body);
    }

    public static ChimeApi getRetrofitInstance() {
        // A missing preference is sent as an empty header. A null version field is sent as the
        // text "null", because String.valueOf(Object) turns null into that string.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .addHeader("Authentication-Token", MyPrefs.getString(MyApplication.getContext(), Constants.AUTH_TOKEN, ""))
                        .addHeader("x-username", MyPrefs.getString(MyApplication.getContext(), Constants.PHONE_ID, ""))
                        .addHeader("x-appversion", String.valueOf(MeetingActivity.version_name))
                        .addHeader("x-appversion_code", String.valueOf(MeetingActivity.version_code))
                        .build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(Constants.URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ChimeApi.class);
    }
}
