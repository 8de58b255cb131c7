/*
 * Wraps one DoctorItem and reads every value through it, so the row holds no copies. getFees turns
 * the fee into text.
 */
package com.welronor.telrerio.main.symptomchecker.adapter;

import com.welronor.telrerio.doctor_department.department_list.DoctorItem;

/**
 * A doctor row of the symptom checker: the department list's DoctorItem, with the fee as text.
 */
public class DoctorItemSymptom {

    private final DoctorItem doctorItem;

    /**
     * Expects a non-null item, since every getter calls through it.
     */
    public DoctorItemSymptom(DoctorItem doctorItem) {
        this.doctorItem = doctorItem;
    }

    public DoctorItem getDoctorItem() {
        return doctorItem;
    }

    public String getDoctorName() {
        return doctorItem.getDoctorName();
    }

    public String getFees() {
        // String.valueOf converts whatever getFees returns, so a fee of 500 shows as "500".
        return String.valueOf(doctorItem.getFees());
    }

    public String getDoctorSpecialization() {
        return doctorItem.getDoctorSpecialization();
    }

    public String getHospitalName() {
        return doctorItem.getHospitalName();
    }

    public String getCity() {
        return doctorItem.getCity();
    }

    public String getDoctorNumber() {
        return doctorItem.getDoctorNumber();
    }
}
