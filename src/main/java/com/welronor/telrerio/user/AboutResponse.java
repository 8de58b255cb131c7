package com.welronor.telrerio.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Partner "about" reply: the outcome plus "data" with the logo URL.
 */
public class AboutResponse extends Response {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("logo")
        @Expose
        private String logo;

        public String getLogo() {
            return logo;
        }
    }
}
