package com.welronor.telrerio.doctor_department.doctorProfileActivity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of videoapp/get/doc_details: the shared result field plus the profile data.
 */
public class DoctorProfileResponse extends com.welronor.telrerio.main.model.model.DoctorProfileResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}
