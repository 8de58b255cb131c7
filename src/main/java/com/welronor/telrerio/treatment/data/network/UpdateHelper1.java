/*
 * Downloads the patient's treatments, keeps those that are not completed and not yet stored
 * locally, and saves each one's medicine details and ids in preferences. It then fetches the
 * user's activity history and expands each kept treatment into dated dose tasks in the local task
 * database, setting an alarm for the earliest upcoming task of the user's own treatments. Control
 * runs UpdateMyTreatments, then updateTreatmentsRx (network on an io thread, parsing on the main
 * thread), then getUserActivity, then GetTreatmentStatus, then OfflineTreatmentCreater, then
 * insetInDB, the Visualize methods and addTask for each task. Treatments, TreatmentNames,
 * UserActivities and treatmentsToUpdate are shared between these steps, so TreatmentNames must be
 * filled before the activity request and UserActivities before tasks are built.
 */
package com.welronor.telrerio.treatment.data.network;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.treatment.TreatmentHelperFunctions;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.UserActivityClass;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;
import com.welronor.telrerio.treatment.data.service.TaskAlarm;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * None of the fields below are ever reset, so a second UpdateMyTreatments call on the same
 * instance adds to the names and activities the first call left and keeps treatmentsToUpdate true.
 */
public class UpdateHelper1 {

    private static final String TAG = "UpdateHelper1";
    private TasksDataSource data_source;
    /**
     * Application context, used for preferences, the database and alarms.
     */
    private Context context;
    /**
     * Used only to build the "up to date" dialog, so it must be a context that can show a window.
     */
    private Context activity;
    /**
     * Null until a SUCCESS response arrives, then the filtered server list; GetTreatmentStatus
     * hands it to OfflineTreatmentCreater.
     */
    private JSONArray Treatments = null;
    /**
     * Filled on a background thread by GetTreatmentStatus and consumed by addTask, which removes
     * each activity record it matches.
     */
    private ArrayList<UserActivityClass> UserActivities = new ArrayList();
    /**
     * Set only when the filtered list is non-empty; it decides between creating tasks and showing
     * the dialog.
     */
    private boolean treatmentsToUpdate = false;
    /**
     * Names of the kept treatments; GetTreatmentStatus keeps activity arrays only for these names.
     */
    private ArrayList<String> TreatmentNames;

    /**
     * When false, an empty update finishes without any visible feedback.
     */
    private boolean showDialog;

    public UpdateHelper1(Context a, boolean showDialog) {
        context = MyApplication.getContext();
        // The data source comes from the application context, not from the activity passed in.
        data_source = TasksDataSource.getInstance(context);
        activity = a;
        TreatmentNames = new ArrayList<>();
        this.showDialog = showDialog;
    }

    /**
     * Returns at once; all work happens asynchronously, and network failures end silently because
     * onError is empty.
     */
    public void UpdateMyTreatments() {
        updateTreatmentsRx();
    }

    /**
     * Builds every task for one treatment. Any JSON, parse or number error in the outer try drops
     * the rest of the treatment and skips the alarm, but tasks already written by addTask stay in
     * the database.
     */
    private void insetInDB(JSONObject realObject) {
        try {
            JSONArray medicine_details = null;
            ArrayList<Task> AllTasks = new ArrayList<Task>();
            JSONObject object = realObject;
            String sub_title = object.getString("name");

            boolean is_Care = false;
            String phone_id = MyPrefs.getString(context, "phone_id", "");
            // A treatment whose "user" differs from the stored phone_id belongs to someone else
            // and is handled as a care treatment.
            if (!object.getString("user").equals(phone_id)) {
                is_Care = true;
            }
            int careTreatmentCount = MyPrefs.getInt(context, "careTreatmentCount", 0);
            if (is_Care) {
                careTreatmentCount = careTreatmentCount + 1;
                // The counter rises once per care treatment inserted, not once per medicine.
                MyPrefs.putInt(context, "careTreatmentCount", careTreatmentCount);
            }

            // medicine_details arrives as a JSON string. It is parsed again for each medicine, so
            // edits to medObj never reach this array.
            medicine_details = new JSONArray(object.getString("medicine_details"));
            for (int i = 0; i < medicine_details.length(); i++) {
                JSONObject medObj = new JSONArray(object.getString("medicine_details")).getJSONObject(i);

                // Older entries carry "resigmen" instead of "regimen". A frequency with a step
                // other than 1, e.g. "Once a week" (7), moves to "other", the regimen becomes "A-"
                // and the "a" slot takes othersTime. A step of 1 keeps the value as the regimen
                // with an empty "other".
                if (!medObj.has("regimen")) {
                    Log.i("insetInDB", "No regimen,only resigmen");
                    try {
                        String resigmen = medObj.getString("resigmen");
                        if (getOtherIncrement(resigmen) != 1) {
                            medObj.put("other", resigmen);

                            medObj.remove("resigmen");
                            medObj.put("regimen", "A-");
                            medObj.put("a", medObj.getString("othersTime"));
                        } else {
                            medObj.put("other", "");
                            medObj.remove("resigmen");
                            medObj.put("regimen", resigmen);
                        }
                    } catch (JSONException ex) {
                        Log.e(TAG, "insetInDB: ", ex);
                    }
                }

                // A missing "other" throws here and drops the treatment from this medicine on.
                String other = medObj.getString("other");

                // Number of days between dosing days; unknown text gives 1, meaning daily.
                int increment = getOtherIncrement(other);

                // fails early when the medicine has no name
                medObj.getString("medicine_name");

                // Dosing days are offsets 0, increment, 2×increment… below dur. For example, dur
                // 10 with increment 3 gives offsets 0, 3, 6 and 9, which is four days. dur 0 gives
                // no tasks.
                int duration = Integer.parseInt(medObj.getString("dur"));

                java.text.SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                for (int lengthOfCareTreatmentDate = 0; lengthOfCareTreatmentDate < duration; lengthOfCareTreatmentDate = lengthOfCareTreatmentDate + increment) {
                    // The calendar is rebuilt from start_date on each pass and moved to that day's
                    // midnight plus the offset. The slot times set by getTime replace the hour and
                    // minute, and getTime and addTask zero the milliseconds.
                    Calendar cal = Calendar.getInstance();
                    Date date = simpleDateFormat.parse(medObj.getString("start_date"));
                    cal.setTime(date);

                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 924);

                    cal.add(Calendar.DAY_OF_YEAR, lengthOfCareTreatmentDate);
                    // Slots "a", "e" and "m" become a, noon and nights, and are passed as the a, e
                    // and m parameters of the Visualize methods.
                    String a = medObj.getString("a");
                    String noon = medObj.getString("e");
                    String nights = medObj.getString("m");
                    String dosage = medObj.getString("dose");


                    String dose_type = medObj.getString("intake_type");
                    String remarks;
                    try {
                        remarks = medObj.getString("remarks");
                    } catch (JSONException e) {
                        // A missing "remarks" field defaults to "Please Select" and is written
                        // back into medObj.
                        medObj.put("remarks", "Please Select");

                        remarks = medObj.getString("remarks");
                    }
                    try {
                        // For a dose of at most 1 the last letter of the intake type is dropped,
                        // so "1" with "Tablets" gives "1 Tablet" while "2" keeps "2 Tablets". A
                        // non-numeric dose throws here, the exception is caught, and the type is
                        // left as it is.
                        if (!dose_type.equals("") && Float.parseFloat(dosage) <= 1) {
                            try {
                                dose_type = dose_type.substring(0, dose_type.length() - 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String dos = dosage + " " + dose_type;

                    // Care and own treatments build the same tasks; only the care marker passed to
                    // addTask differs.
                    if (is_Care) {
                        VisualizeCareTreatment(AllTasks, sub_title, medObj, cal, a, noon, nights, dos, remarks);
                    } else {
                        VisualizeTreatment(AllTasks, sub_title, medObj, cal, a, noon, nights, dos, remarks);
                    }
                }
            }

            // Finds the task with the smallest due time among those that have a due date and are
            // not past due; the first such task seeds the search.
            long task_got = 0;
            Task to_notify = null;
            for (Task t : AllTasks) {
                if (to_notify == null && t.hasDateDue() && !t.isPastDue()) {
                    to_notify = t;
                    task_got = t.getDateDue();
                } else if (task_got > t.getDateDue() && t.hasDateDue() && !t.isPastDue()) {
                    to_notify = t;
                    task_got = t.getDateDue();
                }
            }
            if (to_notify != null) {
                // Only the user's own treatments get an alarm; care treatments never do.
                if (!is_Care) {
                    TaskAlarm alarm = new TaskAlarm();
                    alarm.setAlarm(context, to_notify);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one day's tasks to map. When all three slot times are empty, only "4 times a day"
     * and "5 times a day" produce tasks, at the fixed times in Constants; any other regimen
     * produces none. Otherwise one task is added for each non-empty slot, in the order a, m, e.
     * Both branches share calen, which getTime changes in place.
     */
    private void VisualizeTreatment(ArrayList<Task> map, String sub_title, JSONObject medObj, Calendar calen, String a, String e, String m, String dosageString, String remarks) throws JSONException {
        Boolean is_Care = false;
        String title;
        long taskLong;
        if ((m == null || m.equals("")) && (a == null || a.equals("")) && (e == null || e.equals(""))) {
            if (medObj.getString("regimen").equals("4 times a day")) {
                title = medObj.getString("medicine_name");
                taskLong = getTime(calen, Constants.FourTimesADay[0]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
                taskLong = getTime(calen, Constants.FourTimesADay[1]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
                taskLong = getTime(calen, Constants.FourTimesADay[2]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
                taskLong = getTime(calen, Constants.FourTimesADay[3]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
            } else if (medObj.getString("regimen").equals("5 times a day")) {
                title = medObj.getString("medicine_name");
                taskLong = getTime(calen, Constants.FiveTimesADay[0]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
                taskLong = getTime(calen, Constants.FiveTimesADay[1]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
                taskLong = getTime(calen, Constants.FiveTimesADay[2]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
                taskLong = getTime(calen, Constants.FiveTimesADay[3]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
                taskLong = getTime(calen, Constants.FiveTimesADay[4]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
            }
        }

        if (a != null && a.length() > 0) {
            title = medObj.getString("medicine_name");
            taskLong = getTime(calen, a);

            map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
        }
        if (m != null && m.length() > 0) {
            title = medObj.getString("medicine_name");
            taskLong = getTime(calen, m);

            map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
        }

        if (e != null && e.length() > 0) {
            title = medObj.getString("medicine_name");
            taskLong = getTime(calen, e);
            map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
        }
    }

    /**
     * Same expansion as VisualizeTreatment, but every task it creates is marked as a care task.
     */
    private void VisualizeCareTreatment(ArrayList<Task> map, String sub_title, JSONObject medObj, Calendar calen, String a, String e, String m, String dosageString, String remarks) throws JSONException {
        Boolean is_Care = true;
        String title;
        long taskLong;
        if ((m == null || m.equals("")) && (a == null || a.equals("")) && (e == null || e.equals(""))) {
            if (medObj.getString("regimen").equals("4 times a day")) {
                title = medObj.getString("medicine_name");
                taskLong = getTime(calen, Constants.FourTimesADay[0]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
                taskLong = getTime(calen, Constants.FourTimesADay[1]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
                taskLong = getTime(calen, Constants.FourTimesADay[2]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
                taskLong = getTime(calen, Constants.FourTimesADay[3]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
            } else if (medObj.getString("regimen").equals("5 times a day")) {
                title = medObj.getString("medicine_name");
                taskLong = getTime(calen, Constants.FiveTimesADay[0]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
                taskLong = getTime(calen, Constants.FiveTimesADay[1]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
                taskLong = getTime(calen, Constants.FiveTimesADay[2]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
                taskLong = getTime(calen, Constants.FiveTimesADay[3]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
                taskLong = getTime(calen, Constants.FiveTimesADay[4]);
                map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
            }
        }

        if (a != null && a.length() > 0) {
            title = medObj.getString("medicine_name");
            taskLong = getTime(calen, a);

            map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
        }
        if (m != null && m.length() > 0) {
            title = medObj.getString("medicine_name");
            taskLong = getTime(calen, m);

            map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
        }

        if (e != null && e.length() > 0) {
            title = medObj.getString("medicine_name");
            taskLong = getTime(calen, e);
            map.add(addTask(sub_title, title, taskLong, dosageString, remarks, is_Care));
        }
    }

    /**
     * Splits "HH:mm" on ':' and sets those fields on the given calendar, which the caller keeps
     * using. For example, "08:30" gives 8:30 on the calendar's day. Seconds are not set here;
     * insetInDB has already zeroed them.
     */
    private long getTime(Calendar calendar, String time) {
        try {
            List<String> items = new ArrayList<String>(Arrays.asList(time.split(":")));

            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(items.get(0)));
            calendar.set(Calendar.MINUTE, Integer.parseInt(items.get(1)));
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Maps frequency text to the day step used by insetInDB's loop. Text that matches no case
     * exactly, including an empty string, counts as daily.
     */
    private int getOtherIncrement(String other) {
        switch (other) {
            case "Once in 3 days":
                return 3;
            case "Four times a day":
                return 1;
            case "Five times a day":
                return 1;
            case "Once a week":
                return 7;
            case "Once a month":
                return 30;
            case "Once in 2 months":
                return 60;
            case "Once in 3 months":
                return 90;
            case "Alternate day/Once in two days":
                return 2;
            case "Once in 6 months":
                return 180;
            case "Once a year":
                return 365;
            case "Once a fortnight":
                return 14;
            default:
                return 1;
        }
    }

    /**
     * Creates, stores and returns one task. Care tasks carry -1 in the care argument and own tasks
     * carry 0; the colour is always 1. The due time is cut to the whole minute so it can equal
     * activity timestamps cut the same way. A fresh id is taken from the data source before the
     * task is inserted.
     */
    private Task addTask(String User_Note, String title, long taskLong, String dosageString, String remarks, Boolean is_careTreatment) {
        int isCare = 0;
        if (is_careTreatment) isCare = -1;
        int treatment__colour = Integer.parseInt("1");
        if (treatment__colour == 0) treatment__colour = 1;
        Calendar calendar = Calendar.getInstance();
        long today = calendar.getTimeInMillis();
        calendar.setTimeInMillis(taskLong);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long due = calendar.getTimeInMillis();
        Task db_task = new Task(1, User_Note, false, 2, 87434, true, true, false, isCare, treatment__colour, due, today, due, dosageString, title, true, remarks, HelperFunctions.convertLongToDatetime(due));
        db_task.setID(data_source.getNextID("tasks"));
        // Tasks already due start as completed and not ongoing, unless the server recorded them as
        // missed.
        if (db_task.getDateDue() <= System.currentTimeMillis()) {
            db_task.setIsOngoing(false);
            db_task.setIsCompleted(true);

            // Looks for activity entries equal to one built from the task's name; the equality
            // rule belongs to UserActivityClass.
            UserActivityClass c = new UserActivityClass(db_task.getName(), null);
            for (int i = 0; i < UserActivities.size(); i++) {
                if (UserActivities.get(i).equals(c)) {
                    ArrayList<JSONObject> list = UserActivities.get(i).getUserActivities();
                    for (int j = 0; j < list.size(); j++) {
                        try {
                            JSONObject localObj = list.get(j);
                            String dueDate = localObj.getString("due");
                            String medicineName = localObj.getString("medicine_name");
                            String activityType = localObj.getString("activity_type");
                            java.text.SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                            Date d = simpleDateFormat.parse(dueDate);
                            calendar.setTimeInMillis(d.getTime());
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);

                            long date = calendar.getTimeInMillis();

                            // A record matches when its medicine name equals the task's notes and
                            // its due time, cut to the minute, equals the task's due time; for
                            // example, a record due at 08:30:15 matches a task due at 08:30. The
                            // record is removed after a match so it cannot match a later task, and
                            // only "MISSED" clears completion. Records with missing fields or a
                            // bad date are skipped.
                            if(db_task.getNotes().equals(medicineName) && due == date) {
                                if(activityType.equals("MISSED")) db_task.setIsCompleted(false);
                                list.remove(j);
                                break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Every task is inserted, including past and completed ones.
        data_source.addTask(db_task);
        return db_task;
    }

    /**
     * Posts the stored phone_id as "username". Task creation follows this request whatever its
     * result, because GetTreatmentStatus always goes on to OfflineTreatmentCreater.
     */
    private void getUserActivity() {
        String url = Constants.URL + "telrerio/" + "get_all_activities";
        JSONObject object = new JSONObject();
        try {
            object.put("username", MyPrefs.getString(context, "phone_id", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new GetTreatmentStatus(object.toString(), url).execute("");
    }


    /**
     * Blocking GET for the patient's treatments. It runs on the io scheduler, and any exception
     * reaches the empty onError.
     */
    private String updateTreatments() throws Exception {
        String url = Constants.URL + "telrerio/" + "get/patient/treatments?patient_number=" + MyPrefs.getString(context, "phone_id", "");
        OkhttpClientManager okhttpClientManager = OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME, TreatmentModuleDelegate.VERSION_CODE);
        return okhttpClientManager.getRequest(url);
    }


    private void updateTreatmentsRx() {
        // defer puts the blocking request inside subscription, so it runs on the io thread rather
        // than when the chain is built.
        Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                return Observable.just(updateTreatments());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        try {


                            JSONObject jobject = new JSONObject(response);

                            // Anything other than "SUCCESS" skips all processing. On a first run
                            // Treatments then stays null, so neither task creation nor the dialog
                            // happens.
                            if (jobject.get("result").equals("SUCCESS")) {
                                if (jobject.getJSONArray("data").length() > 0) {
                                    JSONArray AllTreatments = jobject.getJSONArray("data");
                                    Log.d("UpdateHelper", "All Treatment length: " + AllTreatments.length());

                                    Treatments = TreatmentsToPop(AllTreatments);
                                    if (Treatments.length() > 0)
                                        treatmentsToUpdate = true;
                                } else {
                                    // An empty "data" array leaves treatmentsToUpdate false, which
                                    // leads to the dialog when showDialog is set.
                                    Treatments = new JSONArray();
                                }

                                // When the stored mapper is missing or is not valid JSON, a new
                                // empty one is started, and earlier entries are lost once it is
                                // saved.
                                JSONObject treatmentMap = null;
                                boolean hasJson = true;
                                try {
                                    treatmentMap = new JSONObject(MyPrefs.getString(MyApplication.getContext(), "TREATMENT_MAPPER_STRING", ""));
                                } catch (Exception e) {
                                    hasJson = false;
                                    e.printStackTrace();
                                }

                                if (!hasJson) treatmentMap = new JSONObject();

                                for (int i = 0; i < Treatments.length(); i++) {
                                    JSONObject object = (JSONObject) (Treatments.get(i));
                                    boolean done = object.getString("completed").equals("yes");
                                    if (!done) {

                                        //Insetting Dosage Details
                                        String name = object.getString("name");
                                        TreatmentNames.add(name);
                                        String docNum = object.getString("doctor_number");
                                        // Parsed separately from the string in object, so the
                                        // doctor fields added below reach only the copy saved to
                                        // preferences; insetInDB re-reads the original string.
                                        JSONArray medicine_details = new JSONArray(object.getString("medicine_details"));

                                        // The literal text "null" counts as no doctor number.
                                        if (docNum != null && !docNum.equals("null")) {
                                            for (int j = 0; j < medicine_details.length(); j++) {
                                                JSONObject medObj = (JSONObject) medicine_details.get(j);
                                                medObj.put("doctor_name", "");
                                                medObj.put("doctor_number", docNum);
                                            }
                                        }
                                        String stringDate = object.getString("treatment_date");
                                        // The key is the name, "__" and the treatment date
                                        // converted by HelperFunctions. It maps to the server id,
                                        // and a later treatment with the same key replaces the
                                        // earlier one.
                                        String k = name + "__" + HelperFunctions.convertDateStringTolong(stringDate, 1);
                                        String id = object.getString("id");
                                        try {
                                            treatmentMap.put(k, id);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Stores the owner's number under "name:number" and the
                                        // medicine JSON under the bare name. Two treatments with
                                        // the same name overwrite each other here.
                                        MyPrefs.putString(context, object.getString("name") + ":number", object.getString("user"));
                                        MyPrefs.putString(context, object.getString("name"), medicine_details.toString());
                                        // The whole mapper is written again after each treatment,
                                        // so the preference always holds every key added so far.
                                        MyPrefs.putString(MyApplication.getContext(), "TREATMENT_MAPPER_STRING", treatmentMap.toString());


                                    }
                                }

                            } else {
                                jobject.getString("result");
                            }
                            if (Treatments != null) {
                                if (treatmentsToUpdate) {
                                    startTaskCreation();
                                } else if (showDialog) {
                                    noTreatmentDialog();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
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


    private void noTreatmentDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("Your treatments are up to date");

        alertDialogBuilder.setCancelable(true).setPositiveButton("Ok", null);

        alertDialogBuilder.show();
    }


    /**
     * Keeps server treatments that are not completed and whose name is not already stored locally,
     * care treatments included. Matching is by name only, so a new treatment that shares a stored
     * name is skipped. Entries with bad JSON are left out.
     */
    private JSONArray TreatmentsToPop(JSONArray allTreatmentsList) {
        JSONArray filteredTreatmentList = new JSONArray();
        // The order of this list does not affect the result, since the search only asks whether
        // any entry matches.
        ArrayList<String> localTreatments = TreatmentHelperFunctions.getTreatmentNamesAndTimes(context, false);
        Collections.reverse(localTreatments);
        for (int i = 0; i < allTreatmentsList.length(); i++) {
            try {
                JSONObject object = (JSONObject) allTreatmentsList.get(i);
                boolean done = object.getString("completed").equals("yes");
                if (!done && !isTreatmentinDB(localTreatments, object.getString("name"))) {
                    filteredTreatmentList.put(allTreatmentsList.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("TreatmentsToPop", "FilteredTreatmentList = " + filteredTreatmentList.toString());
        return filteredTreatmentList;
    }

    /**
     * Linear search comparing the text before the first "__" of each local entry with name. For
     * example, "Fever__1700" gives "Fever"; an entry without "__" is compared whole.
     */
    private boolean isTreatmentinDB(ArrayList<String> localTreatments, String name) {
        for (int i = 0; i < localTreatments.size(); i++) {
            Log.d("UpdateHelper", "TreatmentsToPop(): " + localTreatments.get(i));
            String[] items = localTreatments.get(i).split("__");
            String entryName = items.length > 1 ? items[0] : items[0];
            if (entryName.equals(name))
                return true;
        }
        return false;
    }

    /**
     * Activities are fetched first so that addTask can match them when the tasks are built.
     */
    private void startTaskCreation() {
        getUserActivity();
    }

    /**
     * doInBackground runs off the main thread. It reads TreatmentNames and adds to UserActivities,
     * keeping only the activity arrays keyed by a kept treatment name. It always returns null.
     * Network or JSON failures leave UserActivities empty, so every past task stays completed.
     */
    public class GetTreatmentStatus extends AsyncTask<String, Integer, JSONObject> {

        private String nameValuePairs, url;

        GetTreatmentStatus(String nameValuePairs, String url) {
            this.url = url;
            this.nameValuePairs = nameValuePairs;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected JSONObject doInBackground(String... args) {
            JSONObject json = null;
            try {

                OkhttpClientManager okhttpClientManager = OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME, TreatmentModuleDelegate.VERSION_CODE);
                String res = okhttpClientManager.postRequest(url, nameValuePairs);
                JSONObject jobject = new JSONObject(res);
                if (jobject.get("result").equals("SUCCESS")) {
                    JSONObject list = (JSONObject) jobject.get("data");
                    for (int i = 0; i < TreatmentNames.size(); i++) {
                        if (list.has(TreatmentNames.get(i))) {
                            JSONArray activity = list.getJSONArray(TreatmentNames.get(i));
                            UserActivityClass a = new UserActivityClass(TreatmentNames.get(i), activity);
                            UserActivities.add(a);
                        }
                    }
                    Log.d("GetTreatmentStatus", jobject.toString());
                }

            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
            return json;

        }

        /**
         * Runs on the main thread once the request is over and starts task creation with the outer
         * Treatments array, whatever the request's outcome.
         */
        protected void onPostExecute(JSONObject new_treatments) {
            super.onPostExecute(new_treatments);
            new OfflineTreatmentCreater(Treatments).execute("");
        }
    }

    /**
     * Builds the local tasks on a background thread. insetInDB catches its own errors, so one bad
     * treatment does not stop the others.
     */
    public class OfflineTreatmentCreater extends AsyncTask<String, Integer, JSONObject> {

        /**
         * Hides the outer field of the same name; it holds the array passed to the constructor.
         */
        private JSONArray Treatments;

        OfflineTreatmentCreater(JSONArray list) {
            Treatments = list;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected JSONObject doInBackground(String... args) {

            try {
                JSONObject object;
                for (int j = 0; j < Treatments.length(); j++) {
                    object = (JSONObject) (Treatments.get(j));
                    insetInDB(object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(JSONObject new_treatments) {
            super.onPostExecute(new_treatments);

        }
    }

}
