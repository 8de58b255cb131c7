/*
 * Gson reads the patient's linked doctors into this model. result and error_reason report the
 * outcome, and data becomes a list of DoctorLinkedItem rows. The list screen filters these rows by
 * doctor name and passes the picked row's fields on to the host callback.
 */
package com.welronor.telrerio.doctor_department.linked_doctor_list;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of telrerio/patient_linkages: the doctors linked with the patient.
 */
public class DoctorLinkResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("error_reason")
    private String errorReason;

    /**
     * Starts empty, so a reply without a data key yields an empty list and the screen shows its
     * empty message instead of failing.
     */
    @SerializedName("data")
    private ArrayList<DoctorLinkedItem> arrayList = new ArrayList<>();

    public String getResult() {
        return result;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public ArrayList<DoctorLinkedItem> getArrayList() {
        return arrayList;
    }

    public static class DoctorLinkedItem {

        @SerializedName("doctor_name")
        private String doctorName;

        @SerializedName("specialization")
        private String specialization;

        /**
         * Read from the phone key. The list screen passes it as DOCTOR_NO when opening the profile
         * screen.
         */
        @SerializedName("phone")
        private String phoneNo;

        @SerializedName("telrerio_id")
        private String telrerioId;

        @SerializedName("hospital_name")
        private String hospitalName;

        /**
         * False when the key is absent.
         */
        @SerializedName("chat_active")
        private boolean chatActive;

        public String getDoctorName() {
            return doctorName;
        }

        public String getSpecialization() {
            return specialization;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getTelrerioId() {
            return telrerioId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public boolean isChatActive() {
            return chatActive;
        }
    }
}
