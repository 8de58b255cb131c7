package com.welronor.telrerio.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login reply: the outcome plus "data" with the session token and the account it is for.
 */
public class LoginResponse extends Response {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("auth_token")
        @Expose
        private String auth_token;

        @SerializedName("for_user")
        @Expose
        private String for_user;

        public String getAuth_token() {
            return auth_token;
        }

        public String getFor_user() {
            return for_user;
        }
    }
}
