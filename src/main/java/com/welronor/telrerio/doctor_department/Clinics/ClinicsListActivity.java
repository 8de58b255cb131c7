/*
 * Screen that fetches one doctor's clinics from the server and lists them through ClinicsAdapter.
 * onCreate reads the doctor number and app name from the intent, builds the list and starts a
 * fetch. The blocking request runs on the io scheduler and its JSON is parsed on the main thread.
 * A tap on a clinic goes to the static clinicsCallback held by DoctorsDepartmentsDelegate. onStop
 * cancels a fetch still running and onStart repeats it. The progress bar is toggled, so each show
 * must be matched by exactly one hide.
 */
package com.welronor.telrerio.doctor_department.Clinics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.video.DefaultItemDecoration;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClinicsListActivity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private ProgressBar progressBar;
    private ClinicsAdapter mAdapter;
    private String mDoctorNumber, appName;
    private Activity mActivity;
    private Disposable disposable;
    /**
     * requestRunning is true from the start of a fetch until its result or error is handled;
     * requestStopped marks a fetch cut short by onStop so onStart can repeat it.
     */
    private boolean requestRunning, requestStopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinics_list);

        init();
        getDataFromIntent();
        attachViews();
        configRecyclerView();
        attachListeners();
        // getClinicsList needs the adapter from configRecyclerView and the extras from
        // getDataFromIntent, so it runs last.
        getClinicsList();
    }

    private void init() {
        mActivity = this;
        setSupportActionBar(findViewById(R.id.app_bar));
        TextView main_heading = findViewById(R.id.toolbar_title);
        main_heading.setText("Select Clinic");
        findViewById(R.id.back_btn).setOnClickListener(v->finish());
    }

    private void getDataFromIntent() {
        if (getIntent() != null) {
            mDoctorNumber = getIntent().getStringExtra("doctor_number");
            appName = getIntent().getStringExtra("app_name");
        }
    }

    private void attachViews() {
        mRecyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
    }

    private void configRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        int margin = getResources().getDimensionPixelSize(R.dimen.spacing_16);
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(margin));
        mAdapter = new ClinicsAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void attachListeners() {
        // The screen stays open after a tap; any navigation is left to the registered callback,
        // and a null callback makes the tap do nothing.
        mAdapter.setOnClickListener(clinicId -> {
            if(DoctorsDepartmentsDelegate.clinicsCallback != null) {
                DoctorsDepartmentsDelegate.clinicsCallback.onClinicSelected(clinicId);
            }
        });
    }

    void getClinicsList() {
        toggleProgress();
        requestRunning = true;
        ArrayList<ClinicItem> arrayListClinics = new ArrayList<>();
        // The doctor number is URI-encoded but the app name is inserted as given.
        String finalURL = Constants.URL + "appointment/clinic/get?poly_from_type="+appName+"&doc_num=" + Uri.encode(mDoctorNumber);

        // defer holds back the network call until subscription, so it runs on the io thread chosen
        // by subscribeOn, which applies to the source wherever it sits in the chain; results
        // arrive on the main thread.
        Observable
                .defer(new Callable<ObservableSource<JSONObject>>() {
                    @Override
                    public ObservableSource<JSONObject> call() throws Exception {
                        return Observable.just(getClinics());
                    }

                    private JSONObject getClinics() throws IOException, JSONException {
                        String response = OkhttpClientManager.getInstance(DoctorsDepartmentsDelegate.APP_NAME,
                                DoctorsDepartmentsDelegate.VERSION_CODE).getRequest(finalURL);
                        return new JSONObject(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onStop can cancel the request.
                        disposable = d;
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        try {
                            // Any other result shows error_reason. A missing key throws
                            // JSONException, which the catch below logs and reports.
                            if (jsonObject.getString("result").equals("SUCCESS")) {
                                JSONArray jsonArrayClinics = jsonObject.getJSONArray("data");
                                JSONArray jsonArrayTimings = jsonObject.getJSONArray("timings");

                                for (int index = 0; index < jsonArrayClinics.length(); ++index) {
                                    JSONObject jsonObjectClinic = jsonArrayClinics.getJSONObject(index);
                                    ClinicItem item = new ClinicItem();
                                    // Clinic names are the only link between entries of "data" and
                                    // entries of "timings".
                                    String clinicName = jsonObjectClinic.getString("clinic_name");

                                    item.setClinic_name(jsonObjectClinic.getString("clinic_name"));
                                    item.setId(jsonObjectClinic.getString("id"));
                                    item.setClinic_address(jsonObjectClinic.getString("clinic_address"));
                                    // Every timings entry is scanned for each clinic; if several
                                    // share the name the last one wins, and if none match, the
                                    // item's timings and days are left unset.
                                    for (int i = 0; i < jsonArrayTimings.length(); ++i) {
                                        JSONObject jsonObjectTiming = jsonArrayTimings.getJSONObject(i);
                                        if(clinicName.equals(jsonObjectTiming.getString("clinic_name"))) {
                                            item.setTimings(jsonObjectTiming.getJSONArray("timings").getString(0)); //only the first timing entry is used
                                            JSONArray days_timing=    jsonObjectTiming.getJSONArray("days");
                                            String[] array_working_days=new String[days_timing.length()];
                                            for (int j = 0; j < days_timing.length(); j++) {
                                                array_working_days[j]=days_timing.getString(j);
                                            }
                                            item.setArray_working_days(array_working_days);
                                        }
                                    }
                                    arrayListClinics.add(item);
                                }
                                // Replaces the whole adapter list, so a repeated fetch shows fresh
                                // rows instead of adding to old ones.
                                mAdapter.setList(arrayListClinics);
                            } else {
                                HelperFunctions.displayDialog(mActivity, jsonObject.getString("error_reason"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            HelperFunctions.displayDialog(mActivity, mActivity.getString(R.string.SomethingWentWrong));
                        }
                        // Runs after the success, server-error and parse-failure paths alike,
                        // hiding the bar shown at the start.
                        toggleProgress();
                        requestRunning = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when the request or the JSON construction in getClinics throws;
                        // the message depends on whether the device is online.
                        if (!HelperFunctions.isInternetAvailable(mActivity)) {
                            HelperFunctions.displayDialog(mActivity, mActivity.getString(R.string.cantConnectToInternet));
                        } else {
                            HelperFunctions.displayDialog(mActivity, mActivity.getString(R.string.SomethingWentWrong));
                        }
                        toggleProgress();
                        requestRunning = false;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        // Returns true for every menu item, so none is passed on to other handlers.
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (disposable != null) {
            // After disposal neither onNext nor onError runs, so the progress bar must be hidden
            // here instead.
            disposable.dispose();
        }
        if (requestRunning) {
            requestRunning = false;
            requestStopped = true;
            toggleProgress();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (requestStopped) {
            requestStopped = false;
            // Repeats a fetch that onStop interrupted; it does not reload after a fetch that
            // finished.
            getClinicsList();
        }
    }

    private void toggleProgress() {
        // Toggles based on the bar's current visibility, so calls must strictly alternate show and
        // hide.
        if (progressBar.isShown())
            progressBar.setVisibility(View.GONE);
        else
            progressBar.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onRestart() {
        // If the delegate's static app name or version code is null, the whole task is cleared and
        // the host's HomeActivity is started instead of resuming this screen.
        if (DoctorsDepartmentsDelegate.VERSION_CODE == null || DoctorsDepartmentsDelegate.APP_NAME == null) {
            // delegate state is gone, relaunch the host app's home screen

            try {
                // The class name is the package saved in MyPrefs plus ".HomeActivity"; if no such
                // class exists the process exits.
                Intent myIntent = new Intent(this, Class.forName(MyPrefs.getString(this,
                        Constants.PACKAGE, "") + ".HomeActivity"));
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(myIntent);

            } catch (ClassNotFoundException e) {
                System.exit(0);
                e.printStackTrace();
            }

        }
        super.onRestart();

    }
}
