/*
 * Keeps one lazily made shared instance. Its linkWithDoctor posts a code on the io scheduler and
 * maps the reply to DoctorDelinkResponse with Gson. It then reports success or the reply's error
 * through ResponseCallBack on the main thread.
 */
package com.welronor.telrerio.doctor_department.all_doctors;

import com.google.gson.Gson;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * Requests about the patient's doctors that are not tied to one screen.
 */
public class RequestManager {

    private static RequestManager instance;

    /**
     * Synchronized so two threads asking at the same time can't create two instances.
     */
    public static synchronized RequestManager getInstance() {
        if (instance == null) instance = new RequestManager();
        return instance;
    }

    /**
     * Links the patient with the doctor whose code is given (POST telrerio/patient_linkages with
     * {"code"}); the reply has result and error_reason.
     */
    public void linkWithDoctor(String code, ResponseCallBack callBack) {
        Observable.defer(() -> {
            JSONObject body = new JSONObject();
            body.put("code", code);
            String response = OkhttpClientManager.getInstance(DoctorsDepartmentsDelegate.APP_NAME,
                    DoctorsDepartmentsDelegate.VERSION_CODE).postRequest(Constants.URL + "telrerio/patient_linkages", body.toString());
            // The expiry marker is not parsed. It is wrapped with the marker in both fields, so it
            // reaches onFailure unchanged.
            if (response.equals(Constants.AUTH_TOKEN_REFRESH_REQUIRED)) {
                return Observable.just(new DoctorDelinkResponse(response, response));
            }
            return Observable.just(new Gson().fromJson(response, DoctorDelinkResponse.class));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Ignores case. A null result also goes to onFailure, since
                    // equalsIgnoreCase(null) is false.
                    if ("SUCCESS".equalsIgnoreCase(response.getResult())) {
                        callBack.onSuccess(response.getResult());
                    } else {
                        // Request or parse exceptions skip this path and reach the error handler,
                        // which sends a fixed message.
                        callBack.onFailure(response.getError());
                    }
                }, e -> callBack.onFailure("Something went wrong!"));
    }
}
