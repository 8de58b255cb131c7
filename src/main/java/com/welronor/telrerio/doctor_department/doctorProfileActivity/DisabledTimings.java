/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.welronor.telrerio.doctor_department.doctorProfileActivity;

public class DisabledTimings {
}
