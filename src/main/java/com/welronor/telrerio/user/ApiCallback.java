/*
 * Callbacks for general API results, hospital code lookups and a required auth token refresh.
 */
package com.welronor.telrerio.user;

public interface ApiCallback {
    void onApiCallSuccess(Object response);

    void onApiCallFailure(String errorMessage);

    void onHospitalCodeSuccess(String response);

    void onHospitalCodeError(String errorMessage);

    void onAuthTokenRefreshRequired();
}
