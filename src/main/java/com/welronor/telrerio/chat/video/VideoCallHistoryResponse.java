/*
 * Gson fills the fields from one page of the reply; result and error_reason are kept as received,
 * and has_next tells whether another page follows.
 */
package com.welronor.telrerio.chat.video;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one page of videoapp/completed_appointments_optimised.
 */
public class VideoCallHistoryResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("error_reason")
    private String error;

    /**
     * Starts empty, so a reply without a data key yields an empty list; an explicit JSON null
     * replaces it with null.
     */
    @SerializedName("data")
    private List<VideoCallHistoryItem> data = new ArrayList<>();

    /**
     * Reads false when the key is missing.
     */
    @SerializedName("has_next")
    private boolean hasNext;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<VideoCallHistoryItem> getData() {
        return data;
    }

    public boolean hasNext() {
        return hasNext;
    }
}
