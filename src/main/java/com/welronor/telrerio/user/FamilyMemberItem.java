package com.welronor.telrerio.user;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one member in the telrerio/family/ list. The member's username is the account id
 * used to switch to it.
 */
public class FamilyMemberItem {

    @SerializedName("username")
    private String userId;
    @SerializedName("name")
    private String name;
    @SerializedName("sex")
    private String gender;
    @SerializedName("dob")
    private String dob;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }
}
