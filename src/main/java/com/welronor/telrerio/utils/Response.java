package com.welronor.telrerio.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a reply that carries only an outcome: "result" ("SUCCESS", or
 * "auth_token_refresh_required" set by callers) and, on failure, "error_reason". The Response
 * classes of the other packages extend this one.
 */
public class Response {

    @SerializedName("result")
    @Expose
    private String result;

    @SerializedName("error_reason")
    @Expose
    private String error;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }
}
