/*
 * Static entry point that opens the appointment list and booking screens by Intent and fetches
 * appointments directly. getInstance stores the app name and version code in static fields and
 * creates one shared instance on first use. The screen methods record the callback and the QR and
 * multi-doctor flags in package-visible statics. Booking requests pass doctor, clinic and patient
 * details as Intent extras.
 */
package com.welronor.telrerio.appointment;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public class AppointmentDelegate {

    private static AppointmentDelegate delegate = null;
    static Boolean isQREnabled = false;
    static Boolean isMultiDoctor = false;
    /**
     * Overwritten on every getInstance call, even when the instance already exists; APP_NAME
     * becomes the partner_name extra in the QR list.
     */
    static String APP_NAME, VERSION_CODE;

    /**
     * Holds the last callback passed in; initiateBookingForDoctor does not set it, so an earlier
     * callback stays in place.
     */
    static AppointmentsListCallback mCallback;

    public static AppointmentDelegate getInstance(String app_name, String version_code) {
      APP_NAME=app_name;
      VERSION_CODE=version_code;
      if (delegate == null) createInstance();
        return delegate;
    }
  private static void createInstance() {
    // Checked again inside the lock so that only one instance is created when several threads
    // arrive together.
    if (delegate == null) {
      synchronized (AppointmentDelegate.class) {
        if (delegate == null) delegate = new AppointmentDelegate();
      }
    }
  }

    public void showUserAppointmentsList(Context context, AppointmentsListCallback callback, Boolean qrEnabled, Boolean isMulti) {
        mCallback = callback;
        final Intent intent = new Intent(context, AppointmentsVisitsParentFragment.class);
         isQREnabled = qrEnabled;
         isMultiDoctor = isMulti;
        // qrEnabled is unboxed here, so it must not be null; when it is false, no qr_enabled extra
        // is added.
        if (qrEnabled)
            intent.putExtra("qr_enabled", true);
        context.startActivity(intent);
    }

    // QR enabled list; passes the partner app name when set
    public void showUserAppointmentsListWithQR(Context context, AppointmentsListCallback callback, Boolean isMulti) {
        mCallback = callback;
        isMultiDoctor = isMulti;
        final Intent intent = new Intent(context, AppointmentsVisitsParentFragment.class);
        intent.putExtra("qr_enabled", true);
        if(APP_NAME!=null) intent.putExtra("partner_name", APP_NAME);
        context.startActivity(intent);
    }

    /**
     * Unlike the symptom checker variant, this adds no DEPARTMENT extra and leaves mCallback
     * unchanged.
     */
    public void initiateBookingForDoctor(Context context, String doc, final String no, final String department_username,
                                         final String hospital_id, final String hospital_name, final String telrerio_id, final String specialist) {
        final Intent intent = new Intent(context, AppointmentBookActivity.class);
        intent.putExtra("DOCTOR_NAME", doc);
        intent.putExtra("DOCTOR_NO", no);
        intent.putExtra("DEPARTMENT_USERNAME", department_username);
        intent.putExtra("CLINIC_ID", hospital_id);
        intent.putExtra("DOCTOR_SPECIALISATION", specialist);
        intent.putExtra("HOSPITAL_NAME", hospital_name);
        intent.putExtra("Patient_Telrerio_Id", telrerio_id);
        context.startActivity(intent);
    }

    //to be used through the symptom checker
    public void initiateBookingForDoctorThroughSymptomChecker(Context context, String doc, final String no, String department,
                                                              final String department_username,
                                                              final String hospital_id, final String hospital_name,
                                                              final String telrerio_id, final String specialist, AppointmentsListCallback callback) {
        // Stores the callback in the shared static field before the booking screen starts.
        mCallback = callback;
        final Intent intent = new Intent(context, AppointmentBookActivity.class);
        intent.putExtra("DOCTOR_NAME", doc);
        intent.putExtra("DOCTOR_NO", no);
        intent.putExtra("DEPARTMENT", department);
        intent.putExtra("DEPARTMENT_USERNAME", department_username);
        intent.putExtra("DOCTOR_SPECIALISATION", specialist);
        intent.putExtra("CLINIC_ID", hospital_id);
        intent.putExtra("HOSPITAL_NAME", hospital_name);
        intent.putExtra("Patient_Telrerio_Id", telrerio_id);
        context.startActivity(intent);
    }

    public AppointmentFetchResponse getAppointments(String telrerioId) throws IOException {
        // Creates a new model on each call and runs the query on the caller's thread, passing on
        // any IOException.
        return (new AppointmentModelClass().getAppointments(telrerioId));
    }

}
