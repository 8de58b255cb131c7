/*
 * Mutable holder for one prescribed test, filled field by field through setters; only the title
 * and type can be read back.
 */
package com.welronor.telrerio.treatment.data;

/**
 * A test prescribed for a treatment, as listed by InvestigationsClass.
 */
public class InvestigationTask {

    /**
     * Fields that are never set keep Java defaults: 0 for id and date, and null for the strings.
     */
    private int id;
    private String title;
    private String type;
    private String url_upload;
    private long date;
    private String treatment_name;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl_upload(String url_upload) {
        this.url_upload = url_upload;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setTreatment_name(String treatment_name) {
        this.treatment_name = treatment_name;
    }
}
