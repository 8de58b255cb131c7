package com.welronor.telrerio.user.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "data" object of telrerio/patient_detail: the patient's profile and the
 * doctors the patient is linked with.
 */
public class DataUser {

    @SerializedName("patient_profile")
    private PatientProfile patientProfile;
    @SerializedName("linked_doctors")
    private List<LinkedDoctorItem> linkedDoctors;

    public PatientProfile getPatientProfile() {
        return patientProfile;
    }

    public List<LinkedDoctorItem> getLinkedDoctors() {
        return linkedDoctors;
    }

    public static class PatientProfile {

        @SerializedName("hospital_name")
        private String hospitalName;
        /**
         * File name of the uploaded government id, empty when none was uploaded.
         */
        @SerializedName("identification_document")
        private String identificationDocument;

        public String getHospitalName() {
            return hospitalName;
        }

        public String getIdentificationDocument() {
            return identificationDocument;
        }
    }

    public static class LinkedDoctorItem {

        @SerializedName("doctor_name")
        private String doctorName;
        /**
         * The patient's id at the doctor's hospital; may be missing.
         */
        @SerializedName("uhid")
        private String uhid;

        public String getDoctorName() {
            return doctorName;
        }

        public String getUhid() {
            return uhid;
        }
    }
}
