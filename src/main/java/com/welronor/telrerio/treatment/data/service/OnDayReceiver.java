/*
 * Takes the wakeful lock and starts TaskButlerService, then extends the schedule of each stored
 * treatment whose medicines are marked forever. For each treatment it reads the medicine list
 * cached in MyPrefs under the treatment's name. For every due day up to two months ahead it
 * creates one Task per dose time. It also records, per medicine, the date it has filled up to. A
 * treatment with no cached list makes it fetch all treatments from the server, cache their lists
 * and end the pass. After filling a treatment it posts the medicine names and the time_gap offset
 * back to the server.
 */
package com.welronor.telrerio.treatment.data.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.treatment.TreatmentHelperFunctions;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;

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
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnDayReceiver extends BroadcastReceiver {
    /**
     * Set in onReceive and used by addTask for database writes.
     */
    private TasksDataSource data_source;
    private Context context;
    /**
     * Offset of the day last checked in AddForeverTreatment, counted in Constants.ONE_DAY units
     * from the medicine's start date. SyncToBackEnd sends it as new_duration, so the two methods
     * share it, and it keeps its value from one treatment to the next.
     */
    private long time_gap;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored in fields first because the helpers below read context and data_source instead of
        // taking them as parameters.
        this.context = context;
        data_source = TasksDataSource.getInstance(context);
        Log.e("OnDayReceiver", "Refreshing alarms for all treatments------------>>>");
        // Takes WakefulIntentService's static lock before starting TaskButlerService, which
        // extends that class.
        WakefulIntentService.acquireStaticLock(context);
        TreatmentHelperFunctions.startTaskButlerService(context);
        ArrayList<String> filter = TreatmentHelperFunctions.getTreatmentNamesAndTimes(context, false);
        // Entries are handled from the end of the returned list first; only the part before the
        // first "__" is used as the treatment name.
        Collections.reverse(filter);
        AddForeverTreatment(filter);
    }

    /**
     * Fetches every treatment of the user named by the phone_id and pref_pin preferences. It
     * caches each treatment's medicine_details array in MyPrefs under its treatment_name, the key
     * AddForeverTreatment reads. The cache is filled asynchronously, after this method has
     * returned.
     */
    private void getCurrentTreatment() {
        final String URL = Constants.URL + "telrerio/get_treatments";
        final JSONObject json = new JSONObject();
        try {
            // A missing preference is sent as an empty string.
            json.put("username", MyPrefs.getString(context, "phone_id", ""));
            json.put("device_id", MyPrefs.getString(context, "pref_pin", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // defer runs the blocking POST only on subscription, subscribeOn moves it to the io
        // scheduler, and observeOn delivers the response on the main thread.
        Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                return Observable.just(OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME,TreatmentModuleDelegate.VERSION_CODE).postRequest(URL, json.toString()));
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String o) {
                        JSONObject jResponse = null;
                        try {
                            jResponse = new JSONObject(o);
                            // Only a SUCCESS result with a non-empty treatments array changes the
                            // cache; other responses, parse failures and network errors are
                            // ignored without retry.
                            if (jResponse.get("result").equals("SUCCESS")) {
                                if (jResponse.getJSONArray("treatments").length() > 0) {
                                    JSONArray jsonArray = jResponse.getJSONArray("treatments");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jDetails = (JSONObject) jsonArray.get(i);
                                        JSONArray medication = new JSONArray(jDetails.getString("medicine_details"));
                                        // Stored as a JSON array string so that new
                                        // JSONArray(meds) can parse it later; a later treatment
                                        // with the same name overwrites an earlier one.
                                        MyPrefs.putString(context, jDetails.getString("treatment_name"), medication.toString());
                                    }
                                }
                            }
                        } catch (JSONException e) {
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

    /**
     * For each medicine whose forever flag is "true", creates tasks for every due day from its
     * last filled date up to two months after today. It then stores that end date, so the next run
     * continues from it.
     */
    private void AddForeverTreatment(ArrayList<String> filter) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (int m = 0; m < filter.size(); m++) {
            Log.i("OnDayReceiver", "Treatment data: " + filter.get(m));
            // Example: "Cold__x" splits into {"Cold","x"}, while an entry without "__" yields only
            // itself; both cases take element 0 as the name.
            String[] storeFilter = filter.get(m).split("__");
            String treatment_name = "";
            if (storeFilter.length > 1) {
                treatment_name = storeFilter[0];
            } else {
                treatment_name = storeFilter[0];
            }
            TreatmentHelperFunctions.SetTreatmentHistory(treatment_name, context);
            String meds = MyPrefs.getString(context, treatment_name, null);
            // A missing cache starts the server fetch and returns from the whole method, so the
            // remaining treatments in filter wait for a later call.
            if(meds==null) {
                getCurrentTreatment();
                return;
            }
            // A JSON error only skips the rest of the current treatment
            try {
                JSONArray med_array = new JSONArray(meds);
                String ForeverAlarm = "";
                for (int k = 0; k < med_array.length(); k++) {
                    // Created anew for each medicine, so each target date starts from the current
                    // time.
                    Calendar today_fix_cal = Calendar.getInstance();
                    JSONObject obj = med_array.getJSONObject(k);
                    // A medicine without remarks gets "Please Select", so the getString("remarks")
                    // calls in AddDate do not throw.
                    try{
                        obj.getString("remarks");
                    }catch (JSONException e){
                        Log.i("AddForeverTreatment", "No Remarks value stored in the Prefs");
                        obj.put("remarks","Please Select");
                        e.printStackTrace();
                    }
                    // Boolean.valueOf is true only for "true", ignoring case; any other value
                    // skips the medicine.
                    if (Boolean.valueOf(obj.getString("forever")) == true) {
                        // The key is per treatment and per array index, so reordering the cached
                        // medicines would make an index read another medicine's fill date.
                        String key = treatment_name + "-" + k + "_lastAddDate";
                        Calendar default_calendar = Calendar.getInstance();
                        try {
                            // The default first fill date is start_date plus two months; if
                            // parsing fails it stays at now, without the two months.
                            default_calendar.setTime(format.parse(obj.getString("start_date")));
                            default_calendar.add(Calendar.MONTH, 2);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // A date stored by an earlier run takes precedence over the default.
                        long start_date = MyPrefs.getLong(context, key, default_calendar.getTimeInMillis());
                        int other = TreatmentHelperFunctions.getOtherIncrement(obj.getString("other"),context);
                        // Only increments of at most 60 are filled here; larger ones get no tasks
                        // and no key update from this run.
                        if (other<=60) {
                            today_fix_cal.set(Calendar.HOUR_OF_DAY, 0);
                            today_fix_cal.set(Calendar.MINUTE, 0);
                            today_fix_cal.set(Calendar.SECOND, 0);
                            today_fix_cal.set(Calendar.MILLISECOND, 0);
                            // The target is today's midnight moved two months ahead; adding zero
                            // days leaves it unchanged.
                            today_fix_cal.add(Calendar.MONTH, 2);
                            today_fix_cal.add(Calendar.DAY_OF_YEAR, 0);
                            start_date = HelperFunctions.trimToZero(start_date);
                            long today_date = HelperFunctions.trimToZero(today_fix_cal.getTimeInMillis());
                            default_calendar.setTimeInMillis(start_date);
                            long diff = today_date - start_date;
                            // Rounding instead of truncating keeps a day of 23 or 25 hours across
                            // a clock change counted as one day. Example: a stored date three days
                            // before the target gives diffDays 3. A stored date equal to or after
                            // the target gives 0 or less, and the loop adds nothing.
                            long diffDays = Math.round(diff / (24 * 60 * 60 * 1000.0));
                            System.out.println(diffDays);
                            System.out.println(today_fix_cal.getTime().toString());

                            Calendar calendar = Calendar.getInstance();
                            // calendar walks day by day from the last filled date, while cal stays
                            // fixed at the start date as the base of the interval test.
                            calendar.setTimeInMillis(start_date);

                            try {
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(format.parse(obj.getString("start_date")));

                                for (int i = 0; i < diffDays; i++) {
                                    /******************************************************************register alarm for medication *******************************************************************************/
                                    time_gap = cal.getTimeInMillis();
                                    time_gap = HelperFunctions.trimToZero(time_gap);
                                    time_gap = (calendar.getTimeInMillis() - time_gap) / Constants.ONE_DAY;
                                    // A task day is one whose offset from the start date is a
                                    // multiple of other. Example: other 3 and offsets 60, 61, 62,
                                    // 63 give remainders 0, 1, 2, 0, so tasks go on the first and
                                    // fourth of those days. An other of 0 throws
                                    // ArithmeticException, caught below, and the key update is
                                    // then skipped.
                                    long modulo = time_gap % other;
                                    if (modulo == 0) {
                                        // AddDate sets calendar's hour and minute through getTime,
                                        // so the next day is stepped from the last dose time set,
                                        // not from midnight.
                                        AddDate(calendar, treatment_name, obj);
                                    }
                                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                                }
                                // set updated key
                                MyPrefs.putLong(context, key, today_date);
                                // Each name is added with a leading "*", e.g. "*A*B".
                                ForeverAlarm = ForeverAlarm + "*" + obj.getString("medicine_name");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Syncs only when at least one forever medicine finished its loop and time_gap, as
                // left by the most recent loop step, is not zero.
                if (!ForeverAlarm.equals("")) {
                    if(time_gap!=0)
                        SyncToBackEnd(treatment_name, ForeverAlarm);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Posts the forever medicine names of one treatment, with time_gap as new_duration; the
     * response and any error are ignored. medName must be non-empty, or substring(1) throws.
     */
    private void SyncToBackEnd(String trename, String medName) throws JSONException {
        final String URL = Constants.URL + "telrerio/edit_medication_duration";
        final JSONObject json = new JSONObject();
        // Drops the leading "*", turning "*A*B" into "A*B".
        String medicineName = medName.substring(1);
        json.put("username", MyPrefs.getString(context, "phone_id", ""));
        json.put("device_id", MyPrefs.getString(context, "pref_pin", ""));
        // The cast to int truncates an offset beyond int range.
        json.put("new_duration", (int) time_gap);
        json.put("medicine_name", medicineName);
        json.put("treatment_name", trename);
        Log.e("OnDay-ForevSyncToBack", "Send Json To server : " + json.toString());

        Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                return Observable.just(OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME,TreatmentModuleDelegate.VERSION_CODE).postRequest(URL, json.toString()));
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Adds one day's tasks: one at each afternoon, morning and evening time that is set. When none
     * is set, it adds four fixed times for "4 times a day" and othersTime for any other
     * regimen.
     */
    private void AddDate(Calendar start, String trename, JSONObject med) throws JSONException {
        long time = 0;
        String med_a = med.getString("a");
        String med_e = med.getString("e");
        String med_m = med.getString("m");
        String dosebuild;
        String doseUnit = med.getString("dose");
        String intakeType = med.getString("intake_type");
        try {
            // A dose of exactly 1 drops the last character of the intake type, so "1" with
            // "tablets" gives "1 tablet". A non-numeric dose throws, and the exception is caught,
            // leaving the plural form.
            if (Long.parseLong(doseUnit) == 1) {
                intakeType = intakeType.substring(0, intakeType.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dosebuild = doseUnit.concat(" ").concat(intakeType);
        // Each non-empty slot adds its own task on the same day; time keeps only the last one, for
        // logging.
        if (med_a != null && !med_a.equals("")) {
            time = getTime(start, med_a);
            addTask(trename, med.getString("medicine_name"), time, dosebuild,med.getString("remarks"));
            Log.e("TASK AFTERNOON", "AT TIME --> " + time);
        }
        if (med_m != null && !med_m.equals("")) {
            time = getTime(start, med_m);
            addTask(trename, med.getString("medicine_name"), time, dosebuild,med.getString("remarks"));
            Log.e("TASK MORNING", "AT TIME --> " + time);
        }
        if (med_e != null && !med_e.equals("")) {
            time = getTime(start, med_e);
            addTask(trename, med.getString("medicine_name"), time, dosebuild,med.getString("remarks"));
            Log.e("TASK EVENING", "AT TIME --> " + time);
        }
        if ((med_m == null || med_m.equals("")) && (med_a == null || med_a.equals("")) && (med_e == null || med_e.equals(""))) {
            int index = getOtherIndex(med.getString("regimen"));
            // Only "4 times a day" gives index 0; every other regimen, including an unknown one
            // mapped to -1, uses the othersTime field.
            if(index == 0) {
                addTask(trename, med.getString("medicine_name"), getTime(start, "07:00"), dosebuild,med.getString("remarks"));
                addTask(trename, med.getString("medicine_name"), getTime(start, "12:00"), dosebuild,med.getString("remarks"));
                addTask(trename, med.getString("medicine_name"), getTime(start, "17:00"), dosebuild,med.getString("remarks"));
                addTask(trename, med.getString("medicine_name"), getTime(start, "22:00"), dosebuild,med.getString("remarks"));
            }else{
                addTask(trename, med.getString("medicine_name"), getTime(start, med.getString("othersTime")), dosebuild,med.getString("remarks"));
            }

        }
    }

    /**
     * Maps a regimen label to its position in the fixed list. Labels must match exactly, case
     * included, and anything else gives -1. A null regimen throws NullPointerException at the
     * switch.
     */
    private int getOtherIndex(String regimen){
        int index=-1;
        switch (regimen) {
            case "4 times a day":
                index=0;
                break;
            case "Alternate day/Once in two days":
                index=1;
                break;
            case "Once in 3 days":
                index=2;
                break;
            case "Once a week":
                index=3;
                break;
            case "Once a fortnight":
                index=4;
                break;
            case "Once a month":
                index=5;
                break;
            case "Once in 2 months":
                index=6;
                break;
            case "Once in 3 months":
                index=7;
                break;
            case "Once in 6 months":
                index=8;
                break;
            case "Once a year":
                index=9;
                break;
        }
        return index;
    }

    /**
     * Sets hour and minute from an "HH:mm" string on the given calendar itself and returns its
     * time; seconds and milliseconds stay as they were. Example: "17:30" on a midnight calendar
     * gives midnight plus 17.5 hours. A string without ":" or with non-numbers returns 0, and the
     * caller still adds a task with that due time.
     */
    private long getTime(Calendar newdate, String day_con) {
        try {
            List<String> counter = new ArrayList<String>(Arrays.asList(day_con.split(":")));
            newdate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(counter.get(0)));
            newdate.set(Calendar.MINUTE, Integer.parseInt(counter.get(1)));
            return newdate.getTimeInMillis();
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Creates a Task for the given due time, takes the next ID for the tasks table from
     * data_source, sets it on the task and stores it.
     */
    private Task addTask(String trename, String text, long dueAt,String dose,String remarks) {
        int priority;
        priority = Integer.parseInt("1");
        if (priority == 0) // Set to None defaulted to Low
            priority = 1;
        long dateDue = dueAt;
        Task newTask = new Task(1,trename,
                false,
                2,
                87434,
                true,
                true,
                false,
                0,
                priority,
                dateDue,
                Calendar.getInstance().getTimeInMillis(),
                dateDue,
                dose,
                text,
                true,
                remarks,
                HelperFunctions.convertLongToDatetime(dateDue));
        int newID = data_source.getNextID("tasks");
        newTask.setID(newID);

        // Add task to task database
        data_source.addTask(newTask);
        return newTask;
    }
}
