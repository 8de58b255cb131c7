/*
 * Built with setters and turned into JSON by Gson, each field written under its annotated key,
 * such as userName under "username". It has no getters, so only serialisation reads it. A field
 * that is never set stays null, and Gson's default settings leave it out of the body.
 */
package com.welronor.telrerio.main.model.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the push-token registration, serialised with Gson.
 */
public class FCMRegistrationModel {

    @SerializedName("registration_id")
    private String registrationId;
    @SerializedName("token")
    private String token;
    @SerializedName("registration_type")
    private String registrationType;
    @SerializedName("username")
    private String userName;
    @SerializedName("pin")
    private String pin;

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
