/*
 * Gson model of a reply that carries a result string and a list of ReportItem entries; each item
 * maps the server's keys onto fields with app-side names, which are read only through getters.
 */
package com.welronor.telrerio.report.data.Responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the investigations list; keys follow the upload form's fields.
 */
public class ReportListResponse {

    @SerializedName("result")
    private String result;

    /**
     * Null when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("data")
    private List<ReportItem> data;

    public String getResult() {
        return result;
    }

    public List<ReportItem> getData() {
        return data;
    }

    public static class ReportItem {
        /**
         * Declared long, so ids beyond the int range still parse.
         */
        @SerializedName("id")
        private long id;

        @SerializedName("title")
        private String title;

        /**
         * The JSON key "type" is stored in uploadType.
         */
        @SerializedName("type")
        private String uploadType;

        /**
         * Kept as the raw string; nothing here parses it into a time.
         */
        @SerializedName("creation_time")
        private String creationTime;

        /**
         * yyyy-MM-dd
         */
        @SerializedName("creation_date")
        private String creationDate;

        @SerializedName("uploaded_by")
        private String uploadedBy;

        /**
         * Each of these two links is null when its key is missing from the item.
         */
        @SerializedName("uploaded_file")
        private String reportUrl;

        @SerializedName("document_link")
        private String driveLink;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUploadType() {
            return uploadType;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getUploadedBy() {
            return uploadedBy;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public String getDriveLink() {
            return driveLink;
        }
    }
}
