/*
 * Builds the JSON body for a new family member from the activity's values and posts it with a
 * blocking OkHttp call inside Observable.defer. It then turns the reply into one of the two
 * AddFamilyMemberCallback calls. Several body fields are sent as empty strings, and the
 * CompositeDisposable collects each subscription for clearCalls.
 */
package com.welronor.telrerio.user;

import android.app.Activity;
import android.util.Log;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a new family member as JSON to telrerio/family/ on the io scheduler and reports back on the
 * main thread. Subscriptions are tracked so clearCalls can cancel them.
 */
class AddFamilyMemberCall {

    private static final String TAG = "AddFamilyMemberCall";
    private CompositeDisposable mDisposable;
    private AddFamilyMemberCallback mCallback;
    private Activity mContext;

    AddFamilyMemberCall(Activity context, AddFamilyMemberCallback callback) {
        this.mCallback = callback;
        this.mContext = context;
        this.mDisposable = new CompositeDisposable();
    }

    void addMember(String userId, String name, String email, String dob, String gender, boolean whatsAppValue) {
        String URL = Constants.URL + "telrerio/family/";
        final JSONObject childJson = new JSONObject();
        // Keeps only the text before the first dash, e.g. abc-2 becomes abc, and an id without a
        // dash is used whole; the same value fills both username and phone.
        String username = userId.contains("-") ? userId.split("-")[0] : userId;
        try {
            childJson.put("username", username);
            childJson.put("phone", username);
            childJson.put("sex", gender);
            childJson.put("dob", dob);
            childJson.put("watsapp_check", whatsAppValue);
            childJson.put("email", email);
            childJson.put("age", "");
            childJson.put("uhid", "");
            childJson.put("link_with_doctor", "");
            childJson.put("name", name);
            childJson.put("address_line", "");
            childJson.put("state", "");
            childJson.put("city", "");
            childJson.put("pin_code", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // defer delays the blocking post until subscription, so it runs on the io scheduler; a
        // network error or a reply that is not a JSON object is thrown here and reaches onError.
        Observable.defer(() -> {
            String response = OkhttpClientManager.getInstance(
                    UserDelegate.APP_NAME, UserDelegate.VERSION_CODE)
                    .postRequest(URL, childJson.toString());

            JSONObject object = new JSONObject(response);
            return Observable.just(object);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so clearCalls can cancel this request, after which no
                        // callback is delivered.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        try {
                            // Only a result of "SUCCESS" reaches onSuccess. Any other value logs
                            // error_reason and goes to onFailure, which ends the progress.
                            if ("SUCCESS".equals(jsonObject.getString("result"))) {
                                mCallback.onSuccess();
                            } else {
                                Log.d("AddFamilyMemberCall:", jsonObject.getString("error_reason"));
                                mCallback.onFailure();
                            }
                        } catch (JSONException e) {
                            // Reached when result is absent, or when error_reason is absent on a
                            // failed reply; either way the caller gets onFailure.
                            e.printStackTrace();
                            mCallback.onFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ", e);
                        mCallback.onFailure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Disposing the composite cancels every request it holds, and RxJava disposes any subscription
     * added to it afterwards.
     */
    void clearCalls() {
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
    }
}
