/*
 * Gson model for a queue-token reply. The top level holds a result string, an optional error
 * reason and a nested QueueData. QueueData holds the token number, doctor, patient and an
 * approximate start and end, all kept as raw strings. The annotations bind each field to its JSON
 * key, so a Java field can be renamed without changing what is parsed.
 */
package com.welronor.telrerio.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueueResponse {

    @SerializedName("result")
    @Expose
    private String result;

    @SerializedName("data")
    @Expose
    private QueueData data;

    @SerializedName("error_reason")
    @Expose
    private String error_reason;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public QueueData getData() {
        return data;
    }

    public void setData(QueueData data) {
        this.data = data;
    }

    public String getError_reason() {
        return error_reason;
    }

    public void setError_reason(String error_reason) {
        this.error_reason = error_reason;
    }

    public class QueueData {

        /**
         * The JSON key token_number fills queue_no, and for_doctor below fills doctor_name;
         * editing the SerializedName values, not the field names, changes which keys are read.
         */
        @SerializedName("token_number")
        @Expose
        private String queue_no;

        @SerializedName("for_doctor")
        @Expose
        private String doctor_name;

        @SerializedName("approx_start")
        @Expose
        private String approx_start;

        @SerializedName("approx_end")
        @Expose
        private String approx_end;

        @SerializedName("patient_name")
        @Expose
        private String patient_name;

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getQueue_no() {
            return queue_no;
        }

        public void setQueue_no(String queue_no) {
            this.queue_no = queue_no;
        }

        public String getApprox_start() {
            return approx_start;
        }

        public void setApprox_start(String approx_start) {
            this.approx_start = approx_start;
        }

        public String getApprox_end() {
            return approx_end;
        }

        public void setApprox_end(String approx_end) {
            this.approx_end = approx_end;
        }

    }
}
