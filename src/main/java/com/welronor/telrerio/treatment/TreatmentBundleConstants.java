/*
 * String keys, each equal to its own constant name, for a treatment's id, date, name and mapper
 * string.
 */
package com.welronor.telrerio.treatment;

public class TreatmentBundleConstants {
    public static final String TREATMENT_ID = "TREATMENT_ID";
    public static final String TREATMENT_DATE = "TREATMENT_DATE";
    public static final String TREATMENT_NAME = "TREATMENT_NAME";
    public static final String TREATMENT_MAPPER_STRING = "TREATMENT_MAPPER_STRING";
}
