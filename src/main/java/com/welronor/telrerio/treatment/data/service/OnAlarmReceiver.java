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
        // Taken before any other work, even for alarm types that are then ignored.
        WakefulIntentService.acquireStaticLock(context);
        NotificationHelper NoAHelper = new NotificationHelper();

        Bundle bundle = intent.getExtras();
        // Missing extras throw here. A missing TaskType throws below at equals.
        int taskId = bundle.getInt("com.welronor.telrerio.TASK_ID");

        String taskType = bundle.getString("TaskType");

        TasksDataSource mTaskDataSource = TasksDataSource.getInstance(context);

        // Only plain task alarms are handled; other types do nothing.
        if (taskType.equals("com.welronor.telrerio.TASK")) {

            Task task = mTaskDataSource.getTask(taskId);
            Log.e("OnAlarmReceiver", "Create Medicine Notification");
            NoAHelper.sendBasicNotification(context, task);
            TreatmentHelperFunctions.startTaskButlerService(context);

        }
    }
}
