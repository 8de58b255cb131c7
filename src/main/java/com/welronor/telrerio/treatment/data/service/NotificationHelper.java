/*
 * Posts the reminder notification for a due medication task and then records adherence entries for
 * that task's treatment. createNotification folds every other task of the same treatment due at
 * the same instant into one message, marking those tasks completed and ongoing and collecting
 * their ids. It arms the alarm for the earliest upcoming task of the treatment and wires the
 * TAKEN, MISSED, tap and swipe-away intents, all keyed by the task id. After posting, it reads or
 * seeds the treatment's last-sync preference and passes it to push_treatment_status. That method
 * walks the treatment's tasks grouped by date and creates entries only for due times later than
 * that sync.
 */
package com.welronor.telrerio.treatment.data.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.TreatmentHelperFunctions;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;
import com.welronor.telrerio.treatment.data.receiver.MissedButton;
import com.welronor.telrerio.treatment.data.receiver.SnoozeSwitchButtonListener;
import com.welronor.telrerio.treatment.data.receiver.TakenButton;
import com.welronor.telrerio.treatment.ui.CurrentTreatments;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;

public class NotificationHelper {

    /**
     * Static, so it is shared by every instance; each createNotification call that gets past its
     * early returns replaces it with a new builder.
     */
    public static NotificationCompat.Builder builder;

    /**
     * Only assigned inside createNotification, just before the notification is posted.
     */
    private NotificationManager notificationManager;

    /**
     * A null task, or one already completed, produces no notification.
     */
    public void sendBasicNotification(Context context, Task task) {
        createNotification(context, task);
    }

    /**
     * The given task is saved first, so the date-grouped list read next reflects its current
     * state. Tasks are then read per date key in the map's sorted key order until a non-repeating
     * task due in the future is found.
     */
    private void push_treatment_status(Context context, String name, String lastSync, Task task) {
        TasksDataSource mTaskDataSource = TasksDataSource.getInstance(context);

        mTaskDataSource.updateTask(task);
        TreeMap<String, ArrayList<Task>> taskList = TreatmentHelperFunctions.getTasksSortedByDate(context, name);
        boolean stop = false;

        // The stop flag ends the outer loop; a plain break only leaves the current date's inner
        // loop.
        for (String date : taskList.keySet()) {
            if (stop == true)
                break;

            ArrayList<Task> taskInstances = taskList.get(date);
            JSONArray taskStatus = new JSONArray();
            for (Task taskInstance : taskInstances) {
                boolean adherence_flag = false;
                String adherence = "";
                String task_id = taskInstance.getgID();
                String temp = HelperFunctions.convertLongToDatetime(taskInstance.getDateDue());
                Log.d("NotificationHelper", "Time: " + temp);

                // For a repeating task, an unfinished one with repeat type 5 or more counts as
                // MISSED and a completed one as TAKEN. An unfinished one with repeat type 1 to 4
                // ends that date's loop.
                if (taskInstance.getRepeatType() > 0) {
                    if (taskInstance.isCompleted() == false && taskInstance.getRepeatType() >= 5) {
                        adherence_flag = true;
                        adherence = "MISSED";
                    } else if (taskInstance.isCompleted() == true) {
                        adherence_flag = true;
                        adherence = "TAKEN";
                    } else break;
                } else if (taskInstance.getDateDue() > System.currentTimeMillis()) {
                    stop = true;
                    Log.d("NotificationHelper", "Finish offline Sync");
                    break;
                } else {
                    // Tasks merged into another notification are flagged ongoing and get no entry
                    // yet. Once ONE_DAY has passed since the due time, the flag is cleared and
                    // saved, so the next walk rates the task as TAKEN or MISSED. Either way the
                    // rest of this date's tasks are skipped this time.
                    if (taskInstance.isOngoing()) {
                        Log.d("NotificationHelper", "Task of treatment:" + taskInstance.getName() + " is ongoing: " + taskInstance.getID());
                        if (taskInstance.getDateDue() + Constants.ONE_DAY <= System.currentTimeMillis()) {
                            taskInstance.setIsOngoing(false);
                            mTaskDataSource.updateTask(taskInstance);
                        }
                        break;
                    } else if (taskInstance.isCompleted() == false) {
                        adherence_flag = true;
                        adherence = "MISSED";
                    } else if (taskInstance.isCompleted() == true) {
                        adherence_flag = true;
                        adherence = "TAKEN";
                    } else break;
                }

                if (adherence_flag) {
                    String remark = taskInstance.getNotes();
                    // Dose is the first space-separated token of the gID, e.g. "2 tablets" gives
                    // "2"; medicine gets the whole gID.
                    String dose = taskInstance.getgID().split(" ")[0];
                    String medicine = taskInstance.getgID();
                    String time = HelperFunctions.convertLongToDatetime(taskInstance.getDateDue());
                    long last_sync_time = HelperFunctions.convertDateStringTolong(lastSync, 0);
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(taskInstance.getDateDue());
                    // Milliseconds are dropped from the due time before comparing. An entry is
                    // made only when the due time is strictly later than the last sync, so a due
                    // time equal to the sync time is skipped.
                    cal.set(Calendar.MILLISECOND, 0);
                    if (cal.getTimeInMillis() > last_sync_time) {

                        TreatmentHelperFunctions.createAdherenceEntry(taskInstance, adherence, remark, dose, medicine, time, context);
                    }
                }
            }
        }
    }

    /**
     * Uses a new formatter on each call, in the device's default time zone: day/month/four-digit
     * year.
     */
    public String millisToDate(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return simpleDateFormat.format(date);
    }

    /**
     * 24-hour hours and minutes in the default time zone, e.g. a time of 9:05 in the evening gives
     * "21:05".
     */
    public String millisToTime(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(date);
    }


    /**
     * Builds and posts the notification for one task, then syncs adherence for its treatment.
     * Other same-time tasks of the treatment are consumed here, so their own alarms show nothing
     * later.
     */
    private void createNotification(Context context, Task task) {
        if (task == null) {
            return;
        }
        Log.i("createNotification", "Medicine Name = " + task.getNotes());

        Log.d("NotificationHelper", "entering create notification for " + task.getgID());

        Date date = new Date(task.getDateDue());
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String dateText = dateFormat.format(date);

        String medicine = task.getName();

        Log.e("Time-Damn", "Task Name --> " + medicine);
        Log.e("Time-Damn", "Time of alarm --> " + dateText);

        // Starts with this task's id; merged tasks are appended, and the full list travels in all
        // three action intents.
        ArrayList<Integer> alarmsIds = new ArrayList();
        alarmsIds.add(task.getID());

        // A completed task returns here, before any database work or notification.
        if (task.isCompleted())
            return;

        TasksDataSource mTasksDataSource = TasksDataSource.getInstance(context);

        SimpleDateFormat simpleDate;
        Calendar myCalendarCal;

        simpleDate = new SimpleDateFormat("HH:mm");
        myCalendarCal = Calendar.getInstance();
        List<Task> listTasks = mTasksDataSource.getAllTasks();
        Task nextTask = null;
        // Zero only fills the slot until nextTask is set; it is never compared while nextTask is
        // null.
        Long nextDue = 0L;

        String message = "Please take " + task.getgID() + " of " + task.getNotes();

        // task.getRemarks() must be non-null here, while the merged tasks' remarks below are
        // compared from the literal side.
        if (!task.getRemarks().equals("Please Select")) {
            message += " : " + task.getRemarks();
        }

        boolean isOnTimeTask= true;

        // Merge other doses of the same treatment due at the same time into this
        // notification and find the earliest upcoming dose of the treatment.
        for (Task tasks : listTasks) {
            // Tasks are matched by treatment name, and the task itself is skipped as judged by
            // Task.equals.
            if(!tasks.equals(task)) {
                if (tasks.getName().equals(task.getName())) {
                    // Due times must match to the millisecond. Entries with a null or literal
                    // "null" gID or notes are not merged.
                    if (tasks.getDateDue() == task.getDateDue()) {
                        if (tasks.getgID() != null && !tasks.getgID().equals("null") && tasks.getNotes() != null && !tasks.getNotes().equals("null")) {
                            HelperFunctions.logMessage("adding to message now...");
                            message += "\nPlease take " + tasks.getgID() + " of " + tasks.getNotes();
                            if (!"Please Select".equals(tasks.getRemarks())) {
                                message += ":" + tasks.getRemarks();
                            }
                            // Marking them completed makes createNotification return early when
                            // their own alarms fire. The ongoing flag makes push_treatment_status
                            // defer them for a day.
                            tasks.setIsCompleted(true);
                            tasks.setIsOngoing(true);
                            mTasksDataSource.updateTask(tasks);
                            alarmsIds.add(tasks.getID());
                        }
                    }
                    // Any other task of the treatment still due in the future makes this false.
                    // For example, a dose due tomorrow gives false, while a treatment whose other
                    // doses are all past keeps true. The value goes to the receivers as
                    // TASK_SEND_TO_HISTORY.
                    if(tasks.getDateDue() > System.currentTimeMillis())
                        isOnTimeTask = false;

                    // Keeps the earliest task of the treatment that has a due date and is not past
                    // due; that task gets the next alarm.
                    if (nextTask == null && tasks.hasDateDue() && !tasks.isPastDue()) {
                        nextDue = tasks.getDateDue();
                        nextTask = tasks;
                    } else if ((nextDue > tasks.getDateDue()) && tasks.hasDateDue() && !tasks.isPastDue()) {
                        nextDue = tasks.getDateDue();
                        nextTask = tasks;
                    }
                }
            }
        }

        // When no such task exists, no further alarm for this treatment is set here.
        if(nextTask != null) {
            HelperFunctions.logMessage("task name created -> " + nextTask.getName());
            TaskAlarm taskAlarm = new TaskAlarm();
            taskAlarm.setAlarm(context, nextTask);
        }

        task.setCategory(task.getID());
        mTasksDataSource.updateTask(task);

        Intent takenIntent = new Intent(context, TakenButton.class);
        Intent snoozeIntent = new Intent(context, SnoozeSwitchButtonListener.class);
        Intent missedIntent = new Intent(context, MissedButton.class);

        snoozeIntent.putExtra("com.welronor.telrerio.TASK_ID", task.getID());
        snoozeIntent.putExtra("com.welronor.telrerio.TASK_IDS", alarmsIds);
        snoozeIntent.putExtra("com.welronor.telrerio.TASK_NOTIFICATION_ID", task.getID());
        snoozeIntent.putExtra("com.welronor.telrerio.TASK_SEND_TO_HISTORY", isOnTimeTask);

        takenIntent.putExtra("com.welronor.telrerio.TASK_ID", task.getID());
        takenIntent.putExtra("com.welronor.telrerio.TASK_IDS", alarmsIds);
        takenIntent.putExtra("com.welronor.telrerio.TASK_SEND_TO_HISTORY", isOnTimeTask);
        takenIntent.putExtra("com.welronor.telrerio.TASK_NOTIFICATION_ID", task.getID());

        missedIntent.putExtra("com.welronor.telrerio.TASK_ID", task.getID());
        missedIntent.putExtra("com.welronor.telrerio.TASK_IDS", alarmsIds);
        missedIntent.putExtra("com.welronor.telrerio.TASK_SEND_TO_HISTORY", isOnTimeTask);
        missedIntent.putExtra("com.welronor.telrerio.TASK_NOTIFICATION_ID", task.getID());

        Log.e("createNotification", "SnoozeIntent requestCode for task:" + task.getName() + " is->" + task.getID());
        Log.e("createNotification", "TakenIntent requestCode for task:" + task.getName() + " is->" + task.getID());

        // The three broadcasts share the request code task.getID() but target different receiver
        // classes, so they stay distinct. FLAG_CANCEL_CURRENT drops any earlier PendingIntent for
        // the same code and class, so these extras take effect.
        PendingIntent snooze_pendingIntent =
                PendingIntent.getBroadcast(context, task.getID(), snoozeIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT);

        PendingIntent taken_pendingIntent =
                PendingIntent.getBroadcast(context, task.getID(),
                        takenIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT);

        PendingIntent missed_pendingIntent =
                PendingIntent.getBroadcast(context, task.getID(),
                        missedIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT);

        builder = new NotificationCompat.Builder(context);

        // CLEAR_TOP with SINGLE_TOP reuses a running CurrentTreatments instance instead of
        // stacking a new one. The treatment name and task id go with it.
        Intent notificationIntent = new Intent(context, CurrentTreatments.class);
        notificationIntent.putExtra("treatment_name", task.getName());
        notificationIntent.putExtra("TaskId", task.getID());
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(context, task.getID(),
                notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        builder.setContentIntent(contentIntent);
        // swiping the notification away snoozes it
        builder.setDeleteIntent(snooze_pendingIntent);
        builder.setTicker(task.getName());
        builder.setSmallIcon(R.drawable.app_icon);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.app_icon);
        builder.setLargeIcon(icon);
        // Tapping the notification also removes it.
        builder.setAutoCancel(true);
        builder.setContentTitle(task.getName() + " : Time For Medication");
        builder.setContentText("Slide down to log entry/Swipe to snooze");


        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(sound);

        // The two buttons fire TakenButton and MissedButton with the task-id list; the delete
        // intent above covers swiping away.
        builder.addAction(R.drawable.tick_g, "TAKEN", taken_pendingIntent);
        builder.addAction(R.drawable.cross_red_23x23, "MISSED", missed_pendingIntent);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);

        // The channel id must match the channel created below on API 26 and later.
        Notification notification = builder.setChannelId("300").build();
        if (android.os.Build.VERSION.SDK_INT >= 21/* Build.VERSION_CODES.LOLLIPOP */) {
            /* This will hide the right-hand icon below the drop-down */
            int iconID = context.getResources().getIdentifier("right_icon", "id", android.R.class.getPackage().getName());
            // getIdentifier returns 0 when the framework has no such view, and then nothing is
            // hidden. Each view is checked because a built notification may lack any of them.
            if (iconID != 0) {
                if (notification.contentView != null)
                    notification.contentView.setViewVisibility(iconID, View.INVISIBLE);
                if (notification.headsUpContentView != null)
                    notification.headsUpContentView.setViewVisibility(iconID, View.INVISIBLE);
                if (notification.bigContentView != null)
                    notification.bigContentView.setViewVisibility(iconID, View.INVISIBLE);
            }
        }


        // These per-notification sound, vibration and light settings apply on devices below API
        // 26; from API 26 the channel's settings take over.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;

        // A red light, on for 300 ms and off for 1450 ms.
        notification.ledARGB = 0xFFFF0000;
        notification.ledOnMS = 300;
        notification.ledOffMS = 1450;

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int importance;
        // Creating a channel that already exists does not reset what the user has changed, so
        // calling this on every notification is harmless.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("300", "ChatNotificationChannel", importance);

            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The task id is the notification id, so a later notification for the same task replaces
        // this one. cancelNotification removes it by the same id.
        notificationManager.notify(task.getID(), notification);

        Log.d("NotificationHelper", "displaying notification for " + task.getgID());
        HelperFunctions.logMessage("notification Id shown -> " + task.getID());
        Log.e("createNotification", "notification id is" + task.getName() + " is->" + task.getID());

        String treatmentName = task.getName();
        Log.d("NotificationHelper", treatmentName);
        // The key is per treatment, name plus "LastSync". When it is empty, it is seeded with the
        // datetime for millisecond 0, so the first sync covers every past due time.
        String lastSync = MyPrefs.getString(context, treatmentName + "LastSync", "");
        if (lastSync.equals("")) {
            lastSync = HelperFunctions.convertLongToDatetime(0);
            MyPrefs.putString(context, treatmentName + "LastSync", lastSync);
        }

        // Adherence sync runs only after the notification has been posted.
        push_treatment_status(context, task.getName(), lastSync, task);
    }


    /**
     * With flags 0, an existing matching PendingIntent for this request code is returned
     * unchanged, keeping its earlier extras.
     */
    PendingIntent getPendingIntent(final Context context, int taskId) {
        Intent intent = new Intent(context, CurrentTreatments.class);
        intent.putExtra("com.welronor.telrerio.TASK_ID", taskId);

        return PendingIntent.getActivity(context, taskId, intent, 0);
    }

    NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Removes the notification posted with this task id as its id.
     */
    public void cancelNotification(Context context, int taskId) {
        NotificationManager manager = getNotificationManager(context);
        manager.cancel(taskId);
    }

}
