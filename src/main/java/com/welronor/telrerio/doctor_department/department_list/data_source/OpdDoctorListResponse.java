/*
 * Gson reads one page of the OPD doctor listing into this model. result and error_reason report
 * the outcome, data holds the page's doctors, and has_next tells whether another page exists. Each
 * doctor is a Datum, a flat set of profile fields kept as text apart from the multi_clinic flag.
 * Datum is Serializable, so a picked doctor can be put into an Intent or Bundle as it is.
 */
package com.welronor.telrerio.doctor_department.department_list.data_source;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one page of videoapp/doctor_opd_listing/v2/.
 */
public class OpdDoctorListResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("error_reason")
    private String error;

    /**
     * Starts as an empty list, so a reply without a data key gives an empty page rather than null.
     * An explicit JSON null still replaces it.
     */
    @SerializedName("data")
    private List<Datum> data = new ArrayList<>();

    /**
     * False when the key is missing, so such a reply reads as the last page.
     */
    @SerializedName("has_next")
    private boolean hasNext;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<Datum> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /**
     * One OPD doctor. A doctor with multi_clinic set is booked per clinic.
     */
    public static class Datum implements Serializable {

        @SerializedName("name")
        private String name;

        @SerializedName("phone")
        private String phone;

        @SerializedName("specialization")
        private String specialization;

        @SerializedName("telrerio_id")
        private String telrerioId;

        /**
         * Filled from the from_type key; no hospital_name key is read.
         */
        @SerializedName("from_type")
        private String hospitalName;

        @SerializedName("department_username")
        private String departmentUsername;

        /**
         * The fee arrives as text, so any arithmetic on it needs parsing first.
         */
        @SerializedName("fee")
        private String fee;

        @SerializedName("city")
        private String city;

        @SerializedName("display_pic")
        private String displayPic;

        /**
         * A missing key reads as false.
         */
        @SerializedName("multi_clinic")
        private boolean multiClinic;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getSpecialization() {
            return specialization;
        }

        public String getTelrerioId() {
            return telrerioId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getDepartmentUsername() {
            return departmentUsername;
        }

        public String getFee() {
            return fee;
        }

        public String getCity() {
            return city;
        }

        public String getDisplayPic() {
            return displayPic;
        }

        public boolean isMultiClinic() {
            return multiClinic;
        }
    }
}
