package com.welronor.telrerio.treatment.data.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.welronor.telrerio.treatment.TreatmentHelperFunctions;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;

/**
 * Receives the scheduled dose alarm and hands the task to NotificationHelper.
 */
public class OnAlarmReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper NoAHelper = new NotificationHelper();

        Bundle bundle = intent.getExtras();
        // Missing extras throw here. A missing TaskType is an alarm of another type.
        int taskId = bundle.getInt("com.welronor.telrerio.TASK_ID");

        String taskType = bundle.getString("TaskType");

        TasksDataSource mTaskDataSource = TasksDataSource.getInstance(context);

        // Only plain task alarms are handled; other types do nothing and take no wake lock, since
        // only the service started here releases it.
        if ("com.welronor.telrerio.TASK".equals(taskType)) {
            WakefulIntentService.acquireStaticLock(context);

            Task task = mTaskDataSource.getTask(taskId);
            Log.e("OnAlarmReceiver", "Create Medicine Notification");
            NoAHelper.sendBasicNotification(context, task);
            TreatmentHelperFunctions.startTaskButlerService(context);

        }
    }
}
