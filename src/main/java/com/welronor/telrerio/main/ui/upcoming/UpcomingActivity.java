/*
 * Lists a patient's upcoming treatment pills and booked appointments in one list. onStart computes
 * today's bounds and sets the date list. onResume clears healthActivities and starts two loads:
 * treatment tasks from the local task store on a background thread, and appointments from the
 * appointment module on an io scheduler. Each load turns its entries into HealthActivity items,
 * keeps only those later than now, appends them on the main thread and redraws the list. onPause
 * cancels both loads through loadGeneration and appointmentDisposable, so a stale result cannot
 * append to a list that the next onResume has cleared.
 */
package com.welronor.telrerio.main.ui.upcoming;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.AppointmentDataItem;
import com.welronor.telrerio.appointment.AppointmentDelegate;
import com.welronor.telrerio.appointment.AppointmentFetchResponse;
import com.welronor.telrerio.appointment.AppointmentsListItem;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.main.model.model.ActivityType;
import com.welronor.telrerio.main.model.model.HealthActivity;
import com.welronor.telrerio.main.ui.splash.SplashScreenActivity;
import com.welronor.telrerio.main.utils.Utility;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class UpcomingActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    RecyclerView datesRecyclerView;
    LinearLayout emptyLayout;
    /**
     * Shared list that both loads append to; it is only changed on the main thread.
     */
    private List<HealthActivity> healthActivities;
    /**
     * Bumped in onPause. A treatment load captures it at start and drops its result if the value
     * has changed.
     */
    private int loadGeneration;
    /**
     * Subscription of the running appointment load, set in onSubscribe and disposed in onPause.
     */
    private Disposable appointmentDisposable;
    /**
     * Bounds of the single-day filter used when not showing all; both are set in onStart.
     */
    long currentDateMillis;
    long tomorrowDateMillis;

    TextView showAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upcoming);
        Toolbar toolbar = findViewById(R.id.app_bar);
        toolbar.setTitle("Upcoming Activities");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recyclerView = findViewById(R.id.rv_upcoming);
        datesRecyclerView = findViewById(R.id.rv_dates);
        emptyLayout = findViewById(R.id.empty_layout);
        showAll = findViewById(R.id.show_all);
        showAll.setOnClickListener(this);

        healthActivities = new ArrayList<>();

    }

    @Override
    protected void onStart() {
        super.onStart();

        //current date in millis
        String date = HelperFunctions.convertLongToDate(System.currentTimeMillis(), 4);
        // Turns the current time into a date string and back, so any time-of-day part that the
        // string format drops is dropped here too; tomorrowDateMillis is one Constants.ONE_DAY
        // later.
        currentDateMillis = HelperFunctions.convertDateStringTolong(date, 1);
        tomorrowDateMillis = currentDateMillis + Constants.ONE_DAY;

        setAdapterForDates();

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.show_all) {

            // The cast holds because setAdapterForDates, run in onStart, installs this adapter
            // before any click can happen.
            UpcomingDatesAdapter adapter = (UpcomingDatesAdapter) datesRecyclerView.getAdapter();
            showAll.setVisibility(View.INVISIBLE);
            // Setting -1 clears the dates adapter's selected position, and the full rebind redraws
            // every date row before the whole list is shown.
            adapter.selectedDatePosition = -1;
            adapter.notifyDataSetChanged();
            setHealthAdapterWithHealthActivities(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // reloaded below, so drop entries from the previous load
        healthActivities.clear();
        // Both loads append to healthActivities on the main thread. Each load triggers rendering
        // when it finishes; the appointment load on completion or error.
        getAllTreatmentTasks();
        getAllAppointmentTasks();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // loads are restarted in onResume, so results of the current ones are ignored
        loadGeneration++;
        // Disposing keeps onNext, onError and onComplete from touching the list or the screen
        // after pause.
        if (appointmentDisposable != null) {
            appointmentDisposable.dispose();
            appointmentDisposable = null;
        }
    }

    private void setAdapterForDates() {
        UpcomingDatesAdapter adapter = new UpcomingDatesAdapter(this, 0);
        datesRecyclerView.setAdapter(adapter);
        datesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }


    /**
     * Shows every item in healthActivities when _showAll is true, otherwise only the items
     * strictly between currentDateMillis and tomorrowDateMillis; an empty result shows emptyLayout
     * instead of the list.
     */
    void setHealthAdapterWithHealthActivities(boolean _showAll) {

        //  setting adapter here

        if (healthActivities.size() > 0) {

            Log.d("test", healthActivities.toString());

            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            // Passes a copy because the adapter sorts the list it is given in place, and the loads
            // may still append to healthActivities.
            if (_showAll) setAdapterWith(new ArrayList<>(healthActivities));

            else {
                List<HealthActivity> healthList = new ArrayList<>();

                for (HealthActivity activity : healthActivities) {
                    // Both bounds are exclusive: with currentDateMillis = D, an item at D + 1 h is
                    // kept, and one at exactly D or at D + ONE_DAY is not.
                    if (activity.getTimeMillis() > currentDateMillis && activity.getTimeMillis() < tomorrowDateMillis) {
                        // Rewrites the display time on the shared item itself, since healthList
                        // holds the same objects as healthActivities.
                        activity.setTime(HelperFunctions.convertLongToDate(activity.getTimeMillis(), 13));
                        healthList.add(activity);
                    }
                }

                if (healthList.size() > 0) {
                    setAdapterWith(healthList);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }

            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each render sets a new adapter and layout manager rather than updating the old adapter.
     */
    private void setAdapterWith(List<HealthActivity> healthList) {
        UpcomingActivityAdapter activityAdapter = new UpcomingActivityAdapter(this, healthList);
        recyclerView.setAdapter(activityAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    /***
     * get all appointments
     */
    private void getAllAppointmentTasks() {
        JSONObject jsonObject = new JSONObject();
        MyPrefs.getString(UpcomingActivity.this, "phone_id", "");


        try {
            jsonObject.put("patient_number", MyPrefs.getString(UpcomingActivity.this, "phone_id", ""));
            jsonObject.put("appName", "Telrerio");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // defer makes getAppointments run at subscription time on the io thread, not on the main
        // thread while the chain is built; results come back on the main thread, where
        // healthActivities is changed.
        Observable.defer(new Callable<ObservableSource<AppointmentFetchResponse>>() {
            @Override
            public ObservableSource<AppointmentFetchResponse> call() throws Exception {
                return
                        Observable.just(AppointmentDelegate.getInstance("Telrerio", "5.3.6").getAppointments(
                                MyPrefs.getString(getApplicationContext(), "phone_id", "")));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppointmentFetchResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        appointmentDisposable = d;
                    }

                    @Override
                    public void onNext(AppointmentFetchResponse jsonObject) {
                        // An expired session logs the user out, reopens the splash and closes this
                        // screen.
                        if (jsonObject.getResult().equals("auth_token_refresh_required")) {
                            Utility.logoutTasks(UpcomingActivity.this);
                            Toasty.error(MyApplication.getContext(), "Session expired, please login again").show();
                            Intent intent = new Intent(UpcomingActivity.this, SplashScreenActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // Any other result adds nothing, and onComplete still draws what the
                            // treatment load added.
                            if (jsonObject.getResult().equals("SUCCESS")) {
                                List<AppointmentDataItem> appointmentDataItemList = jsonObject.getData();

                                for (AppointmentDataItem item : appointmentDataItemList) {
                                    AppointmentsListItem appointmentsListItem = item.getAppointmentsListItem();
                                    HealthActivity healthActivity = new HealthActivity();

                                    String name = "Your visit to Dr. " + appointmentsListItem.getDoctorName() + " is scheduled";
                                    healthActivity.setName(name);

                                    String time = appointmentsListItem.getBookingDate() + " " +
                                            HelperFunctions.convert24Hourto12Hour(appointmentsListItem.getBookingTime());
                                    healthActivity.setTime(time);

                                    // Parses the raw booking date and 24-hour time together; the
                                    // text shown to the user is the 12-hour form built above.
                                    long timeInMillis = HelperFunctions.convertDateStringTolong(appointmentsListItem.getBookingDate() + " " + appointmentsListItem.getBookingTime(), 7);
                                    healthActivity.setTimeMillis(timeInMillis);

                                    healthActivity.setType(ActivityType.APPOINTMENT);

                                    // Past appointments are dropped. The test compares against the
                                    // current moment, not against currentDateMillis.
                                    if (healthActivity.getTimeMillis() > System.currentTimeMillis())
                                        healthActivities.add(healthActivity);

                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is still drawn, so whatever the treatment load added
                        // still shows.
                        setHealthAdapterWithHealthActivities(true);
                    }

                    @Override
                    public void onComplete() {
                        // Observable.just emits one response and then completes, so this draws
                        // after onNext has appended its items.
                        setHealthAdapterWithHealthActivities(true);
                    }
                });

    }

    /**
     * get all treatments
     */
    private void getAllTreatmentTasks() {
        // Captured before the background read and compared on the main thread, which drops results
        // from a load started before the last onPause.
        final int generation = loadGeneration;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // The database read runs off the main thread; only the list changes happen back on
                // the UI thread.
                ArrayList<Task> tasksList = TasksDataSource.getInstance(MyApplication.getContext()).getAllTasks();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != loadGeneration) return;
                        // Each task's name and notes form the text, and a task due now or earlier
                        // is skipped.
                        for (int i = 0; i < tasksList.size(); i++) {
                            HealthActivity activity = new HealthActivity();
                            String name = "Upcoming pill for your treatment - " + tasksList.get(i).getName() + " is "
                                    + tasksList.get(i).getNotes();

                            activity.setName(name);
                            activity.setTimeMillis(tasksList.get(i).getDateDue());
                            // Display time uses format 13, the same format the day filter writes.
                            activity.setTime(HelperFunctions.convertLongToDate(activity.getTimeMillis(), 13));
                            activity.setType(ActivityType.TREATMENT);

                            if (activity.getTimeMillis() > System.currentTimeMillis())
                                healthActivities.add(activity);
                        }
                        setHealthAdapterWithHealthActivities(true);
                    }
                });

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Up navigation closes this screen, and every menu item is reported as handled.
        if (id == android.R.id.home) {
            finish();
        }

        return true;
    }
}
