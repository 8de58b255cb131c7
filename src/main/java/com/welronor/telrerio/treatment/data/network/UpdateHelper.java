/*
 * Downloads the patient's treatments, keeps those that are neither completed nor already stored,
 * and turns each medicine's schedule into dated Task rows plus one reminder alarm. The work runs
 * as a chain of AsyncTasks: UpdateMyTreatments starts UpdateTreatments, whose onPostExecute calls
 * startTaskCreation; that fetches past activities with GetTreatmentStatus, whose onPostExecute
 * starts OfflineTreatmentCreater, which calls insetInDB for each treatment. Stages pass data
 * through instance fields. Treatments and TreatmentNames come from the first stage, UserActivities
 * from the second, and addTask reads UserActivities to mark past doses taken or missed. Each stage
 * starts the next only from onPostExecute, so a field is written before the next stage reads it.
 * checkFirstRunNew separately records whether the installed version code went up.
 */
package com.welronor.telrerio.treatment.data.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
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

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateHelper {
    /**
     * Stays null unless the server returns a non-empty data array; it is later set to the filtered
     * list that GetTreatmentStatus passes on to OfflineTreatmentCreater.
     */
    JSONArray Treatments = null;
    ArrayList<String> AllTreatmentNames;
    ProgressDialog progressDialog;
    ArrayList<UserActivityClass> UserActivities = new ArrayList<>();//will contain userActivities for all the treatments

    /**
     * Set only when the filtered list has at least one entry; onPostExecute uses it to choose
     * between creating tasks and showing the up-to-date dialog.
     */
    private boolean treatmentsToUpdate = false;
    private Context activity;
    /**
     * The application context is used for preferences and the database; the activity field is kept
     * separately so dialogs get a UI context.
     */
    private Context context = MyApplication.getContext();
    protected TasksDataSource data_source = TasksDataSource.getInstance(context);
    private boolean careTreatment;
    private ArrayList<String> TreatmentNames;
    /**
     * Counts insertion chains still running: startTaskCreation raises it and
     * OfflineTreatmentCreater.onPostExecute lowers it.
     */
    private int tasksToFinish;
    private boolean showDialog;
    /**
     * Static, so every instance sees the flag last written by checkFirstRunNew.
     */
    public static boolean updatedApp = false;

    public UpdateHelper(Context activity, boolean careTreatment, boolean showDialog) {
        this.activity = activity;
        this.careTreatment = careTreatment;
        this.AllTreatmentNames = new ArrayList<>();
        this.TreatmentNames = new ArrayList<>();
        this.showDialog = showDialog;
        tasksToFinish = 0;
    }

    /**
     * Compares the installed versionCode with the stored "version_code" (default -1). If they are
     * equal, both flags are cleared and nothing is stored. On a first run (-1), the flags are
     * cleared and the code is stored. If the version went up, updatedApp and "UpdateRequired"
     * become true and the code is stored. On a lower version neither flag changes, but the new
     * code is still stored.
     */
    private void checkFirstRunNew(Context context) {
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        int storedCode = MyPrefs.getInt(context, "version_code", -1);
        // This early return leaves the stored code untouched, because it already matches.
        if (versionCode == storedCode)
        {
            updatedApp = false;
            MyPrefs.putBoolean(context, "UpdateRequired", false);
            return;
        }
        else if (storedCode == -1)
        {
            updatedApp = false;
            MyPrefs.putBoolean(context, "UpdateRequired", false);
        }
        else if(versionCode > storedCode){
            // This is just a new version
            updatedApp = true;
            MyPrefs.putBoolean(context, "UpdateRequired", true);
        }
        MyPrefs.putInt(context, "version_code", versionCode);
    }

    /**
     * Starts the update chain. careTreatment picks the care or target endpoint, and the body
     * carries the "pref_pin" preference as device_id plus the delegate's doctor phone. Both are
     * handed to a new UpdateTreatments, which runs at once.
     */
    public void UpdateMyTreatments() {
        String getTreatmentUrl;
        if (this.careTreatment) {
            getTreatmentUrl = Constants.URL + "telrerio/get_treatments";
        } else {
            getTreatmentUrl = Constants.URL + "telrerio/get_target_treatments";
        }
        JSONObject jsonParcel = new JSONObject();
        try {
            jsonParcel.put("device_id", MyPrefs.getString(MyApplication.getContext(),"pref_pin",""));
            jsonParcel.put("doctor_number", TreatmentModuleDelegate.DOCTOR_PHONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new UpdateTreatments(jsonParcel.toString(), getTreatmentUrl).execute("");

    }

    /**
     * First stage: fetches every treatment, filters and records the new ones, then either starts
     * task creation or tells the user nothing changed.
     */
    public class UpdateTreatments extends AsyncTask<String, Integer, JSONArray> {
        private String nameValuePairs;
        private String url;

        public UpdateTreatments(String nameValuePairs2, String url2) {
            this.url = url2;
            this.nameValuePairs = nameValuePairs2;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected JSONArray doInBackground(String... args) {
            try {
                // Builds a GET on the "treatment" endpoint with req_type=patient and filter=all.
                HttpUrl.Builder urlBuilder = HttpUrl.parse(Constants.URL + "treatment").newBuilder();
                urlBuilder.addQueryParameter("req_type", "patient");
                urlBuilder.addQueryParameter("filter", "all");
                String jsonString = OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME, TreatmentModuleDelegate.VERSION_CODE).getRequest(urlBuilder.build().toString());
                // This server marker means the token must be refreshed; returning null makes
                // onPostExecute do nothing.
                if (jsonString.equals("auth_token_refresh_required")){
                    return null;
                }
                JSONObject obj = new JSONObject(jsonString);
                if (obj.get("result").equals("SUCCESS")) {
                    if (((JSONArray) obj.get("data")).length() > 0) {
                        JSONArray allTreatments = (JSONArray) obj.get("data");
                        Log.d("UpdateHelper", "All Treatment length: " +allTreatments.length());
                        // Collects every name, completed ones included, before filtering.
                        for (int i = 0; i < allTreatments.length(); i++){
                            JSONObject fields = ((JSONObject) allTreatments.get(i)).getJSONObject("fields");
                            AllTreatmentNames.add(fields.getString("name"));
                        }

                        // Keeps only entries not marked completed whose name has no match among
                        // the locally stored treatments.
                        Treatments = TreatmentsToPop(allTreatments);
                        if (Treatments.length() > 0) {
                            treatmentsToUpdate = true;
                        }
                    }
                    JSONObject treatmentNamesMappedByPks;
                    boolean isJSONcreated = true;
                    /*
                        MAIN TAKE-HOME:
                        Any request to update treatments changes the mapper
                     */
                    try {
                        // Reloads the saved name-to-pk map so new keys are added to it. If the
                        // stored string does not parse, the map starts empty.
                        treatmentNamesMappedByPks = new JSONObject(MyPrefs.getString(MyApplication.getContext(), "TREATMENT_MAPPER_STRING", ""));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        isJSONcreated = false;
                        treatmentNamesMappedByPks = null;
                    }
                    if (!isJSONcreated) {
                        treatmentNamesMappedByPks = new JSONObject();
                    }
                    // For each new treatment, this loop records its name, merges the doctor
                    // details into its medicines, and saves its preference entries.
                    for (int i2 = 0; i2 < Treatments.length(); i2++) {
                        JSONObject entry = (JSONObject) Treatments.get(i2);
                        JSONObject fields2 = entry.getJSONObject("fields");
                        // Completed entries are skipped here as well, matching the filter in
                        // TreatmentsToPop.
                        if (!fields2.getString("completed_or_not").equals("yes")) {
                            String treat_name = fields2.getString("name");
                            TreatmentNames.add(treat_name);
                            String dName = fields2.getString("doctor_name");
                            String dNumber = fields2.getString("doctor_number");
                            // medicine_details arrives as a JSON string inside fields, so it is
                            // parsed into an array before being edited.
                            JSONArray medicine_details = new JSONArray(fields2.getString("medicine_details"));
                            // Doctor details are copied into every medicine only when both are
                            // present and neither is the literal text "null".
                            if (dName != null && dNumber != null && !dName.equals("null") && !dNumber.equals("null")) {
                                for (int j = 0; j < medicine_details.length(); j++) {
                                    JSONObject medicineDetail = (JSONObject) medicine_details.get(j);
                                    medicineDetail.put("doctor_name", dName);
                                    medicineDetail.put("doctor_number", dNumber);
                                }
                            }
                            //concat name with the date taken from dosage_details
                            String upload_data = fields2.getString("dosage_details");
                            // The map key is the name joined by "__" to the number HelperFunctions
                            // derives from dosage_details, for example "Fever__<that number>". So
                            // two treatments with the same name but different dosage_details keep
                            // separate pks.
                            long nameAppendix = HelperFunctions.convertDateStringTolong(upload_data, 1);
                            treat_name = treat_name + "__" + String.valueOf(nameAppendix);

                            String pk = entry.getString("pk");

                            try {
                                treatmentNamesMappedByPks.put(treat_name, pk);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Each treatment gets two preference entries: "<name>:number" holds
                            // the target phone and "<name>" holds the edited medicine list.
                            MyPrefs.putString(context, fields2.getString("name") + ":number", fields2.getString("target_phone_number_if_different"));
                            MyPrefs.putString(context, fields2.getString("name"), medicine_details.toString());
                            // The map is saved after each treatment, so entries written before a
                            // later exception are kept.
                            MyPrefs.putString(MyApplication.getContext(), "TREATMENT_MAPPER_STRING", treatmentNamesMappedByPks.toString());
                        }
                    }
                } else {
                    String failure = obj.getString("result");
                    if (failure.equals("FAILURE")) {
                    }
                }
                // A null result here, or any exception above, makes onPostExecute skip both task
                // creation and the dialog.
                if (Treatments != null) {
                    return Treatments;
                }
            } catch (Exception e3) {
            }
            return null;
        }

        /**
         * Runs on the UI thread. A non-null but empty list counts as "nothing new" and shows the
         * dialog only if showDialog was requested.
         */
        @Override
        protected void onPostExecute(JSONArray s) {
            super.onPostExecute(s);
            if (s != null){
                if (treatmentsToUpdate) {
                    startTaskCreation();
                } else {
                    if (showDialog)
                        noTreatmentDialog();
                }
            }
        }

        /**
         * Uses the activity context given to the constructor, because a dialog needs a UI context
         * rather than the application one.
         */
        private void noTreatmentDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Your treatments are up to date");
            builder.setCancelable(true)
                    .setPositiveButton("Ok", null);
            builder.show();
        }

        /*
        if the treatment is already inserted in the database, it is skipped
         */
        private JSONArray TreatmentsToPop(JSONArray AllTreatments) {
            // Gets the stored treatment entries from TreatmentHelperFunctions. The match in
            // isTreatmentinDB stops at the first hit, so reversing the list changes only the scan
            // order, not the result.
            JSONArray FilteredTreatmentsToPop = new JSONArray();
            ArrayList<String> arrayList = TreatmentHelperFunctions.getTreatmentNamesAndTimes(context, true);
            Collections.reverse(arrayList);
            for (int i = 0; i < AllTreatments.length(); i++) {
                try {
                    JSONObject entry = (JSONObject) AllTreatments.get(i);
                    JSONObject fields = entry.getJSONObject("fields");
                    if (!fields.getString("completed_or_not").equals("yes")) {
                        if (!isTreatmentinDB(arrayList, fields.getString("name"))) {//if Treatment name not in DB
                            FilteredTreatmentsToPop.put(AllTreatments.get(i));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Log.d("TreatmentsToPop", "FilteredTreatmentList = " + FilteredTreatmentsToPop.toString());
            return FilteredTreatmentsToPop;//returns the treatments that are not inserted in DB
        }

        /**
         * Compares only the part before "__": a stored "Fever__<number>" matches a server name
         * "Fever", and an entry without "__" is compared whole.
         */
        private boolean isTreatmentinDB(ArrayList<String> arrayList, String name){//checks if this treatment has been popped in the database
            for(int i = 0; i < arrayList.size(); i++){
                Log.d("UpdateHelper", "TreatmentsToPop(): " + arrayList.get(i));
                String[] tempNames = arrayList.get(i).split("__");//compare only the part before "__"
                String jName = tempNames.length > 1 ? tempNames[0] : tempNames[0];
                if(jName.equals(name)){
                    return true;
                }
            }
            return false;
        }

        /**
         * Raises the counter before the chain starts; the matching decrement comes when
         * OfflineTreatmentCreater finishes.
         */
        private void startTaskCreation() {
            tasksToFinish++;
            getUserActivity();
        }
    }

    /**
     * Last stage: inserts each treatment in the background, then lowers tasksToFinish and checks
     * whether all chains are done.
     */
    public class OfflineTreatmentCreater extends AsyncTask<String, Integer, JSONObject> {
        /**
         * Holds the list passed in by GetTreatmentStatus and hides the outer field of the same
         * name.
         */
        private JSONArray Treatments;

        public OfflineTreatmentCreater(JSONArray Treatments2) {
            this.Treatments = Treatments2;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            try {
                // A JSONException from reading the list stops the remaining inserts. Errors inside
                // a single treatment are caught by insetInDB itself.
                for (int i = 0; i < Treatments.length(); i++) {
                    JSONObject treatmentHead = (JSONObject) Treatments.get(i);
                    JSONObject treatmentFields = treatmentHead.getJSONObject("fields");
                    String name = treatmentFields.getString("name");
                    insetInDB(treatmentHead);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject s){
            super.onPostExecute(s);
            // The decrement happens whether or not any insert succeeded, so the counter always
            // returns to zero.
            tasksToFinish--;
            allTasksFinished();
        }
    }

    /**
     * Builds and stores every Task for one treatment, then sets an alarm for the earliest upcoming
     * task. Tasks are written to the database as they are created, so an exception partway through
     * keeps the earlier ones, and the treatment gets no alarm.
     */
    private void insetInDB(JSONObject treatmentHead){ //takes in a single TREATMENT
        ArrayList<Task> task_array = new ArrayList<>();
        int target_treatment = 0;
        try {
            JSONObject treatmentFields = treatmentHead.getJSONObject("fields");
            JSONArray medicines = treatmentFields.getJSONArray("medicine_details");
            String treatmentName = treatmentFields.getString("name");

            // A target phone that differs from the stored "phone_id" makes this a care treatment.
            // Care treatments get completed_or_not -1 and no alarm.
            if(!treatmentFields.getString("target_phone_number_if_different").equals(MyPrefs.getString(context, "phone_id", ""))){
                target_treatment = 1;
            }
            // "careTreatmentCount" grows by one for each care treatment inserted.
            int prev_care_treat_count = MyPrefs.getInt(context,"careTreatmentCount", 0);
            if(target_treatment == 1) {//int count for when the treatment was downloaded
                MyPrefs.putInt(context, "careTreatmentCount", prev_care_treat_count + 1);
            }

            // Get Medications
            for (int i = 0; i < medicines.length(); i++) {
                JSONObject medicine = medicines.getJSONObject(i);
                try {
                    // Converts the older "resigmen" key. For an interval regimen such as "Once a
                    // week" (step 7), the label moves to "other", regimen becomes "A-", and slot
                    // "a" takes othersTime. For a step of 1, "other" becomes empty and the label
                    // moves to regimen.
                    if(!medicine.has("regimen")) {
                        Log.i("insetInDB", "No regimen,only resigmen");
                        String regimen = medicine.getString("resigmen");
                        int OtherIncrement = getOtherIncrement(regimen);
                        if (OtherIncrement != 1) {
                            medicine.put("other", regimen);
                            medicine.remove("resigmen");
                            medicine.put("regimen", "A-");
                            medicine.put("a", medicine.getString("othersTime"));
                        } else {
                            medicine.put("other", "");
                            medicine.remove("resigmen");
                            medicine.put("regimen", regimen);
                        }
                    }
                } catch (JSONException e) {
                    //the medicine is left as it is
                }

                //Get Dates of Intake
                String regimen = medicine.getString("other");
                // "other" sets the day step: "Once a week" gives 7, and with "dur" of 21 the loop
                // runs for days 0, 7 and 14. If "other" is missing, the exception abandons the
                // whole treatment.
                int OtherIncrement = getOtherIncrement(regimen);
                String medicineName = medicine.getString("medicine_name");
                String duration = medicine.getString("dur");
                int durationDays = Integer.parseInt(duration);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The step is never below 1, so the loop ends. A duration of zero or less creates
                // no tasks.
                for (int j = 0; j < durationDays; j+=OtherIncrement) {
                    Calendar d1 = Calendar.getInstance();
                    // The start date is parsed anew on each pass, because getTime changes the
                    // calendar it is given.
                    d1.setTime(sdf.parse(medicine.getString("start_date")));

                    //Reset the time to the start of the day
                    d1.set(Calendar.HOUR_OF_DAY, 0);
                    d1.set(Calendar.MINUTE, 0);
                    d1.set(Calendar.SECOND, 0);
                    // getTime later sets milliseconds to 0, so this value never reaches a stored
                    // due time.
                    d1.set(Calendar.MILLISECOND, 924);

                    d1.add(Calendar.DAY_OF_YEAR, j);//updating the day

                    String a = medicine.getString("a");
                    String e = medicine.getString("e");
                    String m = medicine.getString("m");
                    String dose = medicine.getString("dose");
                    String dosetype = medicine.getString("intake_type");

                    // When "remarks" is missing, this default is also written back into the
                    // medicine.
                    String notes = "Please Select";
                    try{
                        notes = medicine.getString("remarks");
                    }catch (JSONException ex){
                        medicine.put("remarks", notes);
                        notes = medicine.getString("remarks");
                    }
                    try {
                        if (!dosetype.equals("")) {
                            // A dose of 1 or less drops the last letter of the intake type: dose
                            // "1" with "tablets" gives "1 tablet". A dose of "2" stays "2
                            // tablets". A dose that is not a number leaves the type as it is.
                            if(Float.parseFloat(dose) <= 1){
                                dosetype = dosetype.substring(0, dosetype.length() - 1);
                            }
                        }
                    }catch (Exception exc){
                        exc.printStackTrace();
                    }

                    String frequency = dose + " " + dosetype;
                    // The two branches differ only in the care flag passed on to addTask.
                    if(target_treatment == 1){
                        VisualizeCareTreatment(task_array, treatmentName, i, medicine, d1, a, e, m, frequency, notes);
                    }
                    else{
                        VisualizeTreatment(task_array, treatmentName, i, medicine, d1, a, e, m, frequency, notes);
                    }

                }
            }

            // Picks the task with the smallest due time among those that, by Task's own checks,
            // have a due date and are not past due.
            Task myTask = null;
            Long dateTime = Long.valueOf(0);
            for(Task task : task_array) {
                SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                Date date = new Date(task.getDateDue());
                String stringDate = df.format(date);
                if(myTask == null && task.hasDateDue() && !task.isPastDue()) {
                    myTask = task;
                    dateTime = task.getDateDue();
                    date = new Date(dateTime);
                    stringDate = df.format(date);
                }
                else if(dateTime > task.getDateDue() && task.hasDateDue() && !task.isPastDue()) {
                    myTask = task;
                    dateTime = task.getDateDue();
                    date = new Date(dateTime);
                    stringDate = df.format(date);
                }
            }
            // Only non-care treatments get an alarm, and only for that earliest upcoming task.
            if(myTask != null && target_treatment == 0) {
                TaskAlarm taskAlarm = new TaskAlarm();
                taskAlarm.setAlarm(context, myTask);
                Date date = new Date(myTask.getDateDue());
                SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                String stringDate = df.format(date);
            }


        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
    /**
     * Adds the tasks for one dose day. If slots a, m and e are all empty, a "4 times a day" or "5
     * times a day" regimen uses the fixed times from Constants. Each non-empty slot then adds one
     * task at its own time.
     */
    private void VisualizeTreatment(ArrayList<Task> task_array,  String treatmentName, int i, JSONObject medicine, Calendar d1, String a, String e, String m, String frequency, String notes) throws JSONException {
        Boolean CareTreatment = false;
        // The fixed times are used only when all three slots are empty. Any other regimen with
        // empty slots adds no task for that day.
        if ((m == null || m.equals("")) && (a == null || a.equals("")) && (e == null || e.equals(""))) {
            if(medicine.getString("regimen").equals("4 times a day")){
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FourTimesADay[0], i), frequency, notes, CareTreatment));
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FourTimesADay[1], i), frequency, notes, CareTreatment));
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FourTimesADay[2], i), frequency, notes, CareTreatment));
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FourTimesADay[3], i), frequency, notes, CareTreatment));
            }else if (medicine.getString("regimen").equals("5 times a day")){
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FiveTimesADay[0], i), frequency, notes, CareTreatment));
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FiveTimesADay[1], i), frequency, notes, CareTreatment));
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FiveTimesADay[2], i), frequency, notes, CareTreatment));
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FiveTimesADay[3], i), frequency, notes, CareTreatment));
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FiveTimesADay[4], i), frequency, notes, CareTreatment));
            }
        }
        // The slots are added in the order a, m, e. Each one overwrites the hour and minute of d1,
        // which is safe because the day stays the same.
        if(a.length() > 0) {
            long timeA = getTime(d1, a, i);
            Task task = addTask(treatmentName, medicine.getString("medicine_name"), timeA, frequency, notes, CareTreatment);
            task_array.add(task);
        }

        if(m.length() > 0) {
            long timeM = getTime(d1, m, i);
            Task task = addTask(treatmentName, medicine.getString("medicine_name"), timeM, frequency, notes, CareTreatment);
            task_array.add(task);
        }

        if(e.length() > 0) {
            long timeE = getTime(d1, e, i);
            Task task = addTask(treatmentName, medicine.getString("medicine_name"), timeE, frequency, notes, CareTreatment);
            task_array.add(task);
        }
    }

    /**
     * Same logic as VisualizeTreatment, but the care flag is true, so addTask gives each task
     * completed_or_not -1.
     */
    private void VisualizeCareTreatment(ArrayList<Task> task_array,  String treatmentName, int i, JSONObject medicine, Calendar d1, String a, String e, String m, String frequency, String notes) throws JSONException {
        Boolean CareTreatment = true;
        if ((m == null || m.equals("")) && (a == null || a.equals("")) && (e == null || e.equals(""))) {
            if(medicine.getString("regimen").equals("4 times a day")){
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FourTimesADay[0], i), frequency, notes, CareTreatment));
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FourTimesADay[1], i), frequency, notes, CareTreatment));
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FourTimesADay[2], i), frequency, notes, CareTreatment));
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FourTimesADay[3], i), frequency, notes, CareTreatment));
            }else if (medicine.getString("regimen").equals("5 times a day")){
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FiveTimesADay[0], i), frequency, notes, CareTreatment));
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FiveTimesADay[1], i), frequency, notes, CareTreatment));
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FiveTimesADay[2], i), frequency, notes, CareTreatment));
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FiveTimesADay[3], i), frequency, notes, CareTreatment));
                task_array.add(addTask(treatmentName, medicine.getString("medicine_name"), getTime(d1, Constants.FiveTimesADay[4], i), frequency, notes, CareTreatment));
            }
        }
        if(a.length() > 0) {
            long timeA = getTime(d1, a, i);
            Task task = addTask(treatmentName, medicine.getString("medicine_name"), timeA, frequency, notes, CareTreatment);
            task_array.add(task);
        }

        if(m.length() > 0) {
            long timeM = getTime(d1, m, i);
            Task task = addTask(treatmentName, medicine.getString("medicine_name"), timeM, frequency, notes, CareTreatment);
            task_array.add(task);
        }

        if(e.length() > 0) {
            long timeE = getTime(d1, e, i);
            Task task = addTask(treatmentName, medicine.getString("medicine_name"), timeE, frequency, notes, CareTreatment);
            task_array.add(task);
        }
    }

    /**
     * Sets the hour and minute from an "HH:mm" string on the caller's calendar and returns its
     * epoch millis: "08:30" gives 08:30 on that day. A malformed time returns 0, and addTask then
     * treats the task as already past.
     */
    private long getTime(Calendar date, String time, int i) {
        try {
            ArrayList<String> times = new ArrayList<String>(Arrays.asList(
                    time.split(":")));

            date.set(Calendar.HOUR_OF_DAY, Integer.parseInt(times.get(0)));
            date.set(Calendar.MINUTE, Integer.parseInt(times.get(1)));
            date.set(Calendar.MILLISECOND, 0);
            SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            Date d = new Date(date.getTimeInMillis());
            String stringDate = df.format(d);
            return date.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    /**
     * Maps a regimen label to the number of days between doses. An empty or unknown label gives 1,
     * meaning every day.
     */
    private int getOtherIncrement(String regimen) {
        if (regimen.equals("Four times a day")) {
            return 1;
        }
        if (regimen.equals("Five times a day")) {
            return 1;
        }
        if (regimen.equals("Alternate day/Once in two days")) {
            return 2;
        }
        if (regimen.equals("Once in 3 days")) {
            return 3;
        }
        if (regimen.equals("Once a week")) {
            return 7;
        }
        if (regimen.equals("Once a fortnight")) {
            return 14;
        }
        if (regimen.equals("Once a month")) {
            return 30;
        }
        if (regimen.equals("Once in 2 months")) {
            return 60;
        }
        if (regimen.equals("Once in 3 months")) {
            return 90;
        }
        if (regimen.equals("Once in 6 months")) {
            return 180;
        }
        if (regimen.equals("Once a year")) {
            return 365;
        }
        return 1;
    }

    /**
     * Creates one Task, fixes its ID and completion state, and stores it. completed_or_not is -1
     * for care treatments and 0 otherwise.
     */
    private Task addTask(String treatName, String name, long dateDue, String frequency, String notes, Boolean CareTreatment) {
        Task task;

        int completed_or_not = CareTreatment ? -1 : 0;

        // The repeat count is always 1.
        int repeatNo = Integer.parseInt("1");
        if (repeatNo == 0) {
            repeatNo = 1;
        }
        // dateAdded is read before the calendar is reused for the due time.
        Calendar date = Calendar.getInstance();
        long dateAdded = date.getTimeInMillis();
        date.setTimeInMillis(dateDue);
        // The due time is cut to the whole minute so it can be compared exactly with activity
        // times cut the same way below.
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        dateDue = date.getTimeInMillis();

        // The fixed arguments are passed to the constructor as they stand.
        task = new Task(1, treatName, false, 2, 87434, true, true, false, completed_or_not, repeatNo, dateDue, dateAdded, dateDue, frequency, name, true, notes,    HelperFunctions.convertLongToDatetime(dateDue));
        // The ID is the next free one from the "tasks" table, assigned before the task is stored.
        int id = data_source.getNextID("tasks");
        task.setID(id);

        // A dose already due is stored as finished and counted as taken, unless a matching server
        // activity says MISSED.
        if (task.getDateDue() <= System.currentTimeMillis()) {
            task.setIsOngoing(false);
            task.setIsCompleted(true);
            String treatmentName = task.getName();
            UserActivityClass u = new UserActivityClass(treatmentName, null);
            for(int i = 0; i < UserActivities.size(); i++){
                // Which entries match depends on UserActivityClass.equals applied to an instance
                // built from the task's name with no activities.
                if (UserActivities.get(i).equals(u)) {
                    ArrayList<JSONObject> userActivities = UserActivities.get(i).getUserActivities();
                    for(int k = 0; k < userActivities.size(); k++) {
                        try {
                            JSONObject userActivity = userActivities.get(k);
                            String due = userActivity.getString("due");
                            String medicineName = userActivity.getString("medicine_name");
                            String activityType = userActivity.getString("activity_type");

                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            date.setTimeInMillis(formatter.parse(due).getTime());
                            date.set(Calendar.SECOND, 0);
                            date.set(Calendar.MILLISECOND, 0);
                            long compareTime = date.getTimeInMillis();

                            String dateText = HelperFunctions.convertLongToDatetime(dateDue);
                            // An activity matches when its medicine_name equals the task's notes
                            // and its minute-truncated due time equals the task's.
                            if(task.getNotes().equals(medicineName) && dateDue == compareTime) {
                                if (activityType.equals("MISSED")) {
                                    task.setIsCompleted(false);
                                }
                                // The matched activity is removed so it cannot mark a second task.
                                // The break is needed because removing shifts the indexes.
                                userActivities.remove(k);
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
        data_source.addTask(task);
        return task;
    }

    /**
     * Asks the server for all recorded activities of the user named by the "phone_id" preference.
     */
    private void getUserActivity() {
        String URL = Constants.URL + "get_all_activities";
        JSONObject jsonParcel = new JSONObject();
        try {
            jsonParcel.put("username", MyPrefs.getString(context, "phone_id", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new GetTreatmentStatus(jsonParcel.toString(), URL).execute("");
    }

    /**
     * Middle stage: groups the server's activities by treatment name into UserActivities, then
     * always starts the insert stage.
     */
    public class GetTreatmentStatus extends AsyncTask<String, Integer, JSONObject> {
        private String url;
        private String nameValuePairs;

        public GetTreatmentStatus(String nameValuePairs, String url) {
            this.url = url;
            this.nameValuePairs = nameValuePairs;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            try {
                String jsonResult = OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME, TreatmentModuleDelegate.VERSION_CODE).postRequest(url, nameValuePairs);
                JSONObject obj = new JSONObject(jsonResult);
                if (obj.get("result").equals("SUCCESS")) {
                    JSONObject data = (JSONObject) obj.get("data");
                    // Only names gathered by UpdateTreatments are looked up. A name with no key in
                    // data gets no entry, and its past doses all stay counted as taken.
                    for (int i = 0; i < TreatmentNames.size(); i++) {
                        if(data.has(TreatmentNames.get(i))) {
                            JSONArray userActivities = data.getJSONArray(TreatmentNames.get(i));
                            UserActivityClass u = new UserActivityClass(TreatmentNames.get(i), userActivities);
                            UserActivities.add(u);
                        }
                    }
                    Log.d("GetTreatmentStatus", obj.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject parent) {
            super.onPostExecute(parent);
            // Runs even if the request failed. In that case UserActivities stays empty and the
            // inserts go ahead without activity data.
            new OfflineTreatmentCreater(Treatments).execute("");
        }
    }

    /**
     * Runs after each insertion batch and dismisses only once every batch started by startTaskCreation
     * has ended. A failed dismiss is printed and otherwise ignored.
     */
    private void allTasksFinished() {
        if (tasksToFinish != 0) {
            return;
        }
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
