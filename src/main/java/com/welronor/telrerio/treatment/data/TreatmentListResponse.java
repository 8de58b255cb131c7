/*
 * Describes the JSON shape of a treatment list reply for Gson: a result string plus a list of
 * entries, each pairing a pk with a TreatmentItem. A TreatmentItem carries a name, a dosage text,
 * a completion flag and a list of MedicineDetail records. @SerializedName maps snake_case JSON
 * keys onto camelCase fields, and fields without it are matched by their own names. The types hold
 * no logic; every method is a plain getter or setter, and any key absent from the JSON leaves its
 * field null.
 */
package com.welronor.telrerio.treatment.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TreatmentListResponse {

    String result;
    /**
     * Null, not empty, when the reply carries no "data" key, so callers must check it before
     * iterating.
     */
    ArrayList<TreatmentListDataItem> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ArrayList<TreatmentListDataItem> getData() {
        return data;
    }

    public void setData(ArrayList<TreatmentListDataItem> data) {
        this.data = data;
    }

    /**
     * One element of the data list: the record's pk as a string and its content under the "fields"
     * key.
     */
    public class TreatmentListDataItem{
        /**
         * Kept as a String, so Gson reads a numeric pk in JSON as its text; for example, 12
         * becomes "12".
         */
        String pk;
        TreatmentItem fields;

        public String getPk() {
            return pk;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public TreatmentItem getFields() {
            return fields;
        }

        public void setFields(TreatmentItem fields) {
            this.fields = fields;
        }
    }

    public class TreatmentItem{
        String name;
        /**
         * The JSON key "dosage_details" fills startDate, so getStartDate returns the dosage text;
         * the "start_date" key is read only by MedicineDetail.
         */
        @SerializedName("dosage_details")
        String startDate;
        @SerializedName("medicine_details")
        ArrayList<MedicineDetail> medicineDetails;
        /**
         * Stored as the raw string from JSON, not parsed to a boolean.
         */
        @SerializedName("completed_or_not")
        String completedOrNot;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public ArrayList<MedicineDetail> getMedicineDetails() {
            return medicineDetails;
        }

        public void setMedicineDetails(ArrayList<MedicineDetail> medicineDetails) {
            this.medicineDetails = medicineDetails;
        }

        public String getCompletedOrNot() {
            return completedOrNot;
        }

        public void setCompletedOrNot(String completedOrNot) {
            this.completedOrNot = completedOrNot;
        }
    }

    /**
     * One medicine line inside a TreatmentItem; unlike the other types here, it implements
     * Serializable.
     */
    public class MedicineDetail implements Serializable {

        /**
         * The one-letter JSON keys "a", "e" and "m" land in valueA, valueE and valueM, reached
         * through getA/getE/getM and setA/setE/setM.
         */
        @SerializedName("a")
        private String valueA;
        /**
         * A Boolean object, so it is null when the key is missing; unboxing getForever() into a
         * boolean then throws NullPointerException.
         */
        @SerializedName("forever")
        private Boolean forever;
        @SerializedName("medicine_id")
        private String medicineId;
        @SerializedName("e")
        private String valueE;
        @SerializedName("name")
        private String name;
        @SerializedName("m")
        private String valueM;
        @SerializedName("regimen")
        private String regimen;
        @SerializedName("intake_type")
        private String intakeType;
        @SerializedName("other")
        private String other;
        @SerializedName("dur_type")
        private String durType;
        @SerializedName("medicine_name")
        private String medicineName;
        @SerializedName("remarks")
        private String remarks;
        /**
         * Both the "dur" and "dur_type" values are kept as strings, so a caller that needs a
         * number must parse it; Integer.parseInt("7") gives 7, and a non-numeric value throws
         * NumberFormatException.
         */
        @SerializedName("dur")
        private String dur;
        @SerializedName("dose")
        private String dose;
        @SerializedName("start_date")
        private String startDate;
        /**
         * Doctor number and name are carried per medicine here; TreatmentItem has no such fields.
         */
        @SerializedName("doctor_number")
        private String doctorNumber;
        @SerializedName("doctor_name")
        private String doctorName;

        public String getA() {
            return valueA;
        }

        public void setA(String value) {
            this.valueA = value;
        }

        public Boolean getForever() {
            return forever;
        }

        public void setForever(Boolean forever) {
            this.forever = forever;
        }

        public String getMedicineId() {
            return medicineId;
        }

        public void setMedicineId(String medicineId) {
            this.medicineId = medicineId;
        }

        public String getE() {
            return valueE;
        }

        public void setE(String value) {
            this.valueE = value;
        }

        public String getM() {
            return valueM;
        }

        public void setM(String value) {
            this.valueM = value;
        }

        public String getRegimen() {
            return regimen;
        }

        public void setRegimen(String regimen) {
            this.regimen = regimen;
        }

        public String getDose() {
            return dose;
        }

        public void setDose(String dose) {
            this.dose = dose;
        }

        public String getIntakeType() {
            return intakeType;
        }

        public void setIntakeType(String intakeType) {
            this.intakeType = intakeType;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getDurType() {
            return durType;
        }

        public void setDurType(String durType) {
            this.durType = durType;
        }

        public String getMedicineName() {
            return medicineName;
        }

        public void setMedicineName(String medicineName) {
            this.medicineName = medicineName;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getDur() {
            return dur;
        }

        public void setDur(String dur) {
            this.dur = dur;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDoctorNumber() {
            return doctorNumber;
        }

        public void setDoctorNumber(String doctorNumber) {
            this.doctorNumber = doctorNumber;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }

}
