/*
 * Holds a settings reply as an int status plus a list of records, each pairing a model name with a
 * Fields object of per-department settings. Callers read getData(), pick a record and read its
 * Fields through getters. Nothing here validates or converts values. Every setting is kept as a
 * String, so numeric, date or flag values must be parsed by whoever reads them.
 */
package com.welronor.telrerio.appointment;

import java.util.ArrayList;

public class AppointmentSettingsResponse {
    /**
     * Null until setData is called, so callers should check before iterating.
     */
    private ArrayList<Data> data;
    /**
     * Package-private with no accessor, unlike data and status, so only code in this package can
     * read it.
     */
    String result;
    /**
     * Defaults to 0 until set.
     */
    private int status;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Per-record settings. As a non-static inner class, each instance belongs to an enclosing
     * AppointmentSettingsResponse instance.
     */
    public class Fields
    {
        /**
         * Kept as unparsed text; callers decide how to split or interpret it.
         */
        private String disableDates;

        private String multiClinic;

        private String department_id;

        private String hospital;

        /**
         * Stored as text; convert it before any arithmetic.
         */
        private String fee;

        private String businessHours;

        /**
         * last_updated and updated are separate fields with separate accessors, and setting one
         * does not change the other.
         */
        private String last_updated;

        private String updated;

        private String activeQueue;

        private String walk_ins;

        private String bookingDuration;

        private String department_username;

        private String doc_name;

        public String getDepartment_username ()
        {
            return department_username;
        }

        public void setDepartment_username (String department_username)
        {
            this.department_username = department_username;
        }

        public String getLast_updated ()
        {
            return last_updated;
        }

        public void setLast_updated (String last_updated)
        {
            this.last_updated = last_updated;
        }

        public String getDepartment_id ()
        {
            return department_id;
        }

        public void setDepartment_id (String department_id)
        {
            this.department_id = department_id;
        }

        public String getFee ()
        {
            return fee;
        }

        public void setFee (String fee)
        {
            this.fee = fee;
        }

        public String getBusinessHours ()
        {
            return businessHours;
        }

        public void setBusinessHours (String businessHours)
        {
            this.businessHours = businessHours;
        }

        public String getDisableDates ()
        {
            return disableDates;
        }

        public void setDisableDates (String disableDates)
        {
            this.disableDates = disableDates;
        }

        public String getBookingDuration ()
        {
            return bookingDuration;
        }

        public void setBookingDuration (String bookingDuration)
        {
            this.bookingDuration = bookingDuration;
        }

        public String getDoc_name ()
        {
            return doc_name;
        }

        public void setDoc_name (String doc_name)
        {
            this.doc_name = doc_name;
        }
        public String getActiveQueue ()
        {
            return activeQueue;
        }

        public void setActiveQueue (String activeQueue)
        {
            this.activeQueue = activeQueue;
        }
        public String getHospital ()
        {
            return hospital;
        }

        public void setHospital (String hospital)
        {
            this.hospital = hospital;
        }
        public String getWalk_ins ()
        {
            return walk_ins;
        }

        public void setWalk_ins (String walk_ins)
        {
            this.walk_ins = walk_ins;
        }

        public String getUpdated() {
            return updated;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public String getMultiClinic() {
            return multiClinic;
        }

        public void setMultiClinic(String multiClinic) {
            this.multiClinic = multiClinic;
        }

        /**
         * Prints all thirteen fields under the label ClassPojo, with null values shown as the text
         * null; the field order here differs from the declaration order.
         */
        @Override
        public String toString() {
            return "ClassPojo [department_username = " + department_username + ", last_updated = " + last_updated
                + ", department_id = " + department_id + ", fee = " + fee + ", businessHours = " + businessHours
                + ", disableDates = " + disableDates + ", bookingDuration = " + bookingDuration + ", doc_name = "
                + doc_name + ", activeQueue = " + activeQueue + ", hospital = " + hospital + ", walk_ins = "
                + walk_ins + ", updated = " + updated + ", multiClinic = " + multiClinic + "]";
        }
    }

    /**
     * One element of data: a model name plus its Fields. getFields() returns null when no fields
     * were set, so guard before reading settings.
     */
    public class Data
        {
            private String model;

            private Fields fields;

            public String getModel ()
            {
                return model;
            }

            public void setModel (String model)
            {
                this.model = model;
            }

            public Fields getFields ()
            {
                return fields;
            }

            public void setFields (Fields fields)
            {
                this.fields = fields;
            }
        }
}
