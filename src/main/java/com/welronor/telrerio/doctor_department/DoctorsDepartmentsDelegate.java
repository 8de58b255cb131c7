/*
 * Entry point through which a host app opens the doctor, department and clinic screens. It keeps
 * process-wide static state: the app name and version code from getInstance, plus the two
 * callbacks. The started activities read these fields, for example to build the HTTP client or to
 * report a selection. Each show method stores its callback, then starts its activity with an
 * intent carrying any extras. So the fields hold whatever the most recent call set. getInstance
 * must run before any screen that reads APP_NAME or VERSION_CODE.
 */
package com.welronor.telrerio.doctor_department;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welronor.telrerio.doctor_department.Clinics.ClinicsListActivity;
import com.welronor.telrerio.doctor_department.DoctorsListActivity.DoctorsListActivity;
import com.welronor.telrerio.doctor_department.all_doctors.DoctorsActivity;
import com.welronor.telrerio.doctor_department.all_doctors.PanelDoctorsList;
import com.welronor.telrerio.doctor_department.all_doctors.RequestManager;
import com.welronor.telrerio.doctor_department.all_doctors.ResponseCallBack;
import com.welronor.telrerio.doctor_department.department_list.DepartmentsListActivity;
import com.welronor.telrerio.doctor_department.doctorProfileActivity.DoctorProfileActivity;
import com.welronor.telrerio.doctor_department.linked_doctor_list.ActionForLinkedDoctor;
import com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorListActivity;

public class DoctorsDepartmentsDelegate {

    @SuppressLint("StaticFieldLeak")
    private static DoctorsDepartmentsDelegate delegate;
    /**
     * Overwritten on every getInstance call, even when the singleton already exists;
     * ClinicsListActivity passes them to OkhttpClientManager and treats null as lost state in
     * onRestart.
     */
    public static String APP_NAME, VERSION_CODE;

    /**
     * Shared by every doctor listing screen; each show method replaces it, so only the latest
     * caller is notified.
     */
    public static DoctorsDepartmentsCallback mCallback;
    public static DoctorClinicsCallback clinicsCallback;
    /**
     * Creates the single instance on first use; later calls return the same object and only update
     * the static name and version.
     */
    public static DoctorsDepartmentsDelegate getInstance(String appName, String versionCode) {
        APP_NAME = appName;
        VERSION_CODE = versionCode;
        if(delegate == null){
            createDelegate();
        }
        return delegate;
    }

    /**
     * Double-checked locking: the synchronized re-check keeps two threads from both creating an
     * instance.
     */
    private static void createDelegate(){
        if(delegate == null){
            synchronized (DoctorsDepartmentsDelegate.class){
                if(delegate == null){
                    delegate = new DoctorsDepartmentsDelegate();
                }
            }
        }
    }

    public void showDepartmentsListing(Context context, DoctorsDepartmentsCallback
            callback){
        mCallback = callback;
        Intent intent = new Intent(context, DepartmentsListActivity.class);
        context.startActivity(intent);
    }

    public void showDoctorProfile(Context context, String doctorId) {
        Intent intent = new Intent(context, DoctorProfileActivity.class);
        // NEW_TASK lets this start from a non-Activity context such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("DOCTOR_NO", doctorId);
        context.startActivity(intent);
    }

    /**
     * The app name is sent as an extra and goes into the clinics request URL, separate from the
     * static APP_NAME.
     */
    public void showClinicsListing(Context context, String doctorNumber, String appName, DoctorClinicsCallback callback){
        clinicsCallback = callback;
        Intent clinicIntent= new Intent(context, ClinicsListActivity.class);
        clinicIntent.putExtra("app_name", appName);
        clinicIntent.putExtra("doctor_number",doctorNumber);
        context.startActivity(clinicIntent);
    }

    public void showDoctorsListWithoutDepartments(Context context, DoctorsDepartmentsCallback
            callback){
        mCallback = callback;
        Intent intent = new Intent(context, DoctorsListActivity.class);
        context.startActivity(intent);
    }

    public void showDoctorsPanel(Context context, DoctorsDepartmentsCallback
            callback) {
        mCallback = callback;
        Intent intent = new Intent(context, PanelDoctorsList.class);
        // This panel always opens in appointment mode.
        intent.putExtra("ACTION_FOR_DOCTOR", "APPOINTMENT");
        context.startActivity(intent);
    }

    public void showDoctorsListWithoutDepartmentsOutsideActivity(Context context, DoctorsDepartmentsCallback
            callback){
        mCallback = callback;
        Intent intent = new Intent(context, DoctorsListActivity.class);
        // Same screen as showDoctorsListWithoutDepartments, but NEW_TASK lets a non-Activity
        // context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showLinkedDoctorsList(Context context, ActionForLinkedDoctor action, DoctorsDepartmentsCallback
            callback) {
        mCallback = callback;
        Intent intent = new Intent(context, DoctorListActivity.class);
        // VIDEO_CALL maps to "bundle_video_call"; any other value, including null, adds no extra.
        if(action == ActionForLinkedDoctor.CHAT) {

            intent.putExtra("ACTION_FOR_DOCTOR", "CHAT");
        } else if(action == ActionForLinkedDoctor.VIDEO_CALL) {

            intent.putExtra("ACTION_FOR_DOCTOR", "bundle_video_call");
        } else if(action == ActionForLinkedDoctor.APPOINTMENT) {
            intent.putExtra("ACTION_FOR_DOCTOR", "APPOINTMENT");
        }
        context.startActivity(intent);
    }
    public void linkWithSingleDoctor(String code, ResponseCallBack callBack, Activity activity) {
        // Only the code and callback reach RequestManager; the activity argument is not used.
        RequestManager.getInstance().linkWithDoctor(code,callBack);

    }

    public void showAllDoctors(Context context, ActionForLinkedDoctor action, DoctorsDepartmentsCallback callback) {
        mCallback = callback;
        Intent intent = new Intent(context, DoctorsActivity.class);
        // Maps the action to the extra the same way as showLinkedDoctorsList.
        if(action == ActionForLinkedDoctor.CHAT) {

            intent.putExtra("ACTION_FOR_DOCTOR", "CHAT");
        } else if(action == ActionForLinkedDoctor.VIDEO_CALL) {

            intent.putExtra("ACTION_FOR_DOCTOR", "bundle_video_call");
        } else if(action == ActionForLinkedDoctor.APPOINTMENT) {
            intent.putExtra("ACTION_FOR_DOCTOR", "APPOINTMENT");
        }
        context.startActivity(intent);
    }
}
