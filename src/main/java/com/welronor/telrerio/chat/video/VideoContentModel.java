/*
 * Runs the video appointment requests against the server for a screen that implements
 * VideoCallRequestCallBack: loading completed-appointment history, cancelling an appointment, and
 * fetching a payment link. Each method defers a blocking OkhttpClientManager call into an
 * Observable, runs it on an io thread, handles the JSON on the main thread, and reports through
 * one callback method. Network errors and bodies that are not JSON reach onError and become
 * onFailure. Exceptions raised while reading an already parsed response are only printed, so no
 * callback fires in that case.
 */
package com.welronor.telrerio.chat.video;

import android.util.Log;

import com.welronor.telrerio.chat.XmppChatDelegate;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VideoContentModel {
    private static final String TAG = "VideoContentModel";
    /**
     * Receives every result. It is set once at construction and called only on the main thread.
     */
    private VideoCallRequestCallBack mCallBack;

    VideoContentModel(VideoCallRequestCallBack videoCallHistoryActivity) {
        this.mCallBack = videoCallHistoryActivity;
    }

    /**
     * Fetches the completed appointments for userId and hands them to onSuccess(list), newest
     * first.
     */
    void getVideoCallHistory(String userId) {
        ArrayList<VideoCallHistoryItem> videoCallHistoryItemList = new ArrayList<>();

        String url = Constants.URL + "videoapp/appointments/completed/?user=" +
                userId;

        Observable<JSONObject> jsonObservable = Observable.defer(new Callable<ObservableSource<JSONObject>>() {
            @Override
            public ObservableSource<JSONObject> call() throws Exception {
                return Observable.just(getHistory());
            }

            private JSONObject getHistory() throws IOException, JSONException {

                String jsonData = OkhttpClientManager
                        .getInstance("", XmppChatDelegate.VERSION_CODE)
                        .getRequest(url);

                // Parsing here means a non-JSON body fails the stream and reaches onError, not
                // onNext.
                return new JSONObject(jsonData);
            }
        });
        jsonObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject response) {
                        Log.d(TAG, "onNext: " + response);
                        try {
                            // A missing data array, or a missing required key in any item, throws.
                            // The exception is printed below and the callback is skipped entirely.
                            JSONArray videoCallHistory = response.getJSONArray("data");

                            for (int i = 0; i < videoCallHistory.length(); i++) {
                                VideoCallHistoryItem itemObj = new VideoCallHistoryItem();
                                JSONObject object = videoCallHistory.getJSONObject(i);
                                String date = object.getString("booking_date");
                                String time = object.getString("timeslot");
                                String phone = object.getString("doctor");
                                String requestAcknowledged = object.getString("request_acknowledged");
                                String appointmentId = object.getString("appointment_id");
                                String doctorName = object.getString("doctor_name");
                                String appointmentCompleted = object.getString("appointment_completed");
                                String paymentStatus = object.getString("payment_status");
                                // fees and specialization are optional and become empty strings
                                // when absent. The other fields use getString and must be present.
                                String fees = object.optString("fees");
                                String specialization = object.optString("specialization");
                                Log.d(TAG, "onNext: fess in video call history api "+specialization);
                                // Maps server payment codes to display labels; for example,
                                // generated becomes PENDING and refund becomes REFUND INITIATED.
                                // Codes not listed pass through unchanged.
                                if (paymentStatus.equalsIgnoreCase("generated")) {
                                    paymentStatus = "PENDING";
                                } else if (paymentStatus.equalsIgnoreCase("paid")) {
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

                                //use the old appointmentId when there is no new one
                                String newAppointmentId = object.getString("new_appointment_id");
                                // The literal None, in any letter case, means there is no new id,
                                // so the original appointment_id is kept.
                                itemObj.setAppointmentId(!newAppointmentId.equalsIgnoreCase("None") ? object.getString("new_appointment_id") : appointmentId);

                                itemObj.setCallDate(date);
                                itemObj.setDoctorNumber(phone);
                                itemObj.setTimeSlot(time);
                                itemObj.setIsRequestAcknowledged(requestAcknowledged);
                                itemObj.setDoctorName(doctorName);
                                itemObj.setIsCompleted(appointmentCompleted);
                                itemObj.setPaymentStatus(paymentStatus);
                                itemObj.setSpecialization(specialization);
                                itemObj.setFees(fees);

                                videoCallHistoryItemList.add(itemObj);

                                // Sorts by booking date plus the start of the timeslot; for
                                // example, "10:00-10:30" gives "10:00". Comparing item2 against
                                // item1 puts the latest appointment first. The list is sorted
                                // again after each item is added.
                                Collections.sort(videoCallHistoryItemList, (new Comparator<VideoCallHistoryItem>() {
                                    @Override
                                    public int compare(VideoCallHistoryItem item1, VideoCallHistoryItem item2) {
                                        Date d1 = new Date(HelperFunctions.convertDateStringTolong(item2.getCallDate()
                                                +" "+ item2.getTimeSlot().split("-")[0],17));
                                        Date d2 = new Date(HelperFunctions.convertDateStringTolong(item1.getCallDate()
                                                +" "+item1.getTimeSlot().split("-")[0],17));
                                        return d1.compareTo(d2);
                                    }
                                }));
                            }

                            mCallBack.onSuccess(videoCallHistoryItemList);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e);
                        // Any failure of the request or of parsing its body reports onFailure.
                        mCallBack.onFailure();
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * Posts a cancel for appointmentId. A SUCCESS result leads to onCancelOrBackPress, and any
     * other result leads to onFailure.
     */
    void cancelAppointment(String appointmentId, String deviceId) {
        String url = Constants.URL + "videoapp/appointment/cancel/";

        Observable<JSONObject> jsonObservable = Observable.defer(new Callable<ObservableSource<JSONObject>>() {
            @Override
            public ObservableSource<JSONObject> call() throws Exception {
                JSONObject body = new JSONObject();

                try {
                    // The body is JSON such as {"android":true,"id":"42"}, with the id as the
                    // caller passed it.
                    body.put("android", true);
                    body.put("id", appointmentId);
                } catch (Exception e) {
                    Log.e(TAG, "call: ", e);
                }

                return Observable.just(cancelAppointment(body.toString()));
            }

            private JSONObject cancelAppointment(String body) throws IOException, JSONException {
                String cancelResponseJson = OkhttpClientManager
                        .getInstance(XmppChatDelegate.APP_NAME, XmppChatDelegate.VERSION_CODE)
                        .postRequest(url, body);

                return new JSONObject(cancelResponseJson);
            }
        });

        jsonObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject response) {
                        try {
                            // A response without a result key throws here and is only printed, so
                            // neither callback runs.
                            String result = response.getString("result");
                            if (result.equalsIgnoreCase("SUCCESS")) {
                                mCallBack.onCancelOrBackPress();
                            } else {
                                mCallBack.onFailure();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCallBack.onFailure();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks the server for the payment link of appointment id and reports it through
     * onSuccess(String).
     */
    void getPaymentLink(String id) {
        String url = Constants.URL + "videoapp/payment_link?id=" + id;

        Observable<JSONObject> jsonObservable = Observable.defer(() -> {
            String jsonData = OkhttpClientManager
                    .getInstance(XmppChatDelegate.APP_NAME, XmppChatDelegate.VERSION_CODE)
                    .getRequest(url);

            return Observable.just(new JSONObject(jsonData));
        });
        jsonObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject response) {
                        try {
                            String result = response.getString("result");
                            if (result.equalsIgnoreCase("SUCCESS")) {
                                // A SUCCESS result with an empty p_link goes to
                                // onFailureAndReturn. A non-SUCCESS result goes to onFailure.
                                if (!response.getString("p_link").isEmpty()) {
                                    mCallBack.onSuccess(response.getString("p_link"));
                                } else {
                                    mCallBack.onFailureAndReturn();
                                }
                            } else {
                                mCallBack.onFailure();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCallBack.onFailure();
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

}
