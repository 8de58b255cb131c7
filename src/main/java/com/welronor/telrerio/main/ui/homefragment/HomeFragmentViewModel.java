/*
 * Backs a home screen with network data delivered through LiveData. Each request wraps a blocking
 * call in Observable.defer, runs it on the io scheduler and handles the result on the main thread.
 * Every subscription adds its Disposable to one shared CompositeDisposable, which onCleared
 * disposes. Most results go to shared LiveData fields, so repeated calls update the instance
 * observers already hold. sendQueryLiveData and getConfirmOrderDetails instead return a new
 * LiveData for each call. getActiveAppointmentsURL builds a "&user=..." query suffix from the
 * family list.
 */
package com.welronor.telrerio.main.ui.homefragment;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welronor.telrerio.chat.video.VideoCallHistoryItem;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.main.model.dynamic_content.DynamicContent;
import com.welronor.telrerio.main.model.dynamic_content.DynamicContentResponse;
import com.welronor.telrerio.main.model.model.ApiResponseObject;
import com.welronor.telrerio.main.model.model.GenericResponse;
import com.welronor.telrerio.main.model.model.HealthActivity;
import com.welronor.telrerio.main.model.networkModel.HomeNetworkModel;
import com.welronor.telrerio.model.ActiveAppointmentModel;
import com.welronor.telrerio.model.ConfirmOrderResponse;
import com.welronor.telrerio.model.DynamicModuleResponse;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.network.NetworkError;
import com.welronor.telrerio.network.Service;
import com.welronor.telrerio.utils.Resource;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragmentViewModel extends ViewModel {
    private static final String TAG = "HomeFragmentViewModel";
    /**
     * Set true when getUpcomingActivities starts and false once its zipped request reaches onNext
     * or onError.
     */
    private MutableLiveData<Boolean> progressMutableData = new MutableLiveData<>();
    private MutableLiveData<ApiResponseObject<List<HealthActivity>>> upcomingActivitiesData = new MutableLiveData<>();
    private MutableLiveData<List<VideoCallHistoryItem>> activeApptLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<ActiveAppointmentModel.DataItem>> allactiveApptLiveData = new MutableLiveData<>();
    private MutableLiveData<DynamicModuleResponse> dynamicModuleLiveData = new MutableLiveData<>();

    /**
     * Holds a query suffix such as "&user=a&user=b", or an empty string when the family lookup
     * fails.
     */
    private MutableLiveData<String> activeAppointmentsUrl = new MutableLiveData<>();
    private HomeNetworkModel homeNetworkModel = new HomeNetworkModel();
    /**
     * Shared by every request in this class, including the Service call in getConfirmOrderDetails,
     * so one dispose in onCleared cancels all of them.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Replaced with a fresh instance each time sendQueryLiveData runs, and that instance is what
     * the call returns.
     */
    private MutableLiveData<Boolean> contactLiveData;
    private MutableLiveData<DynamicContent> dynamicContentLiveData = new MutableLiveData<>();
    MutableLiveData<Boolean> getProgress() {
        return progressMutableData;
    }

    MutableLiveData<ApiResponseObject<List<HealthActivity>>> getUpcomingActivitiesResponse() {
        return upcomingActivitiesData;
    }

    /**
     * Fetches the family of the given patient and turns each member's username into an
     * "&user=<username>" fragment. The returned LiveData is the shared activeAppointmentsUrl
     * field, so earlier observers also get the new value.
     */
    LiveData<String> getActiveAppointmentsURL(String patientUsername) {
        // Uri.encode escapes characters such as spaces and '&', so the username stays one query
        // value.
        String url = Constants.URL + "telrerio/family/?username=" + Uri.encode(patientUsername);

        // Observable.just evaluates its argument at once, so defer is what delays the blocking
        // getRequest until subscription on the io thread.
        Observable.defer(() ->
                Observable.just(OkhttpClientManager.getInstance("Telrerio", "5.3.6").getRequest(url))
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(String response) {
                        StringBuilder urlParams = new StringBuilder();
                        JSONObject familyDetails;
                        try {
                            familyDetails = new JSONObject(response);
                            String result = familyDetails.getString("result");
                            if (result.equals("SUCCESS")) {
                                JSONArray data = familyDetails.getJSONArray("data"); //json array
                                // Example: data [{"username":"a"},{"username":"b"}] builds
                                // "&user=a&user=b". An entry without "username" is skipped by the
                                // inner catch, and the loop goes on.
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject value = data.getJSONObject(i);
                                    try {
                                        String username = value.getString("username");
                                        urlParams.append("&user=").append(username);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (result.equals("FAILURE")) {
                                activeAppointmentsUrl.postValue("");
                                Log.d(TAG, "getActiveAppointmentsURL: API failed with code " + familyDetails.getInt("status"));
                            } else {
                                activeAppointmentsUrl.postValue("");
                                Log.d(TAG, "getActiveAppointmentsURL: Something went wrong");
                            }
                        } catch (JSONException e) {
                            activeAppointmentsUrl.postValue("");
                            Log.e(TAG, "getActiveAppointmentsURL: ", e);
                        }
                        // Runs on every path, including after a JSONException. The builder is
                        // empty unless the SUCCESS loop appended something before any failure.
                        activeAppointmentsUrl.postValue(urlParams.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request or an exception thrown inside the deferred call yields
                        // an empty suffix.
                        activeAppointmentsUrl.postValue("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


        return activeAppointmentsUrl;
    }

    /**
     * Loads appointment and treatment activities together and publishes them as one list,
     * appointments first. Uses setValue, so it must be called on the main thread.
     */
    void getUpcomingActivities() {
        progressMutableData.setValue(true);
        final List<HealthActivity> listHealthActivities = new ArrayList<>();
        // Each source has its own subscribeOn(io), so both fetches can run at once. zip waits
        // until each has emitted one list.
        Observable<List<HealthActivity>> appointmentsActivities = Observable.defer(() -> Observable.just(homeNetworkModel.getAppointmentsActivities()))
                .subscribeOn(Schedulers.io());

        // If either network call returns null, Observable.just throws and the zipped chain ends in
        // onError.
        Observable<List<HealthActivity>> treatmentActivities = Observable.defer(() -> Observable.just(homeNetworkModel.getFirstTreatment()))
                .subscribeOn(Schedulers.io());


        disposable.add(Observable.zip(appointmentsActivities, treatmentActivities, (appointments, treatments) -> {
            // Appends the treatment list onto the appointment list and emits that same list
            // object.
            appointments.addAll(treatments);
            return appointments;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<HealthActivity>>() {
                    @Override
                    public void onNext(List<HealthActivity> healthActivities) {
                        // The captured list receives the single zipped emission. It stays empty if
                        // the chain fails before onNext.
                        listHealthActivities.addAll(healthActivities);

                        progressMutableData.setValue(false);
                        GenericResponse<List<HealthActivity>> response = new GenericResponse<>();
                        response.setObject(listHealthActivities);
                        ApiResponseObject<List<HealthActivity>> data = ApiResponseObject.success(response);
                        upcomingActivitiesData.setValue(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is still published as a success, holding the still-empty list,
                        // so observers get an empty list rather than an error state.
                        GenericResponse<List<HealthActivity>> response = new GenericResponse<>();
                        response.setObject(listHealthActivities);
                        ApiResponseObject<List<HealthActivity>> data = ApiResponseObject.success(response);
                        upcomingActivitiesData.setValue(data);
                        progressMutableData.setValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    /**
     * Posts a contact query as JSON and maps the reply to a Boolean: true only for a SUCCESS
     * result, false for any other outcome. The phone number is sent as "patient_username", and
     * "app_name" is fixed.
     */
    LiveData<Boolean> sendQueryLiveData(String patientName, String phoneNumber, String query, String queryType) {
        contactLiveData = new MutableLiveData<>();
        String contactUrl = Constants.URL + "videoapp/contact";
        Observable.defer(() -> {
            JSONObject contactObj = new JSONObject();
            try {
                contactObj.put("patient_name", patientName);
                contactObj.put("patient_username", phoneNumber);
                contactObj.put("query", query);
                contactObj.put("app_name", "nhm");
                contactObj.put("query_type", queryType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i(TAG, "sendQueryLiveData: URL - " + contactUrl);
            Log.i(TAG, "sendQueryLiveData: OBJ = " + contactObj.toString());
            String response = OkhttpClientManager.getInstance("Telrerio", "5.3.6")
                    .postRequest(contactUrl, contactObj.toString());
            // Parsing happens on the io thread. A reply that is not valid JSON throws from the
            // deferred callable and reaches onError, which posts false.
            return Observable.just(new JSONObject(response));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(JSONObject rsp) {
                        Log.i(TAG, "onNext: response - " + rsp.toString());
                        try {
                            // The reply sets true only when "result" equals SUCCESS, ignoring
                            // case. A reply without "result" lands in the catch, which sets
                            // false.
                            if (rsp.getString("result").equalsIgnoreCase("SUCCESS"))
                                contactLiveData.setValue(true);
                            else
                                contactLiveData.setValue(false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            contactLiveData.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ", e);
                        // Transport and parse failures both post false, so observers always get
                        // exactly one value for a call that completes.
                        contactLiveData.setValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return contactLiveData;


    }

    /**
     * Fetches appointments from the given URL and converts each entry into a VideoCallHistoryItem.
     * If any entry lacks a field read with getString or getBoolean, the whole result becomes an
     * empty list. Fields read with optString become "" when missing. A reply whose result is not
     * SUCCESS posts nothing, so observers keep the previous list.
     */
    LiveData<List<VideoCallHistoryItem>> getActiveAppointment(String appointmentListUrl) {
        Log.i(TAG, "getActiveAppointment:URL " + appointmentListUrl);

        Observable.defer(() ->
                Observable.just(OkhttpClientManager.getInstance("Telrerio", "5.3.6").getRequest(appointmentListUrl))
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            JSONObject res = new JSONObject(response);
                            if ("SUCCESS".equals(res.optString("result"))) {
                                JSONArray appointmentList = res.getJSONArray("data");
                                // Declared outside the loop and overwritten for each entry, so no
                                // value carries over between appointments.
                                String appointmentNumber = null;
                                String date = null;
                                String timeSlot = null;
                                String doctors = null;
                                String isAcknowledged = null;
                                String doctorName = null;
                                String isCompleted = null;
                                String paymentStatus = null;
                                String userNumber = null;
                                String userName = null;
                                String userId = null;
                                String doctorSpecialization = null;
                                String fees = null;
                                boolean isFollowUp;

                                ArrayList<VideoCallHistoryItem> appointments = new ArrayList<>();

                                for (int i = 0; i < appointmentList.length(); i++) {
                                    VideoCallHistoryItem item = new VideoCallHistoryItem();
                                    JSONObject obj = appointmentList.getJSONObject(i);
                                    date = obj.getString("booking_date");
                                    timeSlot = obj.getString("timeslot");
                                    doctors = obj.getString("doctor");
                                    isAcknowledged = obj.getString("request_acknowledged");
                                    appointmentNumber = obj.getString("appointment_id");
                                    doctorName = obj.getString("doctor_name");
                                    isCompleted = obj.getString("appointment_completed");
                                    paymentStatus = obj.getString("payment_status");
                                    fees = obj.optString("fees");
                                    doctorSpecialization = obj.optString("specialization");
                                    userName = obj.optString("user_name");
                                    userId = obj.optString("user_id");
                                    userNumber = obj.optString("user");
                                    isFollowUp = obj.getBoolean("is_followup_appointment");

                                    // Normalises the server payment status, ignoring case:
                                    // "generated" becomes "PENDING" and "refund" becomes "REFUND
                                    // INITIATED". The others are upper-cased, and unknown values
                                    // pass through unchanged.
                                    if (paymentStatus.equalsIgnoreCase("generated"))
                                        paymentStatus = "PENDING";
                                    else if (paymentStatus.equalsIgnoreCase("paid")) {
                                        paymentStatus = "PAID";
                                    } else if (paymentStatus.equalsIgnoreCase("failed")) {
                                        paymentStatus = "FAILED";
                                    } else if (paymentStatus.equalsIgnoreCase("error")) {
                                        paymentStatus = "ERROR";
                                    } else if (paymentStatus.equalsIgnoreCase("timeout")) {
                                        paymentStatus = "TIMEOUT";
                                    } else if (paymentStatus.equalsIgnoreCase("refund")) {
                                        paymentStatus = "REFUND INITIATED";
                                    }


                                    // Prefers new_appointment_id unless it is "None" in any case.
                                    // Example: {"new_appointment_id":"None","appointment_id":"42"}
                                    // sets the id to 42. new_appointment_id is required, so its
                                    // absence empties the whole list.
                                    item.setAppointmentId(!obj.getString("new_appointment_id").equalsIgnoreCase("None") ? obj.getString("new_appointment_id") : appointmentNumber);
                                    item.setCallDate(date);
                                    item.setDoctorNumber(doctors);
                                    item.setTimeSlot(timeSlot);
                                    item.setIsRequestAcknowledged(isAcknowledged);
                                    item.setDoctorName(doctorName);
                                    item.setIsCompleted(isCompleted);
                                    item.setPaymentStatus(paymentStatus);
                                    item.setSpecialization(doctorSpecialization);
                                    item.setFees(fees);
                                    item.setUserName(userName);
                                    item.setUserId(userId);
                                    item.setUserNumber(userNumber);
                                    item.setFollowUpAppointment(isFollowUp);
                                    appointments.add(item);

                                }
                                activeApptLiveData.postValue(appointments);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Any missing or mistyped field in any entry discards the whole list,
                            // even entries already parsed.
                            activeApptLiveData.postValue(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        activeApptLiveData.postValue(new ArrayList<>());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return activeApptLiveData;

    }

    /**
     * Same request pattern as getActiveAppointment, but Gson maps the whole reply onto
     * ActiveAppointmentModel instead of parsing fields by hand. A non-SUCCESS result posts
     * nothing.
     */
    public LiveData<ArrayList<ActiveAppointmentModel.DataItem>> getAllActiveAppointment(String url) {
        Log.i(TAG, "getActiveAppointment:URL " + url);
        Observable.defer(() ->
                Observable.just(OkhttpClientManager.getInstance("Telrerio", "5.3.6").getRequest(url))
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            // Parsing with JSONObject first means a non-JSON reply reaches the
                            // catch and posts an empty list. Gson then reads the re-serialised
                            // text.
                            JSONObject res = new JSONObject(response);
                            Log.d(TAG, "all active appointment : " + res.toString());
                            if ("SUCCESS".equals(res.optString("result"))) {
                                Gson gson = new Gson();
                                ActiveAppointmentModel allAppointments = gson.fromJson(res.toString(), ActiveAppointmentModel.class);
                                allactiveApptLiveData.postValue((ArrayList<ActiveAppointmentModel.DataItem>) allAppointments.getData());

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            allactiveApptLiveData.postValue(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        allactiveApptLiveData.postValue(new ArrayList<>());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return allactiveApptLiveData;
    }

    /**
     * Starts a new fetch on every call and returns the shared LiveData, which changes only when a
     * SUCCESS reply arrives.
     */
    public LiveData<DynamicContent> getDynamicContentUI() {

        getDynamicContent();
        return dynamicContentLiveData;
    }

    /**
     * Loads dynamic order content. On SUCCESS it posts the data. When the result is not SUCCESS it
     * shows the server's error in a toast, and a transport failure shows NetworkError's message.
     * Parse failures and null replies are logged or dropped without any update.
     */
    private void getDynamicContent() {

        String url = Constants.URL + "order/dynamic_order/";

            Observable.defer(() ->
                    Observable.just(OkhttpClientManager.getInstance("Telrerio",
                            "5.3.6").getRequest(url))
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(String response) {


                            DynamicContentResponse responseObj;
                            try {
                                responseObj = new Gson().fromJson(response, DynamicContentResponse.class);
                            } catch (JsonParseException e) {
                                Log.e(TAG, "getDynamicContent: ", e);
                                return;
                            }
                            // Gson returns null for an empty body, so an empty reply is ignored
                            // here.
                            if (responseObj == null) {
                                return;
                            }

                            // equalsIgnoreCase returns false for a null result, so a reply without
                            // "result" takes the error-toast branch.
                            if ("SUCCESS".equalsIgnoreCase(responseObj.getResult())) {
                                dynamicContentLiveData.postValue(responseObj.getData());
                            } else {
                                Toasty.error(MyApplication.getContext(), responseObj.getError()).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toasty.error(MyApplication.getContext(), new NetworkError(e).getAppErrorMessage()).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


    }

    /**
     * Returns a new LiveData for each call that receives one Resource: success with the order
     * details, or error with the message from Service.
     */
    public LiveData<Resource<ConfirmOrderResponse>> getConfirmOrderDetails() {

        MutableLiveData<Resource<ConfirmOrderResponse>> details = new MutableLiveData<>();

        Service service = new Service();
        service.getOrderDetails(new Service.NetworkCallback<ConfirmOrderResponse>() {
            @Override
            public void onSuccess(ConfirmOrderResponse data) {
                details.postValue(Resource.success(data));
            }

            @Override
            public void onError(String error) {
                details.postValue(Resource.error(error));
            }

            @Override
            public void getDisposable(Disposable disposable) {
                // The qualified name is needed because the parameter named disposable shadows the
                // field. It registers the Service request for cancellation in onCleared.
                HomeFragmentViewModel.this.disposable.add(disposable);
            }
        });

        return details;

    }

    /**
     * Disposing the composite cancels in-flight requests, so their callbacks no longer post to
     * this ViewModel's LiveData after it is cleared.
     */
    @Override
    protected void onCleared() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onCleared();
    }
}
