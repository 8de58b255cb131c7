package com.welronor.telrerio.main.model.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of telrerio/get_all_measurements: every logged vital of the user. body_vital's
 * BodyVitalResponse extends this one, so both packages read the same model.
 */
public class BodyVitalResponse {

    @SerializedName("logs")
    private ArrayList<BodyVitalItem> logs;

    public ArrayList<BodyVitalItem> getLogs() {
        return logs;
    }

    public static class BodyVitalItem {

        @SerializedName("name")
        private String name;
        /**
         * Epoch time as text, in milliseconds or (10 digits) seconds.
         */
        @SerializedName("log_time")
        private String logTime;
        /**
         * Blood pressure comes as "systolic/diastolic", other vitals as one number.
         */
        @SerializedName("value")
        private String value;
        @SerializedName("unit")
        private String unit;

        public String getName() {
            return name;
        }

        public String getLogTime() {
            return logTime;
        }

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }
    }
}
