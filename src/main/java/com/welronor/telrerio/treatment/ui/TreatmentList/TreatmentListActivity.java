/*
 * Shows the user's treatments in a vertical list, newest first, and sends row taps to a summary
 * screen and delete taps to the presenter. onCreate builds the screen in a fixed order: init
 * creates the presenter, attachViews finds the widgets, configRecyclerView creates the adapter,
 * attachListeners hooks the adapter, and only then does the first load start. Each step relies on
 * fields set by the one before it. The presenter calls back into the view methods here on the main
 * thread. A successful delete triggers a fresh load, and onStop cancels any request still running.
 */
package com.welronor.telrerio.treatment.ui.TreatmentList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.video.DefaultItemDecoration;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.treatment.data.respons.TreatmentListRespons;
import com.welronor.telrerio.treatment.ui.TreatmentSummaryActivity.TreatmentSummaryActivity;

import es.dmoral.toasty.Toasty;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * TreatmentListActivity is used to display a list of
 * treatments and lets the user delete a treatment.
 */
public class TreatmentListActivity extends AppCompatActivity implements TreatmentListView {

    private Activity mContext;
    private TreatmentListPresenter mPresenter;
    private ProgressBar mProgressBar;
    private TextViewRegular mEmptyView;
    private RecyclerView mTreatmentListView;
    private TreatmentListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatment_list);
        init();
        attachViews();
        configRecyclerView();
        attachListeners();
        // loadTreatments calls showProgress at once, so mProgressBar must already be found and the
        // presenter created before this line.
        mPresenter.loadTreatments();
    }

    private void init() {
        mContext = this;
        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText("Treatments");

        ImageView backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(view -> finish());

        mPresenter = new TreatmentListPresenter(this);
    }

    private void attachViews() {
        mProgressBar = findViewById(R.id.progress_bar);
        mEmptyView = findViewById(R.id.textViewEmptyTreatments);
        mTreatmentListView = findViewById(R.id.recyclerview_treatments);
    }

    private void configRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mTreatmentListView.setLayoutManager(layoutManager);
        // Adapter updates never change the RecyclerView's own size, so it can skip relaying itself
        // out when rows change.
        mTreatmentListView.setHasFixedSize(true);
        mTreatmentListView.setItemAnimator(new DefaultItemAnimator());
        mTreatmentListView.setNestedScrollingEnabled(false);

        int spaceBetweenItems = getResources().getDimensionPixelSize(R.dimen.spacing_16);
        mTreatmentListView.addItemDecoration(new DefaultItemDecoration(spaceBetweenItems));

        mAdapter = new TreatmentListAdapter();
        mTreatmentListView.setAdapter(mAdapter);
    }

    private void attachListeners() {
        // This must run after configRecyclerView, which creates mAdapter. The adapter calls this
        // listener directly on every tap.
        mAdapter.setOnClickListener(new TreatmentListAdapter.OnClickListener() {
            @Override
            public void onRootClick(TreatmentListRespons.Data data) {
                // The row's pk, dosage_details and doctor_name are passed as id, date and name, so
                // the summary screen receives the doctor name under TREATMENT_NAME.
                openTreatmentSummaryActivity(
                        data.getPk(),
                        data.getFields().getDosage_details(),
                        data.getFields().getDoctor_name()
                );
            }

            @Override
            public void onDeleteClick(String pk) {
                mPresenter.deleteTreatments(pk);
            }
        });
    }

    @Override
    public void showTreatmentList(List<TreatmentListRespons.Data> list) {
        // Sorts the caller's list in place, oldest first, by the date parsed from each
        // dosage_details string. Parsing happens inside the comparator, so every comparison parses
        // both strings again.
        Collections.sort(list, (data, t1) -> {
            Date data_date = new Date(HelperFunctions.convertDateStringTolong(data.getFields().getDosage_details(), 1));
            Date t1_Date = new Date(HelperFunctions.convertDateStringTolong(t1.getFields().getDosage_details(), 1));
            return data_date.compareTo(t1_Date);
        });

        // Reversing the ascending order gives newest first. Because Collections.sort is stable,
        // rows with equal dates also flip: A then B on the same day become B then A.
        Collections.reverse(list);

        // The adapter keeps this same sorted list object, not a copy.
        mAdapter.setList(list);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE, unlike GONE, keeps the bar's layout space, so the screen does not shift when
        // loading ends.
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError() {
        HelperFunctions.displayDialog(mContext, getString(R.string.error_something_went_wrong));
    }

    @Override
    public void showInternetError() {
        HelperFunctions.displayDialog(mContext, getString(R.string.error_internet_error));
    }

    @Override
    public void openTreatmentSummaryActivity(String treatmentId, String treatmentDate, String treatmentName) {
        Intent intent = new Intent(mContext, TreatmentSummaryActivity.class);
        intent.putExtra("TREATMENT_ID", treatmentId);
        intent.putExtra("TREATMENT_NAME", treatmentName);
        intent.putExtra("TREATMENT_DATE", treatmentDate);
        mContext.startActivity(intent);
    }

    @Override
    public void showEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
        // Clears rows left from an earlier load, for example when a reload after deleting the last
        // treatment returns no data.
        mAdapter.setList(Collections.emptyList());
    }

    @Override
    public void showDeleteSuccess() {
        Toasty.success(mContext, getString(R.string.toast_message), Toast.LENGTH_SHORT).show();
        // Reloads the whole list through the presenter rather than removing the row from the
        // adapter.
        mPresenter.loadTreatments();
    }

    @Override
    public void showDeleteFailure() {
        Toasty.error(mContext, getString(R.string.error_something_went_wrong), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, but only the home item finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposes pending load or delete requests so their callbacks do not reach a stopped
        // activity.
        mPresenter.stop();
    }

}
