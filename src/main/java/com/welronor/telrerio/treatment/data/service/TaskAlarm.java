/*
 * Schedules and cancels AlarmManager broadcasts to OnAlarmReceiver for tasks in TasksDataSource.
 * Every pending intent uses the task ID as request code and OnAlarmReceiver as target. Extras do
 * not take part in PendingIntent matching, so all alarms for one ID share one key, and a later set
 * replaces the earlier alarm. setAlarm fires at the due date, and setRepeatingAlarm moves a past
 * due date forward by the task's repeat step. setReminder and setProcrastinatorAlarm schedule
 * follow-ups a preference-given interval later.
 */
package com.welronor.telrerio.treatment.data.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TaskAlarm {
    /**
     * Carries "reminder_time" or "alarm_time", the same preference names that give each
     * follow-up's interval.
     */
    private final static String ALARM_EXTRA = "com.heathapp.telrerio.TaskAlarm";
    public final static int REPEATING_ALARM = 1;
    public final static int PROCRASTINATOR_ALARM = 2;

    public TaskAlarm() {
    }

    /**
     * Cancels once for the plain intent and once for each ALARM_EXTRA value. Each time it cancels
     * with AlarmManager and then the PendingIntent itself, so the next getBroadcast with this key
     * creates a fresh one.
     */
    public void cancelAlarm(Context context, int id) {
        PendingIntent pi = getPendingIntent(context, id);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);
        pi.cancel();

        pi = PendingIntent.getBroadcast(
                context,
                id,
                new Intent(context, OnAlarmReceiver.class)
                        .putExtra("com.welronor.telrerio.TASK_ID", id)
                        .putExtra(ALARM_EXTRA, "reminder_time"),
                PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pi);
        pi.cancel();

        pi = PendingIntent.getBroadcast(
                context,
                id,
                new Intent(context, OnAlarmReceiver.class)
                        .putExtra("com.welronor.telrerio.TASK_ID", id)
                        .putExtra(ALARM_EXTRA, "alarm_time"),
                PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pi);
        pi.cancel();
    }

    public void cancelNotification(Context context, int id) {
        NotificationHelper nh = new NotificationHelper();
        nh.cancelNotification(context, id);
    }

    // Sets an alarm at the task's due date.
    public void setAlarm(Context context, Task task) {
        long now = System.currentTimeMillis();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, OnAlarmReceiver.class);
        intent.putExtra("com.welronor.telrerio.TASK_ID", task.getID());
        // TaskType marks a due-date alarm; follow-up alarms carry ALARM_EXTRA instead.
        intent.putExtra("TaskType", "com.welronor.telrerio.TASK");

        PendingIntent pi = PendingIntent.getBroadcast(
                context,
                task.getID(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        long cur_time = System.currentTimeMillis();
        long dateDue = task.getDateDue();

        // RTC does not wake the device, so the broadcast waits until the device is next awake; a
        // due date already past is delivered right away.
        am.set(AlarmManager.RTC, dateDue, pi);

        String timeString = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date(task.getDateDue()));
        Log.e("Time-Damn", "Task Name --> " + task.getName());
        Log.e("Time-Damn", "Time of alarm --> " + timeString);
    }

    /**
     * Loads the task by ID and returns it with any updates applied. A due date at or before now is
     * moved forward by whole repeat steps to the first time after now; the task is then marked not
     * completed and saved. A future due date just gets its alarm set.
     */
    public Task setRepeatingAlarm(Context context, int id) {
        TasksDataSource data_source = TasksDataSource.getInstance(context);
        Task task = data_source.getTask(id);
        Calendar newDueDate = (Calendar) task.getDateDueCal().clone();

        int repeatUnit;
        // Repeat type codes 0 to 5 map to minute, hour, day, week, month and year; any other code
        // falls back to day.
        switch (task.getRepeatType()) {
            case 0:
                repeatUnit = Calendar.MINUTE;
                break;
            case 1:
                repeatUnit = Calendar.HOUR_OF_DAY;
                break;
            case 2:
                repeatUnit = Calendar.DAY_OF_YEAR;
                break;
            case 3:
                repeatUnit = Calendar.WEEK_OF_YEAR;
                break;
            case 4:
                repeatUnit = Calendar.MONTH;
                break;
            case 5:
                repeatUnit = Calendar.YEAR;
                break;
            default:
                repeatUnit = Calendar.DAY_OF_YEAR;
                break;
        }

        if (newDueDate.getTimeInMillis() <= System.currentTimeMillis()) {
            // getRepeatInterval must be positive for this loop to end. Example: a daily task due
            // 2.5 days ago moves forward three days, to half a day from now.
            while (newDueDate.getTimeInMillis() <= System.currentTimeMillis()) {
                newDueDate.add(repeatUnit, task.getRepeatInterval());
            }
            task.setDateDue(newDueDate.getTimeInMillis());
            task.setDateModified(System.currentTimeMillis());
            task.setIsCompleted(false);
            // Only the database is updated on this path; no alarm is set here.
            data_source.updateTask(task);
            return task;
        } else {

            // The stored due date is still ahead, so its alarm stays the next one and is set
            // again with the task's own intent.
            setAlarm(context, task);

            return task;
        }
    }

    // Sets the procrastinator alarm the configured number of minutes from now.
    public void setProcrastinatorAlarm(Context context, int id) {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // In minutes
        String string_interval = sharedPref.getString("alarm_time", "15");
        Calendar nextAlarm = Calendar.getInstance();
        // The "alarm_time" preference holds minutes as a string, and a non-numeric value throws
        // NumberFormatException. Example: "15" schedules the alarm fifteen minutes from now.
        nextAlarm.add(Calendar.MINUTE, Integer.parseInt(string_interval));

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, OnAlarmReceiver.class)
                .putExtra("com.welronor.telrerio.TASK_ID", id)
                .putExtra(ALARM_EXTRA, "alarm_time");
        PendingIntent pi = PendingIntent.getBroadcast(
                context,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP wakes the device, unlike the RTC used by setAlarm.
        am.set(AlarmManager.RTC_WAKEUP, nextAlarm.getTimeInMillis(), pi);
    }

    // Sets a periodic reminder for tasks with no final due date or the alarm for
    // tasks with one, at the first interval step after now.
    public void setReminder(Context context, int id) {
        TasksDataSource data_source = TasksDataSource.getInstance(context);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        Task task = data_source.getTask(id);
        int interval;
        int unit;
        Calendar calendar = task.getDateDueCal();
        boolean hasFinalDateDue = task.hasFinalDateDue();

        // Tasks with a final due date repeat every "alarm_time" minutes (default 15); the others
        // repeat every "reminder_time" hours (default 6).
        if (hasFinalDateDue) {
            interval = Integer.parseInt(sharedPref.getString("alarm_time", "15"));
            unit = Calendar.MINUTE;
        } else {
            interval = Integer.parseInt(sharedPref.getString("reminder_time", "6"));
            unit = Calendar.HOUR;
        }

        // do-while moves at least one step past the due date, even when that date is in the
        // future. Example: due 10:00, a 15-minute interval and now 10:40 give 10:15, 10:30, then
        // 10:45.
        do {
            calendar.add(unit, interval);
        } while (calendar.getTimeInMillis() < System.currentTimeMillis());
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, OnAlarmReceiver.class)
                .putExtra("com.welronor.telrerio.TASK_ID", id)
                .putExtra(ALARM_EXTRA, hasFinalDateDue ? "alarm_time" : "reminder_time");
        PendingIntent pi = PendingIntent.getBroadcast(
                context,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
    }

    /**
     * Since extras are ignored in matching, this finds the same PendingIntent that setAlarm,
     * setReminder and setProcrastinatorAlarm use for this ID.
     */
    private PendingIntent getPendingIntent(Context context, int id) {
        PendingIntent pi = PendingIntent.getBroadcast(
                context,
                id,
                new Intent(context, OnAlarmReceiver.class)
                        .putExtra("com.welronor.telrerio.TASK_ID", id),
                PendingIntent.FLAG_UPDATE_CURRENT);
        return pi;
    }
}
