/*
 * Entry point for the treatment module. getInstance stores the app name and version code in static
 * fields, which createAdherenceEntry reads for requests, and returns one shared delegate. The
 * delegate opens the treatment list and past treatment screens, refreshes stored treatments
 * through UpdateHelper, and deletes all stored tasks. DOCTOR_PHONE is held statically once the
 * treatment list is opened.
 */
package com.welronor.telrerio.treatment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welronor.telrerio.treatment.data.database.TasksDataSource;
import com.welronor.telrerio.treatment.data.network.UpdateHelper;
import com.welronor.telrerio.treatment.ui.MyPastTreatments;
import com.welronor.telrerio.treatment.ui.TreatmentList.TreatmentListActivity;

/**
 * APP_NAME and VERSION_CODE are passed to the OkhttpClientManager when treatment requests are made.
 */

public class TreatmentModuleDelegate {

    public static String APP_NAME;
    public static String VERSION_CODE;
    public static TreatmentModuleDelegate treatmentModuleDelegate;
    public static String DOCTOR_PHONE;

    /**
     * APP_NAME and VERSION_CODE are overwritten on every call, even when the instance already
     * exists, so the latest caller's values are used by later requests.
     */
    public static TreatmentModuleDelegate getInstance(String app_name, String version_code){
        APP_NAME = app_name;
        VERSION_CODE = version_code;
        if(treatmentModuleDelegate == null){
            synchronized (TreatmentModuleDelegate.class){
                treatmentModuleDelegate = new TreatmentModuleDelegate();
            }
        }
        return treatmentModuleDelegate;
    }
    public void startTreatmentModule(Context context, String doctor_phone){
        // Opens the treatment list screen.
        DOCTOR_PHONE = doctor_phone;
        // A plain Intent is used without FLAG_ACTIVITY_NEW_TASK, so the context passed in must be
        // one that can start activities directly, such as an Activity.
        context.startActivity(new Intent(context, TreatmentListActivity.class));
    }

    public void startPastTreatment(Context context){
        // Opens the past treatments screen.
        context.startActivity(new Intent(context, MyPastTreatments.class));
    }
    public void updateTreatmentsInBackground(Activity activity){
        // Refreshes the stored treatments.
        new UpdateHelper(activity, false, false).UpdateMyTreatments();
    }

    // Deletes all stored treatments.
    public void deleteAllTreatments(Context context){
        TasksDataSource taskDataSource = TasksDataSource.getInstance(context);
        // Removes every stored task, not just those of one treatment.
        taskDataSource.deleteAllTasks();
    }
}
