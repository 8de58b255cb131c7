/*
 * The constructor sets every field, and only id can change afterwards, through setId; parameter,
 * date, unit and measurement are final.
 */
package com.welronor.telrerio.body_vital.database;

/**
 * One row of the parameters table; date is epoch milliseconds.
 */
public class ParameterTask {
    private int id;
    private final String parameter;
    private final long date;
    private final String unit;
    /**
     * The reading is a String paired with its unit, so no numeric parsing happens here.
     */
    private final String measurement;

    public ParameterTask(int id, String parameter, long date, String unit, String measurement) {
        this.id = id;
        this.parameter = parameter;
        this.date = date;
        this.unit = unit;
        this.measurement = measurement;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParameter() {
        return parameter;
    }

    public long getDate() {
        return date;
    }

    public String getUnit() {
        return unit;
    }

    public String getMeasurement() {
        return measurement;
    }
}
