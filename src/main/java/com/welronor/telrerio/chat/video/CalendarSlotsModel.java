/*
 * Fetches a doctor's available slots into a date-keyed cache and posts booking and rescheduling
 * requests over HTTP through OkhttpClientManager. Each request is wrapped in Observable.defer, so
 * the blocking call runs on an RxJava io thread at subscription and the Observer callbacks run on
 * the Android main thread. The slot fetch reports to the CalendarModelCallBack given at
 * construction; booking and rescheduling report to the ModelRequestCallBack passed with each call.
 * Replies are judged by their "result" field. "SUCCESS" leads to the success callback and any
 * other value forwards "error_reason". Transport and parsing errors become the fixed message
 * "Something went wrong".
 */
package com.welronor.telrerio.chat.video;

import android.net.Uri;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarSlotsModel {
    private static final String TAG = "CalendarSlotsModel";
    /**
     * This cache is filled only by getSlotsForWeek. A successful fetch replaces its whole
     * contents, and callers get these same list objects back.
     */
    final HashMap<String, ArrayList<String>> hashMapTimeSlots = new HashMap<>();


    /**
     * Receives the outcome of getSlotsForWeek; set once by the constructor.
     */
    CalendarModelCallBack mCallBack;

    public CalendarSlotsModel(CalendarModelCallBack mCallBack){
        this.mCallBack = mCallBack;
    }


    void getSlotsForWeek(String doctorNumber) {
        // The doctor number is URI-encoded so characters such as spaces or '+' keep their meaning
        // inside the query string.
        final String URL = Constants.URL+"videoapp/get/doctor/availaible/slots/?doctor_number="+Uri.encode(doctorNumber)+"&for_next=60";

        // defer postpones fetchSlots until subscription, so the request runs on the io scheduler
        // chosen below and not on the caller's thread. An IOException or JSONException thrown
        // there arrives in onError.
        Observable.defer(new Callable<ObservableSource<? extends JSONObject>>() {
            @Override
            public ObservableSource<? extends JSONObject> call() throws Exception {
                return Observable.just(fetchSlots());
            }

            private JSONObject fetchSlots() throws IOException, JSONException {
                String jsonData = OkhttpClientManager.getInstance(XmppChatDelegate.APP_NAME,XmppChatDelegate.VERSION_CODE).getRequest(URL);
                return new JSONObject(jsonData);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(final JSONObject jsonObject) {
                        ArrayList<String>slots;
                        // Every exception in this block is turned into a generic failure,
                        // including one thrown by the onRequestSuccess listener itself.
                        try {
                            if (jsonObject.getString("result").equals("SUCCESS")) {
                                // The nested path is resolved before the cache is cleared. A
                                // SUCCESS reply lacking data.availaible_slots.dates throws into
                                // the catch and leaves the previous cache untouched.
                                JSONArray array = jsonObject.getJSONObject("data").getJSONObject("availaible_slots").getJSONArray("dates");
                                // Clearing drops days from an earlier fetch. An exception later in
                                // the loop leaves the cache only partly filled while onFailure is
                                // still called.
                                hashMapTimeSlots.clear();
                                for (int i = 0; i < array.length(); i++) {
                                    // Each array element is an object whose keys are dates and
                                    // whose values are arrays of slot strings; one element may
                                    // carry several dates.
                                    Iterator<String> iterator = array.getJSONObject(i).keys();
                                    while (iterator.hasNext()) {
                                        String key = iterator.next();
                                        // The server's date key is parsed and reformatted so cache
                                        // keys match the date strings the presenter looks up. If a
                                        // date appears in more than one element, only the last
                                        // list put is kept.
                                        String date = HelperFunctions.convertLongToDate(HelperFunctions.convertDateStringTolong(key,1),5);

                                        slots = new ArrayList<>();
                                        JSONArray innerArray = array.getJSONObject(i).getJSONArray(key);
                                        for (int j = 0; j < innerArray.length(); j++) {
                                            slots.add(innerArray.getString(j));
                                        }
                                        hashMapTimeSlots.put(date, slots);
                                    }

                                }

                                // The listener is handed the cache map itself, so later fetches
                                // change what it holds.
                                mCallBack.onRequestSuccess(hashMapTimeSlots);
                            } else {
                                // If error_reason is missing, getString throws and the generic
                                // message is sent instead.
                                String error = jsonObject.getString("error_reason");
                                mCallBack.onFailure(error);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            mCallBack.onFailure("Something went wrong");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Reached when the request or the JSON parsing inside defer throws; the
                        // cause is not passed on.
                        mCallBack.onFailure("Something went wrong");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    ArrayList<String> getSlotsForDay(String date) {
        // Returns null for a date absent from the last successful fetch, or before any fetch; the
        // presenter treats null as a day with no slots.
        return hashMapTimeSlots.get(date);
    }


    void bookAppointment(String patientNumber, String date, String slot, String doctorNo, boolean followUp, String followUpId, ModelRequestCallBack modelRequestCallBack) {

        final String url = Constants.URL+"videoapp/post/book/appointment/";

        final JSONObject jsonObject= new JSONObject();
        // A JSONException from put is only printed, and the request is still sent with whatever
        // keys were set. With org.json, putting a null value removes the key, so a null followUpId
        // or doctorNo is left out of the body.
        try {
            jsonObject.put("doctor_number",doctorNo);
            jsonObject.put("patient_number",patientNumber);
            jsonObject.put("booking_date",date);
            jsonObject.put("booking_timeslot",slot);
            jsonObject.put("android",true);
            jsonObject.put("appName",XmppChatDelegate.APP_NAME);
            jsonObject.put("appVersion",XmppChatDelegate.VERSION_CODE);
            jsonObject.put("appversion_code",65);
            jsonObject.put("follow_up",followUp);
            jsonObject.put("follow_up_id",followUpId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same deferred io-thread pattern as getSlotsForWeek; subscribeOn placed before observeOn
        // gives the same threading.
        Observable.defer(new Callable<ObservableSource<? extends JSONObject>>() {
            @Override
            public ObservableSource<? extends JSONObject> call() throws Exception {
                return Observable.just(book());
            }

            private JSONObject book() throws IOException, JSONException {
                String response = OkhttpClientManager.getInstance(XmppChatDelegate.APP_NAME,XmppChatDelegate.VERSION_CODE).postRequest(url,jsonObject.toString());
                return new JSONObject(response);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(final JSONObject jsonObject) {
                        try {
                            if (jsonObject.getString("result").equals("SUCCESS")){
                                // optJSONObject gives null when the reply has no payment object,
                                // which selects the empty-result branch below.
                                JSONObject paymentObject = jsonObject.optJSONObject("payment");
                                if (paymentObject!=null){
                                    // optString and optInt fall back to "" and 0 for missing
                                    // fields. "data" must still be present, or getJSONObject
                                    // throws into the catch and a generic failure is reported.
                                    modelRequestCallBack.onSuccess(paymentObject.optString("payment_link"),paymentObject.optInt("amount"),jsonObject.getJSONObject("data").optString("id"));
                                }
                                else {
                                    // Without payment details the caller still gets success, with
                                    // an empty link, zero amount and empty id.
                                    modelRequestCallBack.onSuccess("",0,"");
                                }
                            }
                            else {
                                String errorMsg = jsonObject.getString("error_reason");
                                modelRequestCallBack.onFailure(errorMsg);
                            }

                        } catch (JSONException e) {
                            // A JSONException here is logged and reported as a generic failure.
                            Log.e(TAG, "onNext: ", e);
                            modelRequestCallBack.onFailure("Something went wrong");
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        modelRequestCallBack.onFailure("Something went wrong");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Posts a new date and slot for the booking identified by id. The result is only plain success
     * or the server's error_reason, with no payment data.
     */
    void rescheduleAppointment(String date, String slot, String id, ModelRequestCallBack modelRequestCallBack) {

        final String url = Constants.URL+"videoapp/reschedule";

        final JSONObject jsonObject= new JSONObject();
        // As in bookAppointment, a put failure is only printed and the request still goes out.
        try {
            jsonObject.put("id",id);
            jsonObject.put("booking_date",date);
            jsonObject.put("booking_timeslot",slot);
            jsonObject.put("android",true);
            jsonObject.put("appName",XmppChatDelegate.APP_NAME);
            jsonObject.put("appVersion",XmppChatDelegate.VERSION_CODE);
            jsonObject.put("appversion_code",65);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Observable.defer(new Callable<ObservableSource<? extends JSONObject>>() {
            @Override
            public ObservableSource<? extends JSONObject> call() throws Exception {
                return Observable.just(book());
            }

            private JSONObject book() throws IOException, JSONException {
                String response = OkhttpClientManager.getInstance(XmppChatDelegate.APP_NAME,XmppChatDelegate.VERSION_CODE).postRequest(url,jsonObject.toString());
                return new JSONObject(response);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(final JSONObject jsonObject) {
                        try {
                            if (jsonObject.getString("result").equals("SUCCESS")){
                                modelRequestCallBack.onSuccess();
                            }
                            else {
                                String errorMsg = jsonObject.getString("error_reason");
                                modelRequestCallBack.onFailure(errorMsg);
                            }

                        } catch (JSONException e) {
                            // A JSONException here is logged and reported as a generic failure.
                            Log.e(TAG, "onNext: ", e);
                            modelRequestCallBack.onFailure("Something went wrong");
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network or response-parsing errors raised inside defer land here with
                        // the fixed generic message.
                        modelRequestCallBack.onFailure("Something went wrong");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
