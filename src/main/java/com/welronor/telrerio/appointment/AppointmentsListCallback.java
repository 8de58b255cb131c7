/*
 * Host callbacks for leaving appointments: home, department listing, or a doctor's profile.
 */
package com.welronor.telrerio.appointment;

import android.content.Context;

public interface AppointmentsListCallback {

    void startHomeActivity(Context context);

    void showDepartmentListing();

    void showDoctorProfile(String doctorId );
}
