/*
 * Request body for the login call. Gson writes the username and login type under the JSON names
 * shown. Values are set only through the two setters, and nothing in this class reads them back.
 */
package com.welronor.telrerio.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the login call, sent as {"username", "login_type"}.
 */
public class LoginRequest {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("login_type")
    @Expose
    private String login_type;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }
}
