/*
 * Records adherence entries for each treatment by walking its tasks in date order and sending
 * TAKEN or MISSED results for doses due after that treatment's last-sync time. onHandleIntent gets
 * the treatment list and makes sure each treatment has a "<name>LastSync" preference, starting it
 * at the datetime for epoch 0 if absent. It then hands each treatment to push_treatment_status,
 * which decides each task's status and calls createAdherenceEntry. Within one date's task list,
 * some tasks end processing of that date, but later dates are still visited.
 */
package com.welronor.telrerio.treatment.data.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.TreatmentHelperFunctions;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class UploadTreatmentService extends IntentService {

    Context context = this;

    public UploadTreatmentService(){
        super("UploadTreatmentService");
    }

    public UploadTreatmentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        ArrayList<String> t_names_times = TreatmentHelperFunctions.getTreatmentNamesAndTimes(context,true);
        // The list from getTreatmentNamesAndTimes is walked in reverse of the order it is returned
        // in.
        Collections.reverse(t_names_times);
        for(int i = 0; i < t_names_times.size(); i++){
            // The treatment name is the text before the first "__"; an entry without "__" is used
            // whole.
            String t_name = t_names_times.get(i).split("__")[0];
            Log.d("UploadTreatment","Treatment name is "+t_name);
            String lastSync;
            lastSync = MyPrefs.getString(context,t_name+"LastSync","");
            // On the first run for a treatment there is no stored sync time, so epoch 0 is stored
            // and every past task's due time compares as later than it.
            if(lastSync.equals("")) {
                lastSync = HelperFunctions.convertLongToDatetime(0);
                MyPrefs.putString(context, "" + t_name + "LastSync", lastSync);
            }
            push_treatment_status(t_name,lastSync);
        }
    }

    private void push_treatment_status(String t_name, String lastSync){
        String activity_type, notes="", taskID, treatmentID, date_time;

        TasksDataSource tasksDataSource = TasksDataSource.getInstance(context);
        long lastSyncLong;
        TreeMap<String, ArrayList<Task>> treatmentTasks = TreatmentHelperFunctions.getTasksSortedByDate(context,t_name);
        // Keys come out in the TreeMap's sort order, so dates are visited in the order
        // getTasksSortedByDate's map defines.
        Iterator it = treatmentTasks.keySet().iterator();
        Task tempTask;
        while(it.hasNext()){
            String date = (String)it.next();
            ArrayList<Task> dateTasks = treatmentTasks.get(date);
            for(int j = 0; j < dateTasks.size(); j++){
                tempTask = dateTasks.get(j);
                taskID = tempTask.getgID();
                // Repeating tasks: a completed one is TAKEN, an uncompleted one with repeat type 5
                // or more is MISSED, and an uncompleted one with type 1 to 4 ends this date.
                if(tempTask.getRepeatType() > 0){
                    if(tempTask.isCompleted()){
                        activity_type = "TAKEN";
                    }else if(tempTask.getRepeatType() < 5){
                        // This break leaves only the inner for loop, so the remaining tasks of
                        // this date are skipped and the while loop moves on to the next date.
                        break;
                    }else{
                        activity_type = "MISSED";
                    }
                }else{
                    // A one-off task that is not yet due ends this date's processing, since
                    // neither status can be decided yet.
                    if(tempTask.getDateDue() > System.currentTimeMillis()){
                        Log.d("UploadTreatment","Finish offline Sync");
                        break;
                    } else if(tempTask.isOngoing()){
                        // An ongoing task at least one day past due has its ongoing flag cleared
                        // and saved, but it is not uploaded in this pass because the break follows
                        // either way.
                        if(tempTask.getDateDue()+Constants.ONE_DAY <= System.currentTimeMillis()){
                            tempTask.setIsOngoing(false);
                            tasksDataSource.updateTask(tempTask);
                        }
                        break;
                    }else {
                        if (tempTask.isCompleted()) {
                            activity_type = "TAKEN";
                        } else {
                            activity_type = "MISSED";
                        }
                    }
                }
                notes = tempTask.getNotes();
                // The treatment id is the part of gID before its first space, while taskID keeps
                // the whole gID.
                treatmentID = tempTask.getgID().split(" ")[0];
                date_time = HelperFunctions.convertLongToDatetime(tempTask.getDateDue());
                lastSyncLong = HelperFunctions.convertDateStringTolong(lastSync,0);
                Calendar rightNow = Calendar.getInstance();
                rightNow.setTimeInMillis(tempTask.getDateDue());
                // Milliseconds are zeroed before the strict comparison, so a dose due exactly at
                // the stored sync time is not counted as later.
                rightNow.set(Calendar.MILLISECOND,0);
                if(rightNow.getTimeInMillis() > lastSyncLong) {
                    TreatmentHelperFunctions.createAdherenceEntry(tempTask, activity_type, notes, treatmentID, taskID, date_time, context);
                }
            }
        }
    }
}
