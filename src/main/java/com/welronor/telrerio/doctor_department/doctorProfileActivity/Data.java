/*
 * Holds one doctor's profile as Gson reads it from the reply's data object. It carries name and
 * address text, licence, specialization, fee and about text, plus the weekly timings as a nested
 * AvailableTimings. Every field is plain text except the timings, and any key missing from the
 * reply leaves its field null.
 */
package com.welronor.telrerio.doctor_department.doctorProfileActivity;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of videoapp/get/doc_details: one doctor's profile.
 */
public class Data {

    @SerializedName("salutation")
    private String salutation;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("area")
    private String area;

    /**
     * Null when the reply has no available_timings object. Otherwise each day is read as
     * AvailableTimings describes.
     */
    @SerializedName("available_timings")
    private AvailableTimings availableTimings;

    @SerializedName("license_no")
    private String licenseNo;

    @SerializedName("specialization")
    private String specialization;

    /**
     * Kept as text, as in the listing model, so it is shown exactly as sent.
     */
    @SerializedName("fee")
    private String fee;

    @SerializedName("about_doctor")
    private String aboutDoctor;

    public String getSalutation() {
        return salutation;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getArea() {
        return area;
    }

    public AvailableTimings getAvailableTimings() {
        return availableTimings;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getSpecialization() {
        return specialization;
    }

    public String getFee() {
        return fee;
    }

    public String getAboutDoctor() {
        return aboutDoctor;
    }
}
