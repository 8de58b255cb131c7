/*
 * Holds the reply of a patient-id lookup: a status, result text, an error reason, and a list of
 * records whose fields object carries the patient id. Callers walk getData(), then
 * getPatientIdData(), then getPatientTelrerioId(). Any step can be null when the reply leaves that
 * part out.
 */
package com.welronor.telrerio.appointment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * "data" and "error_reason" are mapped by annotation, while status and result are mapped by field
 * name. The patient id is found at data[i].fields.telrerio_id.
 */
public class TelrerioPatientIdResponse {

    @SerializedName("data")
    private ArrayList<TelrerioPatientData> data;

    @SerializedName("error_reason")
    private String errorReason;

    /**
     * Held as a String here, so status checks compare text, not numbers.
     */
    private String status;
    private String result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<TelrerioPatientData> getData() {
        return data;
    }

    public void setData(ArrayList<TelrerioPatientData> data) {
        this.data = data;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }


    /**
     * One entry of data. As a non-static inner class, each instance belongs to an enclosing
     * response instance.
     */
    public class TelrerioPatientData {

        @SerializedName("fields")
        PatientIdData patientIdData;

        public PatientIdData getPatientIdData() {
            return patientIdData;
        }

        public void setPatientIdData(PatientIdData patientIdData) {
            this.patientIdData = patientIdData;
        }

    }

    public class PatientIdData {
        /**
         * Filled from "telrerio_id". It stays null if the key is absent.
         */
        @SerializedName("telrerio_id")
        String patientTelrerioId;

        public String getPatientTelrerioId() {
            return patientTelrerioId;
        }

        public void setPatientTelrerioId(String patientTelrerioId) {
            this.patientTelrerioId = patientTelrerioId;
        }
    }
}
