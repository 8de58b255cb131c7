/*
 * Shows one treatment's dose history as a month calendar above an expandable list of days.
 * onCreateView puts a CaldroidFragment for the current month in place, reads the treatment name
 * from MyPrefs and starts ProcessVisualisationsTask. On a pool thread, the task loads the
 * treatment's tasks grouped by date and turns each task into a JSON row with a status and colour.
 * It fills the shared fields dateTasksArray and dates in matching order. Back on the main thread
 * it colours each calendar day, makes day taps open the matching list group, and hands the rows to
 * MyTreatmentExpandableListAdapter, whose pending lookup onStop disposes.
 */
package com.welronor.telrerio.treatment.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.TreatmentHelperFunctions;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTreatment extends Fragment {
    /**
     * Carries the treatment name set in onCreateView and, after the background loop, the notes and
     * gID of the last task processed, since each put replaces the key's earlier value.
     */
    JSONObject mJSONObjectForEditTreatment = new JSONObject();

    CaldroidFragment caldroidFragment;
    FrameLayout calendar;
    /**
     * Static, so it refers to the list view from the most recently created view of any instance;
     * the calendar listener reads it whenever a day is tapped.
     */
    public static ExpandableListView mDuration;
    /**
     * One JSON object per date, holding a tasks array and the date key, built by the background
     * task and read by the adapter as its groups.
     */
    JSONArray dateTasksArray;
    Bundle mBundle;
    ExpandableListAdapter expandableListAdapter;

    /**
     * Running tallies raised in doInBackground; they start at zero and are only ever incremented,
     * so a second run of the task adds to the first run's totals.
     */
    int TakenCount = 0;
    int MissedCount = 0;
    int TotalStatus = 0;
    MyTreatmentExpandableListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Required for onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_my_treatment, container, false);
        calendar = view.findViewById(R.id.calendar_view);
        getActivity().getLayoutInflater();
        setHasOptionsMenu(true);
        caldroidFragment = new CaldroidFragment();

        Bundle args = new Bundle();
        Calendar cal = Calendar.getInstance();

        // Calendar months are zero-based while CaldroidFragment takes 1 to 12, hence the +1; for
        // example Calendar.MONTH 0 becomes month 1.
        args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
        args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));

        caldroidFragment.setArguments(args);

        // commit() is asynchronous, so the replace into R.id.calendar_view runs after this view
        // has been returned and attached.
        FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar_view, caldroidFragment);
        t.commit();

        mDuration = view.findViewById(R.id.duration_expandable_listview);
        mBundle = getArguments();
        mBundle = new Bundle();
        // The key treatment_name falls back to the string "null" when unset; that value then keys
        // the task lookup and appears in the no-data message.
        mBundle.putString("treatment_name", MyPrefs.getString(getActivity(), "treatment_name", "null"));
        String treatmentName = MyPrefs.getString(getActivity(), mBundle.getString("treatment_name"), null);

        try {
            // put can throw JSONException, caught here; only the name key is set at this point,
            // the rest is added during the background loop.
            mJSONObjectForEditTreatment.put("name", MyPrefs.getString(getActivity(), "treatment_name", "null"));

        } catch (Exception e) {
            e.printStackTrace();
        }


        Calendar c2 = Calendar.getInstance();
        c2.add(Calendar.YEAR, 1);
        // Runs on the shared thread pool rather than the default serial executor, so it is not
        // queued behind other AsyncTasks in the process.
        new ProcessVisualisationsTask(mBundle, getActivity())
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mBundle);

        return view;
    }

    /**
     * Builds a view intent for demo.pdf in the PDF folder of external storage; startActivity
     * throws ActivityNotFoundException when no app handles application/pdf.
     */
    void openPdf() {


        Intent intent = new Intent(Intent.ACTION_VIEW);

        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PDF";
        File file = new File(path, "demo" + ".pdf");
        Uri uri = Uri.fromFile(file);

        intent.setDataAndType(uri, "application/pdf");

        startActivity(intent);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // When hosted by CurrentTreatments the treatments action is hidden; if the menu lacks that
        // item, findItem returns null and the resulting exception is swallowed.
        if (getActivity() instanceof CurrentTreatments) {
            try {
                menu.findItem(R.id.action_treatments).setVisible(false);
            } catch (Exception e) {
                // Menu item not present
            }
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposes the adapter's in-flight medicine-details request so its callbacks no longer run
        // once the fragment stops.
        if (adapter != null)
            adapter.onStop();
    }

    /**
     * onPreExecute shows a progress dialog, doInBackground builds dateTasksArray and dates, and
     * onPostExecute paints the calendar and fills the list. The constructor resets both
     * collections, so each new task starts from empty.
     */
    public class ProcessVisualisationsTask extends AsyncTask<Bundle, Integer, JSONObject> {
        private Bundle bundle;
        Activity mActivity;
        ProgressDialog progressDialog;

        public ProcessVisualisationsTask(Bundle bundle, Activity activity) {
            dateTasksArray = new JSONArray();
            this.dates = new ArrayList<>();
            this.bundle = bundle;
            this.mActivity = activity;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Dismisses a dialog left from an earlier show on this instance before opening a new
            // indeterminate one.
            if (progressDialog != null)
                progressDialog.dismiss();
            progressDialog = ProgressDialog.show(getActivity(), "",
                    "generating visualisations, please wait...", true);
            progressDialog.show();
            // Fallback timeout: after 25 000 ms (1000 * 25) the Timer thread dismisses the dialog
            // if it is still showing and cancels itself either way, so a stalled load does not
            // hold the screen behind the spinner.
            final Timer t = new Timer();
            t.schedule(new TimerTask() {
                public void run() {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        t.cancel();
                    } else {
                        t.cancel();
                    }
                }
            }, 1000 * 25);
        }

        ArrayList<Date> dates;

        @Override
        protected JSONObject doInBackground(Bundle... bundles) {
            // Needed only to write back tasks that change from pending to missed.
            TasksDataSource mDataSource = TasksDataSource.getInstance(getContext());
            // Reads the name from the fragment's mBundle rather than the execute arguments;
            // onCreateView passes that same bundle as both.
            TreeMap<String, ArrayList<Task>> tasksSortedByDate =
                    TreatmentHelperFunctions.getTasksSortedByDate(mActivity, mBundle.getString("treatment_name"));
            // Keys are two-digit day, two-digit month, four-digit year.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            try {
                // Groups follow the map's key order. Each date key appends one group object to
                // dateTasksArray and its parsed Date to dates, keeping index i of both aligned for
                // calendar painting and scrollList.
                for (String date : tasksSortedByDate.keySet()) {
                    ArrayList<Task> tasks = tasksSortedByDate.get(date);

                    JSONObject mTasksMap = new JSONObject();
                    JSONArray mTaskDetailsArrayList = new JSONArray();
                    for (Task t : tasks) {
                        // Each row carries name, medicine_name from the notes, dosage from gID,
                        // due_time as hours and minutes, plus the color and taken_status chosen
                        // below.
                        JSONObject taskDetail = new JSONObject();
                        taskDetail.put("name", t.getName());
                        taskDetail.put("medicine_name", t.getNotes());
                        taskDetail.put("dosage", t.getgID());
                        taskDetail.put("due_time", HelperFunctions.getHoursAndMinutes(t.getDateDue()));
                        String color = "none";
                        // Defaults are the gID text as status and colour none; they remain when
                        // the repeat type is -1 or the due time is still in the future.
                        String status = t.getgID();
                        mJSONObjectForEditTreatment.put("medicine_name", t.getNotes());
                        mJSONObjectForEditTreatment.put("medicine_name", t.getNotes());
                        mJSONObjectForEditTreatment.put("dose", t.getCategory());
                        mJSONObjectForEditTreatment.put("dose", t.getgID());
                        long currentTime = System.currentTimeMillis();
                        // Positive repeat types: a completed task is taken and green; otherwise
                        // types 1 to 4 are snoozed and yellow and 5 or more are missed and red.
                        // For example, uncompleted type 3 gives snoozed, while type 7 gives missed
                        // and raises MissedCount and TotalStatus.
                        if (t.getRepeatType() > 0) {

                            if (t.isCompleted()) {
                                TakenCount++;
                                TotalStatus++;
                                status = "taken";
                                color = "green";
                            } else {
                                boolean warningTaskLate = t.getRepeatType() < 5;
                                if (warningTaskLate == true) {
                                    status = "snoozed";
                                    color = "yellow";
                                } else {
                                    MissedCount++;
                                    TotalStatus++;
                                    status = "missed";
                                    color = "red";
                                }
                            }
                        } else {
                            // Repeat type 0 or below, other than -1, once due: ongoing tasks stay
                            // pending for one day after the due time, then are marked not ongoing,
                            // saved through the data source and shown as missed.
                            if (t.getRepeatType() != -1 && t.getDateDue() <= currentTime) {
                                if (t.isOngoing() == true) {
                                    status = "pending";
                                    // still pending within a day of the due time, missed after that
                                    boolean warningTaskLate = t.getDateDue() + Constants.ONE_DAY > System.currentTimeMillis();
                                    color =
                                            warningTaskLate == true
                                                    ? "yellow"
                                                    : "red";
                                    // Once due date plus ONE_DAY lies in the past, the task is
                                    // persisted as no longer ongoing, so later runs take the
                                    // settled branch below.
                                    if (warningTaskLate == false) {
                                        t.setIsOngoing(false);
                                        mDataSource.updateTask(t);
                                        status = "missed";
                                    }
                                } else if (t.isOngoing() == false) {
                                    if (t.isCompleted()) {
                                        TakenCount++;
                                        status = "taken";
                                        color = "green";
                                    } else {
                                        MissedCount++;
                                        status = "missed";
                                        color = "red";
                                    }
                                    TotalStatus++;
                                }

                            }
                        }
                        taskDetail.put("color", color);
                        taskDetail.put("taken_status", status);
                        mTaskDetailsArrayList.put(taskDetail);
                    }
                    mTasksMap.put("tasks", mTaskDetailsArrayList);
                    mTasksMap.put("date", date);
                    Log.d("MyTreatment/Dates", date);
                    dateTasksArray.put(mTasksMap);
                    // Both catch blocks sit outside the loop, so a JSON or parse error ends the
                    // loop there, after this date's group has already been appended.
                    dates.add(format.parse(date));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // onPostExecute receives null and works from dateTasksArray and dates instead.
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            // A fragment that left its activity (e.g. on rotation) has no window for the dialogs
            // and no activity for the adapter.
            if (!isAdded())
                return;

            // The timeout may already have dismissed the dialog, hence the isShowing check.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // With no parsed dates, the user gets a dialog naming the treatment instead of
            // calendar colours.
            if (dates.size() > 0) {
                Date lastDate = dates.get(dates.size() - 1);
                Calendar c = Calendar.getInstance();
                c.setTime(lastDate);
                c.add(Calendar.DATE, 1);
                Date endRangeDate = c.getTime();

                // Calendar stuff
                final CaldroidListener listener = new CaldroidListener() {

                    // Tapping a calendar day opens that day's list group and scrolls to it.
                    @Override
                    public void onSelectDate(Date date, View view) {

                        scrollList(date);
                    }

                    void scrollList(Date date) {

                        // The group index is the selected day's position in dates, which stays
                        // index-aligned with the groups. A day without a group opens none.
                        expandableListAdapter = mDuration.getExpandableListAdapter();
                        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
                        // Days are compared as dd/MM/yyyy strings, so the time of day is ignored;
                        // if several entries match, the last one wins.
                        int pos = -1;
                        for (int i = 0; i < dates.size(); i++)
                            if (day.format(dates.get(i)).equals(day.format(date)))
                                pos = i;

                        // Collapsing every group first leaves only the tapped day open, and each
                        // group before pos then occupies a single flat row.
                        int numOfgroup = expandableListAdapter.getGroupCount();
                        for (int i = 0; i < numOfgroup; i++)
                            mDuration.collapseGroup(i);
                        if (pos < 0)
                            return;
                        int numOfChild = expandableListAdapter.getChildrenCount(pos);
                        if (numOfChild != 0) {
                            // With earlier groups collapsed, group pos sits at flat row pos and
                            // its children follow, so pos + numOfChild is its last child; for
                            // example pos 2 with 3 tasks scrolls to row 5.
                            mDuration.expandGroup(pos);
                            mDuration.smoothScrollToPosition(pos + numOfChild);
                        }
                    }

                    @Override
                    public void onChangeMonth(int month, int year) {

                    }
                };

                caldroidFragment.setCaldroidListener(listener);
                // Paint the colors according to status
                Log.d("TAG", dateTasksArray.toString());
                // Each day's cell colour comes from its first task only, and index walks
                // dateTasksArray in step with dates. Colours other than green, red and yellow,
                // such as none, get the holo blue background; a group whose lookup throws is
                // logged and skipped.
                int index = 0;
                for (Date d : dates) {
                    try {
                        JSONArray array = dateTasksArray.getJSONObject(index).getJSONArray("tasks");
                        JSONObject oneTask = array.getJSONObject(0);
                        if (oneTask.getString("color").equals("green")) {
                            caldroidFragment.setBackgroundResourceForDate(R.color.green_light, d);
                        } else if (oneTask.getString("color").equals("red")) {
                            caldroidFragment.setBackgroundResourceForDate(R.color.red_light, d);
                        } else if (oneTask.getString("color").equals("yellow")) {
                            caldroidFragment.setBackgroundResourceForDate(R.color.yellow, d);
                        } else {
                            caldroidFragment.setBackgroundResourceForDate(R.color.caldroid_holo_blue_light, d);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    index++;
                }
                // Redraws the calendar grid so the background resources set above appear.
                caldroidFragment.refreshView();


            } else {

                // Uses the activity captured at construction; the OK button only closes the
                // dialog.
                new AlertDialog.Builder(mActivity).setMessage("Sorry, we have no information for treatment " + mBundle.getString("treatment_name"))
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
            }


            // The list is filled whenever any group was built, independent of the calendar branch
            // above, and the first day starts expanded.
            if (dateTasksArray.length() > 0) {
                Log.d("TAG", "Data : " + dateTasksArray);
                adapter = new MyTreatmentExpandableListAdapter(getActivity(), dateTasksArray);
                mDuration.setAdapter(adapter);
                if (!adapter.isEmpty())
                    mDuration.expandGroup(0);

            }

        }
    }
}
