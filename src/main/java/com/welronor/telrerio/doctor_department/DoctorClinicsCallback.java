/*
 * Receives the id of the clinic the user picks from the clinics list.
 */
package com.welronor.telrerio.doctor_department;

public interface DoctorClinicsCallback {
    void onClinicSelected(String clinicId);
}
