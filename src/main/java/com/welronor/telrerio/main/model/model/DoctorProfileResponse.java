/*
 * Holds the single result string of the doctor profile request.
 */
package com.welronor.telrerio.main.model.model;

public class DoctorProfileResponse {

    String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
