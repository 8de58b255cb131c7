/*
 * Result of a slot fetch: a success flag, an error reason for the failure case, and a map from a
 * string key to a list of strings.
 */
package com.welronor.telrerio.appointment;

import java.util.ArrayList;
import java.util.HashMap;

public class AppointmentSlotFetchResponse {
    boolean isSuccessful;
    String error_reason;
    /**
     * Null until setHashmap is called; a missing key yields null from get, not an empty list.
     */
    HashMap<String, ArrayList<String>> hashmap;

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    public String getError_reason() {
        return error_reason;
    }

    public void setError_reason(String error_reason) {
        this.error_reason = error_reason;
    }

    public HashMap<String, ArrayList<String>> getHashmap() {
        return hashmap;
    }

    public void setHashmap(HashMap<String, ArrayList<String>> hashmap) {
        this.hashmap = hashmap;
    }
}
