/*
 * Gson fills the nested types from the reply: the top level has result, error_reason and a data
 * list. Each VisitData pairs a pk with VisitFields, whose feedback list holds Feedback entries,
 * each wrapping FeedbackFields with a rating. There are no setters, so values come only from
 * deserialization, and a key absent from the reply leaves its field null.
 */
package com.welronor.telrerio.appointment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the doctor/visits reply: each visit has a pk and its fields, and a visit already
 * rated carries a non-null feedback list.
 */
public class VisitItem1 {

    @SerializedName("result")
    private String result;

    @SerializedName("error_reason")
    private String errorReason;

    /**
     * Null when the reply has no data key, so callers must check before iterating.
     */
    @SerializedName("data")
    private List<VisitData> data;

    public String getResult() {
        return result;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public List<VisitData> getData() {
        return data;
    }

    public static class VisitData {

        @SerializedName("pk")
        private String pk;

        @SerializedName("fields")
        private VisitFields fields;

        public String getPk() {
            return pk;
        }

        public VisitFields getFields() {
            return fields;
        }
    }

    public static class VisitFields {

        /**
         * ISO time, yyyy-MM-dd'T'HH:mm:ss[.SSS]'Z'.
         */
        @SerializedName("start_time")
        private String startTime;

        @SerializedName("doctor")
        private String doctor;

        @SerializedName("feedback")
        private List<Feedback> feedback;

        public String getStartTime() {
            return startTime;
        }

        public String getDoctor() {
            return doctor;
        }

        public List<Feedback> getFeedback() {
            return feedback;
        }
    }

    public static class Feedback {

        @SerializedName("fields")
        private FeedbackFields fields;

        public FeedbackFields getFields() {
            return fields;
        }
    }

    public static class FeedbackFields {

        /**
         * A primitive int, so a feedback entry without a rating reads as 0 rather than null.
         */
        @SerializedName("rating")
        private int rating;

        public int getRating() {
            return rating;
        }
    }
}
