/*
 * The kinds of health activity: treatment, vital log, appointment and diet.
 */
package com.welronor.telrerio.main.model.model;

public enum ActivityType {
    TREATMENT,
    VITAL_LOG,
    APPOINTMENT,
    DIET
}
