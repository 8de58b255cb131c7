/*
 * Runs the app's backend calls on the io scheduler and delivers each outcome on the Android main
 * thread through a callback. Most methods build a URL or JSON body, fetch raw JSON from
 * OkhttpClientManager inside Observable.defer, parse it with Gson, and take a "SUCCESS" result as
 * success and anything else as the server's error text. removeProfilePic and bookOpdAppointment
 * instead use the Retrofit NetworkInterface, which emits already-parsed Response objects.
 * Transport and HTTP failures become user messages through NetworkError. Each subscription's
 * Disposable goes to the caller's getDisposable so the caller can cancel the call.
 */
package com.welronor.telrerio.network;

import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welronor.telrerio.chat.video.VideoCallHistoryResponse;
import com.welronor.telrerio.doctor_department.department_list.data_source.OpdDoctorListResponse;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.model.BookOpdRequest;
import com.welronor.telrerio.model.ConfirmOrderResponse;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.utils.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.InvalidObjectException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Service {

    private static final String TAG = "Service";
    /**
     * Retrofit client built from NetworkAPI. Only removeProfilePic and bookOpdAppointment use it.
     */
    private final NetworkInterface apiService;
    /**
     * Read from preferences once, when the Service is built, with an empty-string default. A later
     * change to the stored value is not seen by an existing instance.
     */
    private final String PATIENT_ID = MyPrefs.getString(MyApplication.getContext(), "phone_id", "");

    public Service() {
        this.apiService = NetworkAPI.getClient().create(NetworkInterface.class);
    }

    /**
     * Typed callback. getDisposable receives the live subscription, and each call then reaches
     * either onSuccess or onError.
     */
    public interface NetworkCallback<T> {
        void getDisposable(Disposable disposable);
        void onError(String error);
        void onSuccess(T items);
    }

    /**
     * Loads completed video appointments. offset goes out as the page query parameter, and the
     * caller gets the whole response with its data list sorted in place.
     */
    public void getVideoCallHistory(Callback callback, int offset) {
        final String URL = Constants.URL + "videoapp/completed_appointments_optimised?user=" + PATIENT_ID
                + "&page=" + offset;
        // defer delays the blocking HTTP call until subscription, so it runs on the io thread
        // chosen by subscribeOn and not on the caller's thread.
        callback.getDisposable(Observable.defer(() -> {
            String jsonResponse = OkhttpClientManager.getInstance("", "5.3.6").getRequest(URL);
            return Observable.just(jsonResponse);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(String jsonResponse) {
                VideoCallHistoryResponse response = new Gson().fromJson(jsonResponse, VideoCallHistoryResponse.class);
                // Unlike the other methods, this result check is case-sensitive.
                if ("SUCCESS".equals(response.getResult())) {
                    // Newest calls first, ordered by call date and slot start time
                    Collections.sort(response.getData(), (item1, item2) ->
                            new Date(HelperFunctions.convertDateStringTolong(item2.getCallDate() + " " + item2.getTimeSlot().split("-")[0],
                                    17)).compareTo(new Date(HelperFunctions.convertDateStringTolong(item1.getCallDate() +
                                            " " + item1.getTimeSlot().split("-")[0], 17))));
                    callback.onSuccess(response);
                } else {
                    callback.onError(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Covers transport and HTTP failures. NetworkError picks the user-facing text.
                callback.onError(new NetworkError(e).getAppErrorMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Cancels a video appointment by POSTing {"android": true, "id": appointmentId}.
     */
    public void cancelAppointment(Callback callback, String appointmentId) {
        final String URL = Constants.URL + "videoapp/appointment/cancel/";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("android", true);
            jsonObject.put("id", appointmentId);
        } catch (JSONException e) {
            Log.e(TAG, "cancelAppointment: " , e);
        }
        Log.d(TAG, "cancelAppointment: In function of Service..");
        callback.getDisposable(Observable.defer(() -> {
            String jsonResponse = OkhttpClientManager.getInstance("Telrerio", "5.3.6").postRequest(URL, jsonObject.toString());
            return Observable.just(jsonResponse);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>(){
            @Override
            public void onNext(String jsonResponse) {
                com.welronor.telrerio.utils.Response response = new Gson().fromJson(jsonResponse, com.welronor.telrerio.utils.Response.class);
                if ("SUCCESS".equalsIgnoreCase(response.getResult())) {
                    Log.d(TAG, "Service: Service API Success...");
                    // Success carries no payload here, so callers of this method get null.
                    callback.onSuccess(null);
                } else {
                    Log.d(TAG, "Service: Service API Failure...");
                    callback.onError(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "callCancelApi: Service API Error...");
                callback.onError(new NetworkError(e).getAppErrorMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Builds a paged doctor search URL with at most one filter. The first non-null of query,
     * doctorName, city, spl and hospitalName is used, in that order. With city and spl both set,
     * only "&city=" is appended. Each value is Uri-encoded, so a space becomes %20.
     */
    public void getOpdDoctors(NetworkCallback<OpdDoctorListResponse> callback, String query, String doctorName,
                              String city, String hospitalName, String spl, int page) {
        StringBuilder url = new StringBuilder(Constants.URL + "videoapp/doctor_opd_listing/v2/?page=" + page);
        if (query != null) {
            url.append("&query=").append(Uri.encode(query));
        } else if (doctorName != null) {
            url.append("&doctor_name=").append(Uri.encode(doctorName));
        } else if (city != null) {
            url.append("&city=").append(Uri.encode(city));
        } else if (spl != null) {
            url.append("&spl=").append(Uri.encode(spl));
        } else if (hospitalName != null) {
            url.append("&hospital_name=").append(Uri.encode(hospitalName));
        }
        callback.getDisposable(Observable.defer(() -> {
            String jsonResponse = OkhttpClientManager.getInstance("Telrerio", "5.3.6").getRequest(url.toString());
            return Observable.just(jsonResponse);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>(){
            @Override
            public void onNext(String jsonResponse) {
                // The refresh-required sentinel is checked before Gson parsing, and the raw string
                // is handed to onError unchanged.
                if (jsonResponse.equals(Constants.AUTH_TOKEN_REFRESH_REQUIRED)) {
                    callback.onError(jsonResponse);
                    return;
                }
                OpdDoctorListResponse response = new Gson().fromJson(jsonResponse, OpdDoctorListResponse.class);
                if ("SUCCESS".equalsIgnoreCase(response.getResult())) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(new NetworkError(e).getAppErrorMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Fetches two dynamic content entries in one POST, with a body of
     * {"keys":["confirm_order","operating_hours"]}.
     */
    public void getOrderDetails(NetworkCallback<ConfirmOrderResponse> callback) {
        final String url = Constants.URL + "order/global_dynamic_content/";
        JSONObject requestbody = new JSONObject();
        try {
            JSONArray keysArray = new JSONArray();
            keysArray.put("confirm_order");
            keysArray.put("operating_hours");
            requestbody.put("keys", keysArray);
        } catch (JSONException e) {
            Log.e(TAG, "getOrderDetails: ", e);
        }
        callback.getDisposable(Observable.defer(() -> {
            String jsonResponse = OkhttpClientManager.getInstance("Telrerio", "5.3.6").postRequest(url, requestbody.toString());
            return Observable.just(jsonResponse);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(String jsonResponse) {
                ConfirmOrderResponse response = new Gson().fromJson(jsonResponse, ConfirmOrderResponse.class);
                if ("SUCCESS".equalsIgnoreCase(response.getResult())) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(new NetworkError(e).getAppErrorMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Sends an HTTP DELETE with a JSON body to the booking endpoint. "reschedule" is sent as the
     * string "True", not as a JSON boolean.
     */
    public void cancelOpdAppointment(NetworkCallback<com.welronor.telrerio.utils.Response> callback, String appointmentId) {
        final String url =  Constants.URL + "appointment/booking";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appointment_id", appointmentId);
        jsonObject.addProperty("reschedule", "True");
        callback.getDisposable(Observable.defer(() -> {
            String jsonResponse = OkhttpClientManager.getInstance("Telrerio", "5.3.6").deleteRequest(url, jsonObject.toString());
            return Observable.just(jsonResponse);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>(){
            @Override
            public void onNext(String jsonResponse) {
                com.welronor.telrerio.utils.Response response = new Gson().fromJson(jsonResponse, com.welronor.telrerio.utils.Response.class);
                if ("SUCCESS".equalsIgnoreCase(response.getResult())) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(new NetworkError(e).getAppErrorMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Older follow-up check. Its only caller is the onError fallback of checkPatientFollowUp,
     * which passes the JSON body it built. The result is a Pair of the "follow-up" flag and the
     * "id", with "" when "id" is absent.
     */
    private void checkFollowUpOldAPI(NetworkCallback<Pair<Boolean, String>> callback, JsonObject jsonObject) {
        final String URL = Constants.URL + "videoapp/followup_or_not";
        callback.getDisposable(Observable.defer(() -> {
            String jsonResponse = OkhttpClientManager.getInstance("Telrerio", "5.3.6").postRequest(URL, jsonObject.toString());
            return Observable.just(jsonResponse);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(String jsonResponse) {
                JsonObject response = new JsonParser().parse(jsonResponse).getAsJsonObject();
                // The result match is case-insensitive, so "SUCCESS" and "Success" both count.
                if (response.get("result").getAsString().equalsIgnoreCase("Success")) {
                    callback.onSuccess(new Pair<>(response.get("follow-up").getAsBoolean(),
                            response.get("id") == null ? "" : response.get("id").getAsString()));
                } else {
                    callback.onError(response.get("error_reason").getAsString());
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(new NetworkError(e).getAppErrorMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Asks the server whether a booking for this doctor on bookedDate counts as a follow-up, and
     * yields a Pair of the flag and the id. The InvalidObjectException is thrown synchronously,
     * before any request, when bookedDate does not have the shape of one-or-two digits, dash,
     * one-or-two digits, dash, four digits.
     */
    public void checkPatientFollowUp(NetworkCallback<Pair<Boolean, String>> callback, String bookedDate, String doctorId) throws InvalidObjectException {
        if (!bookedDate.matches("\\d{1,2}-\\d{1,2}-\\d{4}")) {
            throw new InvalidObjectException("Invalid date format expected dd-MM-yyyy");
        }
        // The JSON body is filled before bookedDate is rewritten below. So the fallback POST gets
        // the dd-MM-yyyy form, while the GET URL gets yyyy-MM-dd.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("booked_dt", bookedDate);
        jsonObject.addProperty("doctor", doctorId);
        jsonObject.addProperty("patient", PATIENT_ID);
        try {
            Date oldDate = new SimpleDateFormat("dd-MM-yyyy").parse(bookedDate);
            bookedDate = new SimpleDateFormat("yyyy-MM-dd").format(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // doctorId is Uri-encoded, while PATIENT_ID and the date are appended as they are.
        final String URL = Constants.URL + "videoapp/is_followup/?doctor=" + Uri.encode(doctorId)
                + "&patient=" + PATIENT_ID + "&booked_dt=" + bookedDate;
        callback.getDisposable(Observable.defer(() -> {
            String jsonResponse = OkhttpClientManager.getInstance("Telrerio", "5.3.6").getRequest(URL);
            return Observable.just(jsonResponse);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(String jsonResponse) {
                JsonObject response = new JsonParser().parse(jsonResponse).getAsJsonObject();
                if (response.get("result").getAsString().equalsIgnoreCase("Success")) {
                    callback.onSuccess(new Pair<>(response.get("follow-up").getAsBoolean(),
                            response.get("id") == null ? "" : response.get("id").getAsString()));
                } else {
                    callback.onError(response.get("error_reason").getAsString());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Fall back to the older follow-up endpoint
                checkFollowUpOldAPI(callback, jsonObject);
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Records the last appointment date for a doctor and patient pair with a POST. The reply key
     * here is "follow_up" with an underscore, and it counts as false when absent. "id" is read
     * without a null check.
     */
    public void storeLastAppointmentDate(NetworkCallback<Pair<Boolean, String>> callback, String bookedDate,
                                         String appointmentDate, String doctorId) {
        final String url = Constants.URL + "telrerio/follow_details";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("last_appointment_dt", appointmentDate);
        jsonObject.addProperty("booked_dt", bookedDate);
        jsonObject.addProperty("doctor", doctorId);
        jsonObject.addProperty("patient", PATIENT_ID);
        callback.getDisposable(Observable.defer(() -> {
            String jsonResponse = OkhttpClientManager.getInstance("Telrerio", "5.3.6").postRequest(url, jsonObject.toString());
            return Observable.just(jsonResponse);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(String jsonResponse) {
                JsonObject response = new JsonParser().parse(jsonResponse).getAsJsonObject();
                if (response.get("result").getAsString().equalsIgnoreCase("Success")) {
                    callback.onSuccess(new Pair<>((response.get("follow_up") != null && response.get("follow_up").getAsBoolean()), response.get("id").getAsString()));
                } else {
                    callback.onError(response.get("error_reason").getAsString());
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(new NetworkError(e).getAppErrorMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Sends two multipart text parts: the patient id and an empty string. The Retrofit call emits
     * a parsed Response, so no Gson step is needed.
     */
    public void removeProfilePic(NetworkCallback<com.welronor.telrerio.utils.Response> callback) {
        callback.getDisposable(apiService.removeProfilePic(RequestBody.create(PATIENT_ID, MediaType.parse("multipart/form-data")),
                RequestBody.create("", MediaType.parse("multipart/form-data")))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<com.welronor.telrerio.utils.Response>() {
            @Override
            public void onNext(com.welronor.telrerio.utils.Response response) {
                if ("SUCCESS".equalsIgnoreCase(response.getResult())) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(new NetworkError(e).getAppErrorMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Delegates to NetworkInterface, which sends the request and parses the reply, and then
     * applies the same SUCCESS check as the OkHttp-based methods.
     */
    public void bookOpdAppointment(NetworkCallback<com.welronor.telrerio.utils.Response> callback, BookOpdRequest request) {
        callback.getDisposable(apiService.bookOpdAppointment(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<com.welronor.telrerio.utils.Response>() {
            @Override
            public void onNext(com.welronor.telrerio.utils.Response response) {
                if ("SUCCESS".equalsIgnoreCase(response.getResult())) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(new NetworkError(e).getAppErrorMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Untyped counterpart of NetworkCallback. onSuccess is a generic method, so each call site
     * picks its own type. getVideoCallHistory passes a VideoCallHistoryResponse, and
     * cancelAppointment passes null.
     */
    public interface Callback {
        void getDisposable(Disposable disposable);
        void onError(String error);
        <T> void onSuccess(T items);
    }
}
