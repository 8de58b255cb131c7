/*
 * Static helpers for the treatment module. They read tasks from TasksDataSource, keep finished
 * treatments as comma-separated "name__date" entries in the "pref_treatments_in_history"
 * preference, and report adherence and finished treatments to the backend. SetTreatmentHistory
 * groups a treatment's tasks with getTasksSortedByDate and, once every task is a day past due,
 * calls sendTreatmentToHistory. That method appends to the preference and posts through
 * AddToHistoryAsyncTask. getTreatmentsInHistory and getTreatmentNamesAndTimes read the same
 * entries, and deleteTreatmentFromHistory rewrites them. createAdherenceEntry posts through
 * OkhttpClientManager on an RxJava io scheduler, using the static app name and version code from
 * TreatmentModuleDelegate.
 */
package com.welronor.telrerio.treatment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;
import com.welronor.telrerio.treatment.data.network.AddToHistoryAsyncTask;
import com.welronor.telrerio.treatment.data.service.TaskButlerService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class TreatmentHelperFunctions {

    /**
     * The payload uses the "phone_id" preference as username and "pref_pin" as device_id. A
     * JSONException while building it is printed, and whatever fields were already added are still
     * sent.
     */
    public static void createAdherenceEntry(Task task, String activityType, String medicineName, String dosageAmount, String dosageType, String due_date_and_time, Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", MyPrefs.getString(context, "phone_id", ""));
            jsonObject.put("device_id", MyPrefs.getString(context, "pref_pin", ""));
            jsonObject.put("treatment_name", task.getName());
            jsonObject.put("activity_type", activityType);
            jsonObject.put("medicine_name", medicineName);
            jsonObject.put("dosage_amount", dosageAmount);
            jsonObject.put("dosage_type", dosageType);
            jsonObject.put("due_date_and_time", due_date_and_time);
            jsonObject.put("taskId", task.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("HelperFunctions", jsonObject.toString());
        final String URL = Constants.URL + "telrerio/create_adherence_entry";
        Log.d("HelperFunctions", "creating adherence entry");
        // defer postpones postRequest until subscription, so it runs on the io scheduler.
        // Observable.just on its own would run the request on the calling thread.
        Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public Observable<String> call() throws Exception {
                return Observable.just(OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME, TreatmentModuleDelegate.VERSION_CODE)
                        .postRequest(URL, jsonObject.toString()));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(String resp) {
                        try {
                            JSONObject json = new JSONObject(resp);
                            try {
                                // get throws JSONException when "result" is missing, and that is
                                // caught just below. Only an exact "SUCCESS" value updates the
                                // sync marker.
                                if (json.get("result").equals("SUCCESS")) {
                                    // The key is the treatment name plus "LastSync", for example
                                    // "AspirinLastSync", and the value is the due time that was
                                    // reported.
                                    MyPrefs.putString(context, task.getName() + "LastSync", due_date_and_time);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.d("AdherenceAsync", json.toString());
                        } catch (Exception ex) {
                            // A response that is not valid JSON is dropped silently and no sync
                            // marker is stored.
                            return;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    public static void clearNotification(int taskID, Context mContext) {

        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // This cancels the notification whose id equals the task ID, so it only works for
        // notifications posted with the task ID as their id.
        mNotificationManager.cancel(taskID);

    }
    /**
     * Returns the status from the first task with this name whose due time lies within the window
     * and which is either re-scheduled or past due. If no task matches, it returns "NA".
     */
    public static String getTaskStatus(Context context, String treatmentName, long dueDate) {
        List<Task> tasks = TasksDataSource.getInstance(context).getAllTasks();
        for (Task task : tasks) {
            if (task.getName().equals(treatmentName)) {
                // Due times are in milliseconds, matching System.currentTimeMillis, so dueDateDiff
                // is in whole seconds.
                long dueDateDiff = Math.abs(dueDate - task.getDateDue()) / 1000;
                int repeatLength;
                if (task.getRepeatType() > 0) {
                    repeatLength = task.getRepeatType();
                } else {
                    repeatLength = 0;
                }

                // The window in seconds is 900 per repeat-type unit plus 120. Repeat type 3 gives
                // 2700 + 120 = 2820, and zero or negative gives 120.
                long taskPeriod = 20 * 45 * repeatLength + 20 * 6;
                if (dueDateDiff < taskPeriod) {
                    // A task whose due time still equals its creation time and is not yet past is
                    // skipped.
                    if ((task.getDateDue() != task.getDateCreated()) || (task.getDateDue() < System.currentTimeMillis())) {
                        if (task.isCompleted()) {
                            return "taken";
                        } else {
                            // An incomplete task counts as snoozed only for repeat types 1 through
                            // 5; others count as missed.
                            if (task.getRepeatType() > 0 && task.getRepeatType() <= 5) {
                                return "snoozed";
                            } else {
                                return "missed";
                            }
                        }
                    }
                }
            }
        }
        return "NA";
    }
    public static boolean SetTreatmentHistory(String name, Context context) {
        // Dates come in calendar order and each day's tasks in creation order, so the last task
        // visited is the final one of the course.
        TreeMap<String, ArrayList<Task>> tasksSortedByDate = getTasksSortedByDate(context, name);
        Task lastTaskOfTheCourse = null;
        boolean isTreatmentEnded = true;
        for (String key : tasksSortedByDate.keySet()) {
            for (Task task : tasksSortedByDate.get(key)) {
                lastTaskOfTheCourse = task;
                // A task is still active until a full day has passed after its due time
                if ((task.getDateDue() + Constants.ONE_DAY) > System.currentTimeMillis()) {
                    isTreatmentEnded = false;
                    // This break leaves only the inner loop, but isTreatmentEnded stays false once
                    // set. lastTaskOfTheCourse is used only when no break happened, when it is the
                    // final task.
                    break;
                }
            }
        }
        if (isTreatmentEnded) {
            // With no tasks for the name, the loop never runs, the last task stays null, and
            // sendTreatmentToHistory does nothing. This method still returns true.
            sendTreatmentToHistory(lastTaskOfTheCourse, context);
        }
        return isTreatmentEnded;
    }

    /**
     * Posts the same request as sendTreatmentToHistory, but takes the name directly and leaves the
     * local history preference unchanged.
     */
    public static void sendBackEndTreatmentHistory(String name, Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", MyPrefs.getString(context, "phone_id", ""));
            jsonObject.put("device_id", MyPrefs.getString(context, "pref_pin", ""));
            jsonObject.put("name", name);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String URL = Constants.URL + "telrerio/mark_treatment_as_done";
        Log.d("HelperFunctions", "sending treatment to history");
        new AddToHistoryAsyncTask(jsonObject.toString(), URL).execute("");
    }

    public static void sendTreatmentToHistory(Task lastTaskOfTheCourse, Context context) {
        Task task = lastTaskOfTheCourse;
        // A null task means no preference change and no request.
        if(task == null) return;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", MyPrefs.getString(context, "phone_id", ""));
            jsonObject.put("device_id", MyPrefs.getString(context, "pref_pin", ""));
            jsonObject.put("name", task.getName());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String URL = Constants.URL + "telrerio/mark_treatment_as_done";
        Log.d("HelperFunctions", "sending treatment to history");
        // Appends ",name__creationDate" to an existing value or starts a new one, so "A__d1"
        // becomes "A__d1,B__d2". Existing entries are not checked for duplicates. The preference
        // is written before the request is sent, so the local history changes whatever the server
        // replies.
        if (MyPrefs.contains(context, "pref_treatments_in_history")) {
            MyPrefs.putString(context,"pref_treatments_in_history", MyPrefs.getString(context, "pref_treatments_in_history", "") + ","
                    + task.getName() + "__" + HelperFunctions.getDateFromMilliseconds(task.getDateCreated()));
        } else {
            MyPrefs.putString(context, "pref_treatments_in_history", task.getName() + "__"
                    + HelperFunctions.getDateFromMilliseconds(task.getDateCreated()));
        }
        new AddToHistoryAsyncTask(jsonObject.toString(), URL).execute("");
    }
    public static void startTaskButlerService(Context context) {
        try {
            // Exceptions from startService, such as the platform refusing a background start, are
            // caught and printed, so the caller carries on.
            context.startService(new Intent(context, TaskButlerService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns one "name__creationDate" per distinct treatment name that is not in history. It
     * keeps the order of getAllTasks, and the date comes from the first task seen with that name.
     * When skipLooping is true, tasks with a negative repeat type are left out; when false, every
     * task is considered.
     */
    public static ArrayList<String> getTreatmentNamesAndTimes(Context context, Boolean skipLooping) {

        TasksDataSource mDatasource = TasksDataSource.getInstance(context);
        ArrayList<String> Names = new ArrayList<>();
        HashMap<String, Boolean> map = new HashMap<>();

        List<String> treatmentsInHistory = getTreatmentsInHistory(context);
        ArrayList<String> treatmentNameInHistory = new ArrayList<>();
        for (String values : treatmentsInHistory) {
            // Only the name part of each history entry is kept, so a history entry with any date
            // hides every task of that name.
            treatmentNameInHistory.add(values.split("__")[0]);
        }

        List<Task> tasks = mDatasource.getAllTasks();
        Log.i("HelpFuncTreatNames", "db no of tasks: " + tasks.size());
        for (Task task : tasks) {
            if(!skipLooping || task.getRepeatType() >= 0) {
                if (treatmentNameInHistory.contains(task.getName()) || map.containsKey(task.getName()))
                    continue;
                // The map works as a set of names already added, so later tasks with the same name
                // are skipped.
                map.put(task.getName(), true);
                Names.add(task.getName() + "__" + HelperFunctions.getDateFromMilliseconds(task.getDateCreated()));
            }
        }
        return Names;
    }
    /**
     * Groups the named treatment's tasks by due-date string in a TreeMap. The map's comparator
     * parses keys as dd/MM/yyyy, so days sort by calendar date and not as text: "31/01/…" comes
     * before "01/02/…". This requires getDateFromMilliseconds to produce that format. A key that
     * fails to parse compares as 0, which the TreeMap treats as the same key as the one it was
     * compared with.
     */
    public static TreeMap<String, ArrayList<Task>> getTasksSortedByDate(Context context, final String treatmentName) {

        TasksDataSource mDatasource = TasksDataSource.getInstance(context);
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        TreeMap<String, ArrayList<Task>> map = new TreeMap<>(new Comparator<String>() {

            public int compare(String o1, String o2) {
                try {
                    return sdf.parse(o1).compareTo(sdf.parse(o2));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }

        });
        List<Task> tasks = mDatasource.getAllTasks();
        for (Task task : tasks) {
            if (task.getName().equals(treatmentName)) {
                String date = HelperFunctions.getDateFromMilliseconds(task.getDateDue());
                // containsKey and get go through the date comparator, so any key that parses to
                // the same day finds the same list.
                if (map.containsKey(date)) {
                    ArrayList<Task> taskList = map.get(date);
                    taskList.add(task);
                    map.put(date, taskList);
                } else {
                    ArrayList<Task> taskList = new ArrayList<>();
                    taskList.add(task);
                    map.put(date, taskList);
                }
            }
        }


        for (String key : map.keySet()) {
            ArrayList<Task> tasksList = map.get(key);
            // Within a day, tasks sort by creation time, and equal creation times fall back to
            // ascending task ID.
            Collections.sort(tasksList, new Comparator<Task>() {
                @Override
                public int compare(Task t1, Task t2) {
                    if(t1.getDateCreated() == t2.getDateCreated())
                        return t1.getID()-t2.getID();
                    else if (t1.getDateCreated() < t2.getDateCreated())
                        return -1;
                    else if (t1.getDateCreated() > t2.getDateCreated())
                        return 1;
                    else
                        return 0;
                }
            });
            map.put(key, tasksList);
        }
        return map;
    }
    /**
     * Returns the stored history entries that split into exactly two parts on "__". Blank entries,
     * such as the empty first item left by the leading comma from deleteTreatmentFromHistory, are
     * skipped, so ",A__x,,B" yields only "A__x". With the preference missing or blank, it returns
     * an empty list.
     */
    public static List<String> getTreatmentsInHistory(Context context) {
        List<String> treatmentHistoryNameAndDate = new ArrayList<>();
        if (!MyPrefs.contains(context,"pref_treatments_in_history"))
            return treatmentHistoryNameAndDate;
        String treatmentNameAndDateString = MyPrefs.getString(context,"pref_treatments_in_history", "");
        if (treatmentNameAndDateString.trim().equals("")) {
            return treatmentHistoryNameAndDate;
        }
        List<String> treatmentsInHistory = Arrays.asList(treatmentNameAndDateString.split(","));
        for (String namesAndDates : treatmentsInHistory) {
            if (namesAndDates.trim().equals("")) continue;
            if (namesAndDates.split("__").length != 2) continue;
            treatmentHistoryNameAndDate.add(namesAndDates);
        }
        return treatmentHistoryNameAndDate;
    }
    /**
     * Walks the TabLayout's first child as the container of tab views and gives every TextView
     * directly inside a tab the "robotoMedium.ttf" asset typeface. The typeface is loaded again on
     * every call.
     */
    public static void ChangeTabFont(TabLayout mTabs, Context context) {
        Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "robotoMedium.ttf");
        ViewGroup vg = (ViewGroup) mTabs.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(mTypeface);
                }
            }
        }

    }
    /**
     * Rebuilds the preference from the well-formed entries whose name differs, each prefixed by
     * ",", so "A__x,B__y" with A removed becomes ",B__y". Malformed entries are dropped from
     * storage. The list returned is the split before removal, including the removed and malformed
     * entries; it is empty when the preference is absent.
     */
    public static List<String> deleteTreatmentFromHistory(Context context, String treatmentName) {
        String name = treatmentName;
        List<String> treatmentNameAndDateList = new ArrayList<>();
        if (MyPrefs.contains(context,"pref_treatments_in_history")) {
            String namesAndDates = MyPrefs.getString(context,"pref_treatments_in_history", "");
            String treatmentNameAndDateString = "";
            treatmentNameAndDateList = Arrays.asList(namesAndDates.split(","));
            for (String treatmentNameAndDate : treatmentNameAndDateList) {
                String[] treatmentNameAndDateArray = treatmentNameAndDate.split("__");
                if (treatmentNameAndDateArray.length != 2) continue;

                String treatmentNameFromList = treatmentNameAndDateArray[0];
                String dateFromList = treatmentNameAndDateArray[1];
                if (treatmentNameFromList.equals(name))
                    continue;
                treatmentNameAndDateString += "," + treatmentNameFromList + "__" + dateFromList;
            }
            MyPrefs.putString(context,"pref_treatments_in_history", treatmentNameAndDateString);
        }
        return treatmentNameAndDateList;
    }

    /**
     * Matches the label against the current locale's resource strings and returns its increment,
     * for example 2 for alternate days, 7 for once a week and 365 for once a year. The four- and
     * five-times-a-day labels, and any label that matches none, give 1. A label saved in another
     * language also falls through to 1.
     */
    public static int getOtherIncrement(String frequency, Context mContext) {

        if(frequency.equals(mContext.getString(R.string.four_times_a_day))){
            return 1;
        }
        else if(frequency.equals(mContext.getString(R.string.five_times_a_day))){
            return 1;
        }
        else if(frequency.equals(mContext.getString(R.string.alternate_day))){
            return 2;
        }
        else if(frequency.equals(mContext.getString(R.string.once_in_3_days))){
            return 3;
        }
        else if(frequency.equals(mContext.getString(R.string.once_a_week))){
            return 7;
        }
        else if(frequency.equals(mContext.getString(R.string.once_a_fortnight))){
            return 14;
        }
        else if(frequency.equals(mContext.getString(R.string.once_a_month))){
            return 30;
        }
        else if(frequency.equals(mContext.getString(R.string.once_in_2_months))){
            return 60;
        }
        else if(frequency.equals(mContext.getString(R.string.once_in_3_months))){
            return 90;
        }
        else if(frequency.equals(mContext.getString(R.string.once_in_6_months))){
            return 180;
        }
        else if(frequency.equals(mContext.getString(R.string.once_a_year))){
            return 365;
        }
        return 1;
    }
    public static Task getTask(Context context, int taskId) {
        TasksDataSource mDatasource = TasksDataSource.getInstance(context);
        // Returns whatever the data source gives for this ID.
        return mDatasource.getTask(taskId);
    }
}
