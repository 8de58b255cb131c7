/*
 * Builds a calendar and expandable-list view of dose adherence for one treatment, mixing scheduled
 * doses with logged activity. The constructor shows a progress dialog at once, and
 * VisualiseTakenMissedStatus is the call that dismisses it. That method first runs addTasks, which
 * expands the first dosage entry into one JSON object per scheduled dose through getDate,
 * Visualize and makeJsonObject. It then copies logged activity types onto matching doses and
 * groups the doses by day into dateTasksArray and dates. Finally it colours the calendar cells,
 * attaches the list adapter and installs a listener that opens the list group for a tapped date.
 */
package com.welronor.telrerio.treatment.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalendarAdherenceClass {

    CaldroidFragment mCaldroidFragment;
    Activity mActivity;
    /**
     * Logged adherence records, matched to scheduled doses by due time and medicine name.
     */
    JSONArray jsonArray;
    ProgressDialog progressDialog;
    /**
     * Per-day groups of dose rows, kept in the same order as dates so that index i in both refers
     * to the same day.
     */
    JSONArray dateTasksArray;
    ArrayList<Date> dates;
    SimpleDateFormat sdf,sdf1;
    ExpandableListView mExpandableListView;
    ExpandableListAdapter expandableListAdapter;
    /**
     * One generated JSON object per scheduled dose, filled by makeJsonObject.
     */
    ArrayList<JSONObject> jsonObjects;
    MyTreatmentExpandableListAdapter adapter;
    String mTreatmentDosage;

    public CalendarAdherenceClass(Activity mActivity,CaldroidFragment mCaldroidFragment,
                                  ExpandableListView mExpandableListView,JSONArray jsonArray,String mTreatmentDosage){
        this.mActivity=mActivity;
        this.jsonArray=jsonArray;
        this.mCaldroidFragment=mCaldroidFragment;
        // The dialog is indeterminate and stays up until VisualiseTakenMissedStatus dismisses it,
        // on success or on exception.
        this.progressDialog=ProgressDialog.show(mActivity,null,"Fetching.Please Wait..",true);
        this.dateTasksArray=new JSONArray();
        this.dates=new ArrayList<Date>();
        // sdf parses the dose's start_date, and sdf1 formats generated dose dates as MM-dd-yyyy,
        // the form that VisualiseTakenMissedStatus later splits and reorders.
        this.sdf = new SimpleDateFormat("yyyy-MM-dd");
        this.sdf1= new SimpleDateFormat("MM-dd-yyyy");
        this.mExpandableListView=mExpandableListView;
        this.jsonObjects=new ArrayList<JSONObject>();
        this.mTreatmentDosage=mTreatmentDosage;
    }

    public void VisualiseTakenMissedStatus()
    {
        final SimpleDateFormat simpledateformat = new SimpleDateFormat("dd/MM/yyyy");
        // Keys are "dd/MM/yyyy" strings compared as parsed dates, so days sort by time rather than
        // as text. If parsing fails, compare returns 0 and the key is treated as equal to the one
        // it was compared with.
        TreeMap<String, ArrayList<JSONObject>> treeMap =
                new TreeMap<String, ArrayList<JSONObject>>(new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        try {
                            return simpledateformat.parse(lhs).compareTo(simpledateformat.parse(rhs));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return 0;
                    }
                });
        addTasks();

        try {
            // Copy the logged activity type onto the matching scheduled dose
            for(int i=0;i<jsonObjects.size();i++){
                for(int j=0;j<jsonArray.length();j++){
                    // A scheduled dose takes the logged type when both due times, parsed with
                    // format 4 and with seconds trimmed, are equal and the medicine names match. A
                    // later match in jsonArray overwrites an earlier one, and a dose with no match
                    // keeps its generated type.
                    if((HelperFunctions.trimSecondsToZero(HelperFunctions.convertDateStringTolong(jsonObjects.get(i).getString("due_date_and_time"),4))
                            ==HelperFunctions.trimSecondsToZero(HelperFunctions.convertDateStringTolong(jsonArray.getJSONObject(j).getString("due_date_and_time"),4)))&&
                            (jsonObjects.get(i).getString("medicine_name").equals(jsonArray.getJSONObject(j).getString("medicine_name"))))
                    {
                        jsonObjects.get(i).put("activity_type",jsonArray.getJSONObject(j).getString("activity_type"));
                    }
                }

            }
            for (int i=0;i<jsonObjects.size();i++)
            {
                JSONObject jsonObject =jsonObjects.get(i);
                // The first ten characters are the MM-dd-yyyy date, which is reordered into the
                // map's key form; for example "03-15-YYYY" becomes "15/03/YYYY".
                String  date1 = jsonObject.getString("due_date_and_time").substring(0, 10);
                String[] ddmmyyyy = date1.split("-");
                String date = ddmmyyyy[1] + "/" + ddmmyyyy[0] + "/" + ddmmyyyy[2];
                if (treeMap.containsKey(date)) {
                    ArrayList<JSONObject> jsonObjects_list = treeMap.get(date);
                    jsonObjects_list.add(jsonObject);
                    treeMap.put(date, jsonObjects_list);
                } else {
                    ArrayList<JSONObject> jsonObjects_list = new ArrayList<>();
                    jsonObjects_list.add(jsonObject);
                    treeMap.put(date, jsonObjects_list);
                }
            }
            for (String s : treeMap.keySet()) {
                ArrayList<JSONObject> jsonObjectList = treeMap.get(s);
                JSONObject dateTask = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                for (JSONObject jsonObj : jsonObjectList) {

                    JSONObject newJsonObj = new JSONObject();
                    newJsonObj.put("medicine_name", jsonObj.getString("medicine_name"));
                    newJsonObj.put("dosage", jsonObj.getString("dosage_amount"));
                    // Everything after index 11 is the slot time that makeJsonObject appended
                    // after the date and a space.
                    newJsonObj.put("due_time", jsonObj.getString("due_date_and_time").substring(11));
                    // TAKEN is green and MISSED is red. UNLOGGED is blue and shows the dosage in
                    // place of a status. Any other type gets no color key.
                    newJsonObj.put("taken_status",jsonObj.getString("activity_type").toLowerCase());
                    if(jsonObj.getString("activity_type").equals("TAKEN")){
                        newJsonObj.put("color","green");
                    }else if(jsonObj.getString("activity_type").equals("MISSED")){
                        newJsonObj.put("color","red");
                    }else if(jsonObj.getString("activity_type").equals("UNLOGGED")){
                        newJsonObj.put("taken_status",jsonObj.getString("dosage_amount"));
                        newJsonObj.put("color","blue");
                    }
                    jsonArray.put(newJsonObj);
                }
                dateTask.put("date", s);
                dateTask.put("tasks", jsonArray);
                dateTasksArray.put(dateTask);
                // dates gets the parsed key in the same iteration that adds the day's group, which
                // keeps the two lists parallel.
                dates.add(simpledateformat.parse(s));
            }
            progressDialog.dismiss();
            if (dates.size() > 0) {
                Date dt = dates.get(dates.size() - 1);
                Calendar cal = Calendar.getInstance();
                cal.setTime(dt);
                cal.add(Calendar.DATE, 1);
                Date tomorrow = cal.getTime();

                final CaldroidListener listener = new CaldroidListener() {

                    @Override
                    public void onSelectDate(Date date, View view) {
                        scrollList(date);
                    }

                    @Override
                    public void onChangeMonth(int month, int year) {
                    }

                    // Finds the selected day's index by comparing dd/MM/yyyy strings, so the time
                    // of day is ignored and the last match wins. It then collapses every group
                    // and, when the day has children, expands that group and scrolls past its
                    // rows.
                    void scrollList(Date date) {
                        expandableListAdapter = mExpandableListView.getExpandableListAdapter();
                        int pos = -1;
                        for (int i = 0; i < dates.size(); i++)
                            if (simpledateformat.format(dates.get(i)).equals(simpledateformat.format(date)))
                                pos = i;
                        int group_count = expandableListAdapter.getGroupCount();
                        for (int i = 0; i < group_count; i++)
                            mExpandableListView.collapseGroup(i);
                        if (pos < 0)
                            return;
                        int child_count = expandableListAdapter.getChildrenCount(pos);
                        if (child_count != 0) {
                            mExpandableListView.expandGroup(pos);
                            mExpandableListView.smoothScrollToPosition(pos + child_count);
                        }
                    }
                };
                mCaldroidFragment.setCaldroidListener(listener);
                int count = 0;
                // Only the first dose of each day sets the cell colour. A row without a color key
                // makes getString throw, which is caught here, so that cell stays uncoloured while
                // the loop goes on.
                for (Date date : dates) {
                    JSONObject object = new JSONObject();
                    try {
                        object = dateTasksArray.getJSONObject(count);
                        JSONArray jsonArray = object.getJSONArray("tasks");
                        JSONObject object1 = jsonArray.getJSONObject(0);
                        if (object1.getString("color").equals("green")) {
                            mCaldroidFragment.setBackgroundResourceForDate(R.color.green_light, date);
                        } else if (object1.getString("color").equals("red")) {
                            mCaldroidFragment.setBackgroundResourceForDate(R.color.red_light, date);
                        } else if (object1.getString("color").equals("yellow")) {
                            mCaldroidFragment.setBackgroundResourceForDate(R.color.yellow, date);
                        } else {
                            mCaldroidFragment.setBackgroundResourceForDate(R.color.caldroid_holo_blue_light, date);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    count++;
                }
                mCaldroidFragment.refreshView();
            } else {
                // With no generated days, the user gets a dialog naming the treatment stored under
                // the "treatment_name" preference.
                new AlertDialog.Builder(mActivity)
                        .setMessage("Sorry, we have no information for treatment " + MyPrefs.getString(mActivity, "treatment_name", ""))
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
            // The adapter is built only when there is data, and the first group is expanded by
            // default.
            if (dateTasksArray.length() > 0) {
                adapter = new MyTreatmentExpandableListAdapter(mActivity, dateTasksArray);
                mExpandableListView.setAdapter(adapter);
                if (!adapter.isEmpty())
                    mExpandableListView.expandGroup(0);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any JSON or date-parse failure dismisses the dialog, leaving whatever calendar and
            // list state was built before the failure.
            progressDialog.dismiss();
        }
    }

    public void addTasks(){
        try {
            JSONArray dosageArray = new JSONArray(mTreatmentDosage);
            // Only the first element of the dosage array is expanded into doses.
            JSONObject dose = dosageArray.getJSONObject(0);
            int dur = Integer.parseInt(dose.getString("dur"));
            int incr = getOtherIncrement(dose.getString("other"));
            String stdt = dose.getString("start_date");
            // Day offsets step by the frequency increment below dur; for example dur 10 with "Once
            // in 3 days" gives offsets 0, 3, 6 and 9, so there are four dose dates.
            for (int i = 0;i < dur; i+=incr) {
                String date = getDate(stdt, i);
                Visualize(dose.getString("m"), dose.getString("e"), dose.getString("a"),
                        dose.getString("regimen"), date, dose);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds offset days to a yyyy-MM-dd start date, with Calendar carrying over month and year
     * boundaries, and returns the result as MM-dd-yyyy. If the start date fails to parse, it
     * returns "".
     */
    String getDate(String startDate,int offset){
        String result ="";
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(startDate));
            cal.add(Calendar.DAY_OF_YEAR,offset);
            long mm=cal.getTimeInMillis();
            Date resultdate = new Date(mm);
            result=sdf1.format(resultdate);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Maps a frequency label to the number of days between dose dates. Unrecognised labels, like
     * the four- and five-times-a-day ones, give 1, meaning every day.
     */
    int getOtherIncrement(String other){
        if(other.equals("Four times a day"))
            return 1;
        if(other.equals("Five times a day"))
            return 1;
        if(other.equals("Alternate day/Once in two days"))
            return 2;
        else if(other.equals("Once in 3 days"))
            return 3;
        else if(other.equals("Once a week"))
            return 7;
        else if(other.equals("Once a fortnight"))
            return 14;
        else if(other.equals("Once a month"))
            return 30;
        else if(other.equals("Once in 2 months"))
            return 60;
        else if(other.equals("Once in 3 months"))
            return 90;
        else if(other.equals("Once in 6 months"))
            return 180;
        else if(other.equals("Once a year"))
            return 365;
        else
            return 1;
    }

    /**
     * When all three slots are empty, the fixed times for "4 times a day" or "5 times a day"
     * regimens are used, and any other regimen gives no doses for that date. Each non-empty slot
     * then adds one dose, in the order slot_1, slot_3, slot_2.
     */
    public void Visualize(String slot_1, String slot_2, String slot_3,
                          String ft, String sdt, JSONObject dose){
        if(((slot_1==null || slot_1.equals("")) && (slot_3==null || slot_3.equals("")) && (slot_2==null || slot_2.equals("")))){
            if(ft.equals("4 times a day")){
                for(int i=0;i<4;i++){
                    makeJsonObject(sdt,dose,Constants.FourTimesADay[i]);
                }
            }else if(ft.equals("5 times a day")){
                for(int i=0;i<5;i++){
                    makeJsonObject(sdt,dose,Constants.FiveTimesADay[i]);
                }
            }
        }
        if (slot_1.length() > 0) {
            makeJsonObject(sdt,dose,slot_1);
        }

        if (slot_3.length() > 0) {
            makeJsonObject(sdt,dose,slot_3);
        }

        if (slot_2.length() > 0) {
            makeJsonObject(sdt,dose,slot_2);
        }
    }

    public void makeJsonObject(String sdt,JSONObject dose,String slot_time){
        try {
            JSONObject newJsonObj = new JSONObject();
            newJsonObj.put("due_date_and_time", sdt+" "+slot_time);
            newJsonObj.put("dosage_amount",dose.getString("dose"));
            // The due time is parsed with format 3, while matching in VisualiseTakenMissedStatus
            // parses the same field with format 4.
            long dueTime = HelperFunctions.convertDateStringTolong(sdt+" "+slot_time,3);
            // 172800000 ms is two days. Doses that are in the future or less than two days past
            // due are UNLOGGED, and older ones default to TAKEN unless a logged record overrides
            // them.
            if(dueTime+172800000L > System.currentTimeMillis())
                newJsonObj.put("activity_type","UNLOGGED");
            else {
                newJsonObj.put("activity_type", "TAKEN");
                newJsonObj.put("color","green");
            }
            newJsonObj.put("medicine_name",dose.getString("medicine_name"));
            jsonObjects.add(newJsonObj);
        }
        catch (Exception e){
           // A failure here skips only this dose, and the other doses are still generated.
           e.printStackTrace();
        }
    }

    /**
     * Forwards the stop to the list adapter, if VisualiseTakenMissedStatus has built one.
     */
    public void onStop(){
        if(adapter!=null)
            adapter.onStop();
    }
}
