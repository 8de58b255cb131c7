/*
 * Shows a treatment case summary. It reads a treatment id and date from the launching intent,
 * builds the medicine list, and asks a TreatmentSummaryPresenter to load the summary, which
 * answers through the TreatmentSummaryView callbacks. onCreate's steps run in a fixed order
 * because later steps use fields set by earlier ones. The views must be found before the list and
 * listeners are configured, and the presenter and adapter must exist before the load starts. A
 * prescription address delivered by the presenter is kept for the download button, and onDestroy
 * stops the presenter.
 */
package com.welronor.telrerio.treatment.ui.TreatmentSummaryActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.video.DefaultItemDecoration;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.main.ui.splash.SplashScreenActivity;
import com.welronor.telrerio.main.utils.Utility;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.treatment.data.TreatmentSummaryResponse;
import com.welronor.telrerio.treatment.data.network.DownloadPdfAsyncTask;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class TreatmentSummaryActivity extends AppCompatActivity implements TreatmentSummaryView {

    private static final String TAG = "TreatmentSummaryActivit";

    private TextView mEmptyView;
    private CardView mDownloadBtn;
    private RecyclerView mTreatmentSummaryList;
    private ProgressBar progressBar;

    /**
     * Set to this in init and handed to the download task as its Activity.
     */
    private Activity activity;
    private TreatmentSummaryPresenter mPresenter;
    private MedicineListAdapter mAdapter;

    /**
     * The id and date come from the TREATMENT_ID and TREATMENT_DATE extras and are null if the
     * caller left them out. prescriptionUrl stays null until the presenter calls
     * inflatePrescription.
     */
    private String treatmentId, treatmentStartDate, prescriptionUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treat_summary1);

        init();
        getDataFromIntent();
        attachViews();
        configInvestigationsList();
        configTreatmentSummaryList();
        attachListeners();

        // Runs last because loadTreatmentSummary calls showProgress synchronously, and its results
        // go to the adapter. Both the progress bar and the adapter must already be set up.
        mPresenter.loadTreatmentSummary(treatmentId, treatmentStartDate);
    }

    private void init() {
        Log.d(TAG, "init: [START]");
        activity = this;
        // The layout must contain app_bar, toolbar_title and back_btn. The back button only
        // finishes this screen.
        setSupportActionBar((Toolbar) findViewById(R.id.app_bar));
        ((TextView) findViewById(R.id.toolbar_title)).setText("Treatments case summary");
        ((ImageView) findViewById(R.id.back_btn)).setOnClickListener(view -> finish());

        // Created before any other step uses it, with this activity as its view.
        mPresenter = new TreatmentSummaryPresenter(this);
        Log.d(TAG, "init: [END]");
    }

    private void getDataFromIntent() {
        Log.d(TAG, "getDataFromIntent: [START]");
        this.treatmentId = getIntent().getStringExtra("TREATMENT_ID");
        this.treatmentStartDate = getIntent().getStringExtra("TREATMENT_DATE");
        Log.d(TAG, "getDataFromIntent: DATA: Id: " + treatmentId + "\tDate: " + treatmentStartDate);
        Log.d(TAG, "getDataFromIntent: [END]");
    }

    private void attachViews() {
        this.progressBar = findViewById(R.id.progress_bar);
        this.mDownloadBtn = findViewById(R.id.tv_prescription_download);
        this.mTreatmentSummaryList = findViewById(R.id.recyclerViewSummaryTreatments);

        this.mEmptyView = findViewById(R.id.empty_view);
    }

    private void configInvestigationsList() {

    }

    private void configTreatmentSummaryList() {
        Log.d(TAG, "configTreatmentSummaryList: [START]");
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size. Turning off nested scrolling keeps the list out of nested scrolling with its
        // parents.
        this.mTreatmentSummaryList.setLayoutManager(new LinearLayoutManager(this));
        this.mTreatmentSummaryList.setHasFixedSize(true);
        this.mTreatmentSummaryList.setNestedScrollingEnabled(false);
        this.mTreatmentSummaryList.addItemDecoration(new DefaultItemDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_16)));
        this.mAdapter = new MedicineListAdapter();
        this.mTreatmentSummaryList.setAdapter(mAdapter);
        Log.d(TAG, "configTreatmentSummaryList: [END]");

    }

    private void attachListeners() {
        Log.d(TAG, "attachListeners: [START]");
        // Each tap starts a new DownloadPdfAsyncTask. The task reads prescriptionUrl at tap time,
        // so it gets whatever the presenter last delivered, or null before any delivery.
        this.mDownloadBtn.setOnClickListener(view -> new DownloadPdfAsyncTask(activity, prescriptionUrl).execute());

        Log.d(TAG, "attachListeners: [END]");
    }

    @Override
    public void showProgress() {
        this.progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideProgress() {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // Shows the generic error string in a dialog, and the cause of the failure is not shown.
        HelperFunctions.displayDialog(this, getString(R.string.error_something_went_wrong));
    }

    @Override
    public void refreshLogin() {
        // Session expired: clears login state, returns to the splash screen and closes this
        // screen, as UpcomingActivity does.
        Utility.logoutTasks(this);
        Toasty.error(MyApplication.getContext(), "Session expired, please login again").show();
        startActivity(new Intent(this, SplashScreenActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter before the superclass teardown runs.
        mPresenter.stop();
        super.onDestroy();
    }

    @Override
    public void showInvestigationsList(ArrayList<String> investigationData) {
    }

    @Override
    public void showSignsAndSymptoms(String signsAndSymptoms) {
    }

    @Override
    public void inflatePrescription(String url) {
        // Only stores the address, which is used when the download button is tapped.
        this.prescriptionUrl = url;
    }

    @Override
    public void showTreatmentData(List<TreatmentSummaryResponse.Data.Treatment> data) {
        Log.d(TAG, "showTreatmentData: [START]");
        Log.d(TAG, "showTreatmentData: DATA: " + data.size());
        // Only the first treatment's medicine details are shown, and an empty detail list shows
        // the empty view instead. The presenter calls this only with a non-empty treatment list,
        // so get(0) finds an element.
        if (data.get(0).getFields().getMedicineDetails().size() > 0)
            this.mAdapter.setList(data.get(0).getFields().getMedicineDetails());
        else
            showEmptyView();
        Log.d(TAG, "showTreatmentData: [END]");
    }

    /**
     * Both branches set VISIBLE, so the empty view ends up shown whatever its current state. The
     * list's own visibility is not changed here.
     */
    private void showEmptyView() {
        if (mEmptyView.getVisibility() == View.VISIBLE)
            mEmptyView.setVisibility(View.VISIBLE);
        else
            mEmptyView.setVisibility(View.VISIBLE);
    }
}
