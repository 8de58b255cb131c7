/*
 * Sends the user module's HTTP requests to the backend and reports each result through an
 * ApiCallback. Every method builds a URL from Constants.URL and wraps the blocking
 * OkhttpClientManager call in Observable.defer, so the call runs only on subscription. The work
 * runs on the io scheduler, and onNext or onError is delivered on the Android main thread. The
 * client is obtained with UserDelegate.APP_NAME and VERSION_CODE, so UserDelegate.getInstance
 * should have set them first. Replies are parsed with Gson or JSONObject and mapped to success,
 * failure or hospital-code callbacks. The static disposable field is shared by the class, but only
 * getHospitalCode stores into it.
 */
package com.welronor.telrerio.user;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserApiHandler {
    private static final String TAG = "UserApiHandler";
    /**
     * Holds the latest getHospitalCode subscription so unsubscribe can dispose it; each new
     * getHospitalCode call replaces it.
     */
    private static Disposable disposable;

    /**
     * Posts the request as Gson JSON and parses the reply as LoginResponse. The result string
     * picks the callback: SUCCESS passes the whole response, auth_token_refresh_required asks for
     * a token refresh, and any other value sends error_reason to onApiCallFailure.
     */
    public static void loginUser(LoginRequest request, ApiCallback apiCallback) {
        String finalURL = Constants.URL + "telrerio/app/login/";
        // defer keeps the request from running until subscribe, and the scheduler calls below move
        // that work onto an io thread.
        Observable.defer(() -> {
            OkhttpClientManager client = OkhttpClientManager.getInstance(UserDelegate.APP_NAME, UserDelegate.VERSION_CODE);
            Gson gson = new Gson();
            String json = client.postRequest(finalURL, gson.toJson(request));
            LoginResponse response = gson.fromJson(json, LoginResponse.class);
            return Observable.just(response);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<LoginResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginResponse response) {
                if (response.getResult().equals("SUCCESS")) {
                    apiCallback.onApiCallSuccess(response);
                } else if (response.getResult().equals("auth_token_refresh_required")) {
                    apiCallback.onAuthTokenRefreshRequired();
                } else {
                    apiCallback.onApiCallFailure(response.getError_reason());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network exceptions and Gson parse errors thrown inside defer arrive here, so the
                // failure text is the exception message, which may be null.
                apiCallback.onApiCallFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Sends the hospital code and patient username through postCustomRequest. Any reply body
     * counts as success, so onApiCallSuccess always receives null, and only an exception leads to
     * onApiCallFailure.
     */
    public static void setHospitalCode(final String patientUserName, final String hospitalCode, final ApiCallback apiCallback) {
        final String finalURL = Constants.URL + "videoapp/post/edit/userprofile/";
        final JSONObject map = new JSONObject();
        try {
            map.put("patient_username", patientUserName);
            map.put("hospital_code", hospitalCode);
        } catch (Exception e) {
            Log.e(TAG, "setHospitalCode: ", e);
        }
        Observable.defer(() -> {
            OkhttpClientManager okhttpClient = OkhttpClientManager.getInstance(UserDelegate.APP_NAME, UserDelegate.VERSION_CODE);
            String response = okhttpClient.postCustomRequest(finalURL, hospitalCode, patientUserName);
            return Observable.just(response);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String obj) {
                apiCallback.onApiCallSuccess(null);
            }

            @Override
            public void onError(Throwable e) {
                apiCallback.onApiCallFailure(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * Asks the server whether hospitalCode is valid by appending it to the query string. Unlike
     * the other methods, it reports through onHospitalCodeSuccess and onHospitalCodeError and
     * keeps its Disposable for unsubscribe.
     */
    public static void getHospitalCode(String hospitalCode, final ApiCallback callback) {
        final String finalURL = Constants.URL + "videoapp/get/validate/hospitalcode/?hospital_code=" + hospitalCode;
        final Callable<ObservableSource<String>> callable = new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                OkhttpClientManager okhttpClient = OkhttpClientManager.getInstance(UserDelegate.APP_NAME, UserDelegate.VERSION_CODE);
                String response = okhttpClient.getRequest(finalURL);
                return Observable.just(response);
            }
        };


        Observable.defer(callable).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so unsubscribe can cancel this request before the reply arrives.
                disposable = d;
            }

            @Override
            public void onNext(String o) {
                try {
                    JSONObject json = new JSONObject(o);
                    // If Valid is true, hospital_name goes to the success callback. If Valid is
                    // false, or the body lacks either key or isn't JSON, onHospitalCodeError gets
                    // the same Invalid hospital code text.
                    if (json.getBoolean("Valid"))
                        callback.onHospitalCodeSuccess(json.getString("hospital_name"));
                    else
                        callback.onHospitalCodeError("Invalid hospital code");
                } catch (JSONException e) {
                    callback.onHospitalCodeError("Invalid hospital code");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures get a fixed message instead of the exception text, which
                // keeps them apart from the invalid-code case.
                callback.onHospitalCodeError("Something went wrong");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Looks up the profile for the phone_id saved in preferences. When result is SUCCESS, the
     * parsed GetUserProfileResponse goes to onApiCallSuccess; otherwise its error_reason goes to
     * onApiCallFailure.
     */
    public static void getUserProfile(final ApiCallback apiCallback, final Context applicationContext) {
        String phoneNumber = MyPrefs.getString(applicationContext, "phone_id", "");
        final String url = Constants.URL + "telrerio/user/?username=" + phoneNumber;
        Observable.defer(new Callable<ObservableSource<GetUserProfileResponse>>() {
            @Override
            public ObservableSource<GetUserProfileResponse> call() throws Exception {
                OkhttpClientManager okhttpClientManager = OkhttpClientManager.getInstance(UserDelegate.APP_NAME, UserDelegate.VERSION_CODE);
                String json = okhttpClientManager.getRequest(url);
                GetUserProfileResponse response = new Gson().fromJson(json, GetUserProfileResponse.class);
                return Observable.just(response);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<GetUserProfileResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetUserProfileResponse response) {
                if (response.getResult().equals("SUCCESS")) {
                    apiCallback.onApiCallSuccess(response);
                } else {
                    apiCallback.onApiCallFailure(response.getError_reason());
                }
            }

            @Override
            public void onError(Throwable e) {
                apiCallback.onApiCallFailure(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the registration body from UserDetailsCache, so putDetail should have stored number,
     * pin, first_name, last_name, gender and dob first. If the cache was never filled, getDetails
     * returns null and the first get throws. The catch below only logs that, so apiCallback is not
     * called.
     */
    public static void registerNewUser(final ApiCallback apiCallback) {
        final String url = Constants.URL + "telrerio/user/";
        final JSONObject json = new JSONObject();

        try {
            // number serves as both username and phone, and pin is sent as device_id.
            json.put("username", UserDetailsCache.getDetails().get("number"));
            json.put("phone", UserDetailsCache.getDetails().get("number"));
            json.put("device_id", UserDetailsCache.getDetails().get("pin"));
            // name joins first and last name with one space; for example, Ann and Lee become Ann
            // Lee.
            json.put("name", UserDetailsCache.getDetails().get("first_name")
                    + " "
                    + UserDetailsCache.getDetails().get("last_name"));
            json.put("gender", UserDetailsCache.getDetails().get("gender"));
            json.put("dob", UserDetailsCache.getDetails().get("dob"));
            json.put("appVersion", UserDelegate.VERSION_CODE);
            json.put("appversion_code", "65");
            json.put("appName", UserDelegate.APP_NAME);
            json.put("for", "register-user");

            Observable.defer(()->{
                OkhttpClientManager okhttpManager = OkhttpClientManager.getInstance(UserDelegate.APP_NAME, UserDelegate.VERSION_CODE);
                String response = okhttpManager.postRequest(url, json.toString());
                return Observable.just(response);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String response) {
                    // The reply is parsed into the shared Response type, and only result SUCCESS
                    // counts as success.
                    Response contactUsResponse = new Gson().fromJson(response, Response.class);
                    if (contactUsResponse.getResult().equals("SUCCESS")) {
                        Log.d(TAG, "onNext: Api Success");
                        apiCallback.onApiCallSuccess(contactUsResponse);
                    } else {
                        Log.d(TAG, "onNext: Api Response Error " + contactUsResponse.getError_reason());
                        apiCallback.onApiCallFailure(contactUsResponse.getError_reason());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, "onError: ", e);
                    apiCallback.onApiCallFailure(e.getLocalizedMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            Log.e(TAG, "registerNewUser: ", e);
        }
    }

    /**
     * Fetches the medical profile for the saved phone_id and hands the raw JSONObject to
     * onApiCallSuccess without checking any result field.
     */
    static void getUserMedicalInformation(Context context, ApiCallback apiCallback) {
        String phoneNumber = MyPrefs.getString(context, "phone_id", "");
        final String finalURL = Constants.URL + "telrerio/get/patient/medicalprofile?patient_number=" + phoneNumber;
        Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                OkhttpClientManager manager = OkhttpClientManager.getInstance(UserDelegate.APP_NAME, UserDelegate.VERSION_CODE);
                String response = manager.getRequest(finalURL);
                return Observable.just(response);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // A body that isn't valid JSON is only logged, and onApiCallSuccess then receives
                // null, so callers must handle a null argument.
                JSONObject json = null;
                try {
                    json = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                apiCallback.onApiCallSuccess(json);

            }

            @Override
            public void onError(Throwable e) {
                apiCallback.onApiCallFailure(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the About data for the partner named by UserDelegate.APP_NAME and reports only its
     * logo value.
     */
    static void getLogoURL(final ApiCallback apiCallback) {
        Callable<ObservableSource<AboutResponse>> callable = new Callable<ObservableSource<AboutResponse>>() {
            @Override
            public ObservableSource<AboutResponse> call() throws Exception {
                final String finalURL = Constants.URL + "client/partner/?fetch=ABOUT&partner=" + UserDelegate.APP_NAME;
                return Observable.just(getProfile(finalURL));
            }

            private AboutResponse getProfile(String finalURL) throws IOException {
                OkhttpClientManager instance = OkhttpClientManager.getInstance(UserDelegate.APP_NAME, UserDelegate.VERSION_CODE);
                String json = instance.getRequest(finalURL);
                return new Gson().fromJson(json, AboutResponse.class);
            }
        };
        Observer<AboutResponse> observer = new Observer<AboutResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AboutResponse aboutResponse) {
                if (aboutResponse.getResult().equals("SUCCESS")) {
                    apiCallback.onApiCallSuccess(aboutResponse.getData().getLogo());
                } else {
                    // A non-SUCCESS result passes no reason text to the failure callback.
                    apiCallback.onApiCallFailure("");
                }
            }

            @Override
            public void onError(Throwable e) {
                apiCallback.onApiCallFailure(e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        // Subscribing here starts the request; the callable and observer above do nothing until
        // this line.
        Observable.defer(callable).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Cancels only the stored getHospitalCode subscription, after which its callbacks no longer
     * run. The other methods keep no handle, so they cannot be cancelled here.
     */
    public static void unsubscribe() {
        if (disposable != null)
            disposable.dispose();
    }
}
