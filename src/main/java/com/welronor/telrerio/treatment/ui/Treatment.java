/*
 * Plain data holder for a treatment request: its name, signs, start date, target phone number, a
 * request_from value that defaults to "patient", and a list of Medication entries. Medication's
 * fields carry the same names as the JSON keys ReviewTreatmentAdapter reads for each row, such as
 * dur, dur_type, m, a, e, regimen, intake_type, other and remarks. Accessors store and return
 * values as given, with no checks.
 */
package com.welronor.telrerio.treatment.ui;

import java.util.List;

public class Treatment {

    private String signs;
    private String name;
    private  String start_date ;
    private  String target_phone_number ;
    /**
     * Null until setMedications is called, so callers of getMedications must handle null.
     */
    private List<Medication> medications = null;
    /**
     * Stays "patient" unless setRequest_from replaces it.
     */
    private String request_from = "patient" ;

    public List<Medication> getMedications() {

        return medications;
    }

    public void setMedications(List<Medication> medications) {
        this.medications = medications;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRequest_from() {
        return request_from;
    }

    public void setRequest_from(String request_from) {
        this.request_from = request_from;
    }

    public String getSigns() {
        return signs;
    }

    public void setSigns(String signs) {
        this.signs = signs;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getTarget_phone_number() {
        return target_phone_number;
    }

    public void setTarget_phone_number(String target_phone_number) {
        this.target_phone_number = target_phone_number;
    }

    /**
     * An inner class, so each instance needs an enclosing Treatment to be created.
     */
    class Medication { 
       private String medicine_name ;
       private String dur_type ;
       private String dur ;
       /**
        * Time slot texts; ReviewTreatmentAdapter leaves an empty slot out of the joined times.
        */
       private String m ;
       private String e ;
       private String a ;
       /**
        * Kept as text; ReviewTreatmentAdapter reads the same key with getBoolean, which in
        * org.json also accepts the text "true" or "false".
        */
       private String forever ;
       private String medicine_id ;
       /**
        * Only "4 times a day" and "5 times a day" get fixed time lists in ReviewTreatmentAdapter.
        */
       private String regimen ;
       private String medicine_card_id ;
       /**
        * A whole number here, while ReviewTreatmentAdapter parses "dose" as a float, so fractional
        * doses cannot be held in this field.
        */
       private int dose ;

       private String intake_type ;
       /**
        * ReviewTreatmentAdapter shows a non-empty value above the times.
        */
       private String other ;
       private String remarks ;


        public String getMedicine_name() {
            return medicine_name;
        }

        public void setMedicine_name(String medicine_name) {
            this.medicine_name = medicine_name;
        }

        public String getDur_type() {
            return dur_type;
        }

        public void setDur_type(String dur_type) {
            this.dur_type = dur_type;
        }

        public String getDur() {
            return dur;
        }

        public void setDur(String dur) {
            this.dur = dur;
        }

        public String getM() {
            return m;
        }

        public void setM(String m) {
            this.m = m;
        }

        public String getE() {
            return e;
        }

        public void setE(String e) {
            this.e = e;
        }

        public String getA() {
            return a;
        }

        public void setA(String a) {
            this.a = a;
        }

        public String getForever() {
            return forever;
        }

        public void setForever(String forever) {
            this.forever = forever;
        }

        public String getMedicine_id() {
            return medicine_id;
        }

        public void setMedicine_id(String medicine_id) {
            this.medicine_id = medicine_id;
        }

        public String getRegimen() {
            return regimen;
        }

        public void setRegimen(String regimen) {
            this.regimen = regimen;
        }

        public String getMedicine_card_id() {
            return medicine_card_id;
        }

        public void setMedicine_card_id(String medicine_card_id) {
            this.medicine_card_id = medicine_card_id;
        }

        public int getDose() {
            return dose;
        }

        public void setDose(int dose) {
            this.dose = dose;
        }

        public String getIntake_type() {
            return intake_type;
        }

        public void setIntake_type(String intake_type) {
            this.intake_type = intake_type;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }


    }
    

}
