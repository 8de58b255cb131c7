/*
 * Holds three app-wide strings that setConfigurations overwrites from map keys; a missing key
 * leaves null, and a non-string value throws ClassCastException.
 */
package com.welronor.telrerio.user;

import java.util.HashMap;

public class AppConfigurations {
    public static String DOCTOR_NUMBER = "";
    public static String WEBSITE = "";
    public static String HOSPITAL_NAME = "";

    public static void setConfigurations(HashMap hashmap) {
        DOCTOR_NUMBER = (String) hashmap.get("doctor_number");
        WEBSITE = (String) hashmap.get("website");
        HOSPITAL_NAME = (String) hashmap.get("hospital_name");
    }
}
