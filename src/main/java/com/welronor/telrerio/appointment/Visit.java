/*
 * Room maps each private field of Visit to a column through its getter and setter pair, using the
 * field name as the column name except where @ColumnInfo renames it. The class holds no logic of
 * its own, so when rows are written or read is decided entirely by the DAO.
 */
package com.welronor.telrerio.appointment;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for a finished visit awaiting feedback (table `Visit`, read and written by
 * VisitFeedbackDao_Impl).
 */
@Entity(tableName = "Visit")
public class Visit {

    @PrimaryKey
    @NonNull
    private String pk = "";

    private String doctor_name;

    private String hospital;

    private String time;

    private String date;

    /**
     * A boxed Boolean, so the column is nullable and a visit can hold neither true nor false.
     */
    private Boolean recommended;

    /**
     * Stored as recommendation_message while the field keeps its camel-case name; the other fields
     * use their own names as columns, doctor_name included.
     */
    @ColumnInfo(name = "recommendation_message")
    private String recommendationMessage;

    @NonNull
    public String getPk() {
        return pk;
    }

    public void setPk(@NonNull String pk) {
        this.pk = pk;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Boolean getRecommended() {
        return recommended;
    }

    public void setRecommended(Boolean recommended) {
        this.recommended = recommended;
    }

    public String getRecommendationMessage() {
        return recommendationMessage;
    }

    public void setRecommendationMessage(String recommendationMessage) {
        this.recommendationMessage = recommendationMessage;
    }
}
