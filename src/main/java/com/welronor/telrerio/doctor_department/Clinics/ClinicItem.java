package com.welronor.telrerio.doctor_department.Clinics;

/**
 * One clinic of a doctor, with its first timing ("HH:mm-HH:mm") and working days.
 */
public class ClinicItem {

    private String id;
    private String clinic_name;
    private String clinic_address;
    private String timings;
    private String[] array_working_days;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClinic_name() {
        return clinic_name;
    }

    public void setClinic_name(String clinic_name) {
        this.clinic_name = clinic_name;
    }

    public void setClinic_address(String clinic_address) {
        this.clinic_address = clinic_address;
    }

    public String getTimings() {
        return timings;
    }

    public void setTimings(String timings) {
        this.timings = timings;
    }

    public String[] getArray_working_days() {
        return array_working_days;
    }

    /**
     * No working days is kept as null, which ClinicsAdapter shows as "Not Available".
     */
    public void setArray_working_days(String[] array_working_days) {
        this.array_working_days = array_working_days.length == 0 ? null : array_working_days;
    }
}
