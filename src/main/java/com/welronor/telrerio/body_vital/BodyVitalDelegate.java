/*
 * Holds one shared delegate, the static APP_NAME and VERSION_CODE that other classes of the module
 * read, and the calls that open the module's screens. Each call to getInstance overwrites both
 * static fields before returning the single instance, so the values from the latest caller are the
 * ones in use.
 */
package com.welronor.telrerio.body_vital;

import android.content.Context;
import android.content.Intent;

import com.welronor.telrerio.body_vital.bodyVitals.BodyVitalsGraphActivity;

/**
 * Delegate class for the body vital module
 * */
public class BodyVitalDelegate {

    private static BodyVitalDelegate bodyVitalDelegate;
    public static String VERSION_CODE,APP_NAME;

    /**
     * Call this before any screen or network call that reads APP_NAME or VERSION_CODE, because
     * they stay null until it runs.
     */
    public static BodyVitalDelegate getInstance(String packageName, String versionCode){
        APP_NAME = packageName;
        VERSION_CODE = versionCode;

        if(bodyVitalDelegate == null){
            createInstance();
        }

        return bodyVitalDelegate;
    }

    private static void createInstance() {
        // Double-checked creation: the second null test under the class lock stops two threads
        // from each building an instance.
        if (bodyVitalDelegate == null) {
            synchronized (BodyVitalDelegate.class) {
                if (bodyVitalDelegate == null) {
                    bodyVitalDelegate = new BodyVitalDelegate();
                }
            }
        }
    }

    public void startBodyVitalModule(Context context){
        Intent intent = new Intent(context, BodyVitalsActivity.class);
        context.startActivity(intent);
    }

    public void startGraphActivity(Context context,String bodyVitalName){
        Intent intent = new Intent(context, BodyVitalsGraphActivity.class);
        intent.putExtra("BODY_VITAL",bodyVitalName);
        context.startActivity(intent);
    }
}
