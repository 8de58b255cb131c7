/*
 * Re-arms the due-date alarm of upcoming tasks, one per task name. It then schedules the daily
 * OnDayReceiver run, which refills forever treatments and starts this service again.
 */
package com.welronor.telrerio.treatment.data.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.treatment.data.AppPreference;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;

import java.util.Calendar;
import java.util.List;

public class TaskButlerService extends WakefulIntentService {

    @Override
    protected void onHandleIntent(Intent intent) {
        TasksDataSource data_source = TasksDataSource.getInstance(this);
        TaskAlarm taskAlarm = new TaskAlarm();
        List<Task> taskList = data_source.getAllTasks();
        Log.e("regular alarms","periodic refresh running...");
        // Compares every task with every other one, so the work grows with the square of the task
        // count.
        for (Task task : taskList) {
            // Skip the task if an upcoming task with the same name is due earlier
            boolean isLate = false;
            for (Task temp : taskList) {
                // Only future tasks count as earlier ones; equal due dates mark neither task late,
                // so both get alarms.
                if (!temp.equals(task) && temp.getDateDue() >= Calendar.getInstance().getTimeInMillis()) {
                    if(temp.getName().equals(task.getName())){
                        if(temp.getDateDue() < task.getDateDue())
                            isLate = true;
                    }
                }
            }
            if (isLate){
                continue;
            }

            AppPreference appPref = new AppPreference(getApplicationContext());
            appPref.isRepeatingStatus();

            // Past-due tasks and tasks with repeat type -1 get no alarm; setAlarm keys on the task
            // ID, so re-arming replaces an existing alarm.
            if (task.getDateDue() < Calendar.getInstance().getTimeInMillis() || task.getRepeatType() == -1) {
                continue;
            }
            taskAlarm.setAlarm(this, task);
        }
        // The daily maintenance: OnDayReceiver at every midnight from the next one on. The pending
        // intent is the same on each run, so re-arming replaces the alarm.
        PendingIntent onDay = PendingIntent.getBroadcast(this, 0, new Intent(this, OnDayReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC,
                HelperFunctions.trimToZero(System.currentTimeMillis()) + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, onDay);
        super.onHandleIntent(intent);
    }
}
