/*
 * Restarts the task service whenever this receiver is triggered, whatever the intent's action. It
 * first takes the static wake lock through WakefulIntentService, then starts the service via
 * TreatmentHelperFunctions.
 */
package com.welronor.telrerio.treatment.data.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welronor.telrerio.treatment.TreatmentHelperFunctions;

public class OnBootReceiver extends BroadcastReceiver {

    private AlarmManager manager;
    private PendingIntent pendingIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("Package Change", "OK");
        WakefulIntentService.acquireStaticLock(context);
        TreatmentHelperFunctions.startTaskButlerService(context);

    }
}
