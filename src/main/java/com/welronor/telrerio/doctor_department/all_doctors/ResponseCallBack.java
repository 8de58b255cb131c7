package com.welronor.telrerio.doctor_department.all_doctors;

/**
 * Outcome of a request made by RequestManager, delivered on the main thread.
 */
public interface ResponseCallBack {
    void onSuccess(String message);

    void onFailure(String error);
}
