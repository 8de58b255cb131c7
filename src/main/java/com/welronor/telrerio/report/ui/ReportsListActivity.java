/*
 * Lists the user's reports and prescriptions, fetched for the phone number stored in MyPrefs and
 * sorted newest first, and lets the user open, delete or upload documents. onCreate wires the
 * views and the adapter, then fetches the list. A click opens a drive link in another app or else
 * passes the report URL to AsyncTaskRunner, and prescriptions also send an access-log POST.
 * Deletes and returns from the upload screen both trigger a fresh fetch. Every network call runs
 * on the io scheduler, reports back on the main thread and is tracked in mDisposable, which
 * onDestroy disposes.
 */
package com.welronor.telrerio.report.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.video.DefaultItemDecoration;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.report.ReportDelegate;
import com.welronor.telrerio.report.data.BundleConstantsReport;
import com.welronor.telrerio.report.data.Responses.ReportListResponse;
import com.welronor.telrerio.report.ui.Adapter.ReportsAdapter;
import com.welronor.telrerio.report.ui.PrescriptionUploadActivity.PrescriptionUploadActivity;
import com.welronor.telrerio.utils.AsyncTaskRunner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ReportsListActivity extends AppCompatActivity {

    private static final String TAG = "ReportsListActivity";
    // Request Codes
    public static final int DOCUMENT_UPLOAD = 1000;
    /**
     * When a result for this request code comes back as 0, the value of Activity.RESULT_CANCELED,
     * onActivityResult finishes this activity.
     */
    private static final int REQUEST_TO_FINISH_ACTIVITY = 101;

    /**
     * Collects every subscription started here so onDestroy can cancel them together. It is
     * created in init, so init must run before any API call.
     */
    private CompositeDisposable mDisposable;
    /**
     * Refers to this activity, for the lambdas and anonymous classes that need it as a Context.
     */
    private Activity mActivity;
    private ReportsAdapter mReportsAdapter;

    private TextView tv_empty_msg;
    private RecyclerView mRecyclerView;
    private ShimmerFrameLayout shimmerFrameLayout;
    private FloatingActionButton fab;

    /**
     * Kept as a field so the card click handlers can dismiss the sheet they were opened from.
     */
    private BottomSheetDialog bottomSheetDialogUploads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports_list);
        // The order matters. init creates mActivity and mDisposable, attachViews binds the shimmer
        // and list, and configRecyclerView creates the adapter that attachListeners registers on.
        // Only then can callFetchReportsApi show loading and subscribe.
        init();
        attachViews();
        configRecyclerView();
        attachListeners();
        callFetchReportsApi();
    }

    private void init() {
        mActivity = this;
        setSupportActionBar(findViewById(R.id.app_bar));
        ((TextView) findViewById(R.id.toolbar_title)).setText("Reports and Prescriptions");
        ImageView backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener((view)-> finish());
        mDisposable = new CompositeDisposable();
    }

    private void attachViews() {
        mRecyclerView = findViewById(R.id.recyclerView);
        tv_empty_msg = findViewById(R.id.tv_empty_msg);
        shimmerFrameLayout = findViewById(R.id.shimmer);
        fab = findViewById(R.id.fab_add);
    }

    private void configRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Fixed size tells RecyclerView that adapter changes never alter the list's own
        // dimensions, so it can skip re-measuring.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.spacing_16)));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mReportsAdapter = new ReportsAdapter();
        mRecyclerView.setAdapter(mReportsAdapter);
    }

    private void attachListeners() {
        //handle FAB event
        fab.setOnClickListener((v) -> {
            showReportUploadOption();
        });

        //handle report item click
        mReportsAdapter.setOnClickListener(new ReportsAdapter.OnClickListener() {
            @Override
            public void onClick(ReportListResponse.ReportItem reportItem) {
                // The query string is stripped before the check, so "x/a.pdf?sig=1" becomes
                // "x/a.pdf", which ends with "pdf"; these three lines only log.
                Timber.d("onClick: is a PDF? %s", reportItem.getReportUrl().split("\\?")[0].endsWith("pdf"));
                Timber.d("onClick: Drive Link: %s", reportItem.getDriveLink());
                Timber.d("onClick: Report Link: %s", reportItem.getReportUrl().split("\\?")[0]);
                // Prescriptions are logged to the server as well as opened through the normal path
                // below.
                if (reportItem.getUploadType().equalsIgnoreCase(BundleConstantsReport.PRESCRIPTION)) {
                    callLogApi(reportItem);
                }
                // A null or empty drive link falls back to passing the report URL to
                // AsyncTaskRunner; otherwise the drive link goes to whichever app handles
                // ACTION_VIEW for it.
                if(reportItem.getDriveLink() == null || reportItem.getDriveLink().isEmpty()) {
                    String reportUrl = reportItem.getReportUrl();
                    AsyncTaskRunner asyncTaskRunner = new AsyncTaskRunner(mActivity, reportUrl);
                    asyncTaskRunner.executeAsyncTask();
                } else{
                    String url = reportItem.getDriveLink();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }

            }

            @Override
            public void onDeleteClick(ReportListResponse.ReportItem reportItem) {
                // The id is read before the dialog opens, so the Yes handler deletes the item that
                // was clicked.
                long reportId = reportItem.getId();
                AlertDialog alertDialogDeleteConfirm = new AlertDialog.Builder(mActivity)
                        .setTitle("Delete Report")
                        .setMessage("Are you sure your want to delete this report?")
                        .setNegativeButton("No", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setPositiveButton("Yes", (dialog, which) -> {
                            callDeleteReportApi(reportId);
                        })
                        .create();
                alertDialogDeleteConfirm.show();
            }
        });
    }

    /**
     * Posts a record that a prescription was opened; the response is only logged and never changes
     * the UI.
     */
    private void callLogApi(ReportListResponse.ReportItem item) {
        String url = Constants.URL + "telrerio/rx_access_log/";
        Timber.d("callLogApi: URL: %s", url);
        JSONObject apiBody = new JSONObject();
        String phoneNumber = MyPrefs.getString(this, "phone_id", "");
        try {
            // Prefers the drive link, matching what the click handler opens, and otherwise sends
            // the report URL.
            apiBody.put("prescription_link",
                    item.getDriveLink() != null && !item.getDriveLink().isEmpty()
                            ? item.getDriveLink() : item.getReportUrl());
            apiBody.put("username", phoneNumber);
            apiBody.put("platform", "android");
        } catch (JSONException e) {
            // A failed put is only logged; the request is still sent with whatever fields were
            // set.
            Log.e(TAG, "callLogApi: ",e );
        }
        Log.d(TAG, "callLogApi: API Body: " + apiBody.toString());
        // Observable.just evaluates its argument at once, so defer is needed to delay the blocking
        // postRequest until subscription and run it on the io thread. Unlike the other calls, this
        // one passes a fixed client name and version rather than the ReportDelegate values.
        Observable.defer(
                () -> Observable.just(
                        OkhttpClientManager.getInstance("Telrerio", "5.3.6")
                                .postRequest(url, apiBody.toString())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets onDestroy cancel a request that is still
                        // running.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(String response) {
                        Log.d(TAG, "onNext: Log Updated");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The placeholder is hidden on every back press, even one that finishes the activity.
        findViewById(R.id.placeholder).setVisibility(View.GONE);
    }

    void callFetchReportsApi() {
        // The shimmer covers the list until onNext or onError calls hideLoading.
        showLoading();
        String phoneNumber = MyPrefs.getString(mActivity, "phone_id", "");
        // E.g. phone_id "9990001111" gives "...telrerio/investigations/?for=doctor&user=9990001111";
        // an empty phone_id leaves user= empty.
        String url = Constants.URL + "telrerio/investigations/" + "?for=doctor" + "&user=" + phoneNumber;
        Log.i(TAG, "callFetchReportsApi: " + url);
        mDisposable.add(Observable.defer(() -> Observable.just(
                OkhttpClientManager.getInstance(ReportDelegate.APP_NAME, ReportDelegate.APP_VERSION)
                        .getRequest(url)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Log.i(TAG, "onNext: callFetchReportsApi - " + s);
                        hideLoading();
                        // This string from the client returns early with loading hidden, leaving
                        // the list and the empty message as they were and showing no dialog.
                        if (s.equals("auth_token_refresh_required")) {
                            return;
                        }
                        ReportListResponse res;
                        try {
                            // A body that does not parse as a ReportListResponse yields null and
                            // falls through to the error dialog.
                            res = new Gson().fromJson(s, ReportListResponse.class);
                        } catch (JsonParseException e) {
                            res = null;
                        }
                        // Only a result exactly equal to "SUCCESS" counts; any other value shows
                        // the generic error.
                        if (res != null && "SUCCESS".equals(res.getResult())) {
                            List<ReportListResponse.ReportItem> list = res.getData();
                            // sortReports sorts in place and returns the same list, so list and
                            // sortedList are one object.
                            List<ReportListResponse.ReportItem> sortedList = sortReports(list);
                            // An empty list shows the empty message and clears the adapter.
                            if (list.size() > 0) {
                                tv_empty_msg.setVisibility(View.GONE);
                                mReportsAdapter.setList(sortedList);
                            } else {
                                tv_empty_msg.setVisibility(View.VISIBLE);
                                mReportsAdapter.setList(sortedList);
                            }

                        } else {
                            //API result as FAIL
                            HelperFunctions.displayDialog(mActivity,
                                    getString(R.string.error_something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown by the request inside defer arrive here; loading is
                        // hidden before the dialog opens.
                        hideLoading();
                        HelperFunctions.displayDialog(mActivity,
                                getString(R.string.error_something_went_wrong));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Deletes one report by id for the stored phone number, then reloads the list on success.
     */
    private void callDeleteReportApi(long reportId) {
        showLoading();
        String phoneNumber = MyPrefs.getString(mActivity, "phone_id", "");
        String url = Constants.URL + "telrerio/delete_patient_reports/";

        JSONObject apiBody = new JSONObject();
        try {
            apiBody.put("patient_number", phoneNumber);
            // The id is sent as a string; for example, 42 becomes "42".
            apiBody.put("id", String.valueOf(reportId));
        } catch (JSONException e) {
            Log.e(TAG, "callDeleteReportApi: ", e);
        }

        Observable.defer(
                () -> Observable.just(
                        OkhttpClientManager.getInstance(ReportDelegate.APP_NAME, ReportDelegate.APP_VERSION)
                                .postRequest(url, apiBody.toString())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(String response) {

                        hideLoading();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A response without a result field makes getString throw, and a
                            // non-JSON response fails in the constructor. Both cases are only
                            // logged, so the user sees no message.
                            String result = obj.getString("result");
                            if ("SUCCESS".equals(result)) {
                                HelperFunctions.displayToast(mActivity, "Deleted Successfully");
                                // Clearing the adapter first empties the list on screen while the
                                // refetch, which shows the shimmer again, is pending.
                                mReportsAdapter.setList(new ArrayList<>());
                                callFetchReportsApi();

                            } else {
                                //API result as FAIL
                                HelperFunctions.displayDialog(mActivity,
                                        "Something went wrong. Please try again.");
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "onNext: ", e);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        Log.e(TAG, "onError: ", e);
                        HelperFunctions.displayDialog(mActivity,
                                "Something went wrong. Please try again.");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Orders newest first by comparing o2's creation time to o1's. For example, o1 at 1000 ms and
     * o2 at 2000 ms gives d1 = 2000 and d2 = 1000, a positive result, so o1 sorts after o2.
     * Collections.sort is stable, so equal times keep their order, and the list passed in is
     * modified and returned.
     */
    List<ReportListResponse.ReportItem> sortReports(List<ReportListResponse.ReportItem> reportItems) {
        Collections.sort(reportItems, (o1, o2)
                -> {
            Date d1 = new Date(HelperFunctions.convertDateStringTolong(o2.getCreationDate(), 1));
            Date d2 = new Date(HelperFunctions.convertDateStringTolong(o1.getCreationDate(), 1));
            return d1.compareTo(d2);
        });

        return reportItems;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for DOCUMENT_UPLOAD refetch the list whatever their result code, so a cancelled
        // upload also reloads it.
        if (requestCode == REQUEST_TO_FINISH_ACTIVITY) {
            if (resultCode == 0) {
                finish();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == DOCUMENT_UPLOAD) {
            //refresh list
            callFetchReportsApi();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds a fresh sheet on each open. Both cards start PrescriptionUploadActivity with request
     * code DOCUMENT_UPLOAD and differ only in the UPLOAD_TYPE extra.
     */
    public void showReportUploadOption() {
        bottomSheetDialogUploads = new BottomSheetDialog(mActivity);
        View view = getLayoutInflater().inflate(R.layout.dialog_upload_options, null);
        CardView prescription = view.findViewById(R.id.card_prescription);
        CardView report = view.findViewById(R.id.card_report);
        prescription.setOnClickListener(v -> {
            //Open UploadActivity with the prescription upload type
            Intent i = new Intent(mActivity, PrescriptionUploadActivity.class);
            i.putExtra(BundleConstantsReport.UPLOAD_TYPE, BundleConstantsReport.PRESCRIPTION);
            startActivityForResult(i, DOCUMENT_UPLOAD);
            // Closes the sheet so it is no longer open when the upload screen returns.
            bottomSheetDialogUploads.dismiss();
        });

        report.setOnClickListener(v -> {
            //Open UploadActivity with the report upload type
            Intent i = new Intent(mActivity, PrescriptionUploadActivity.class);
            i.putExtra(BundleConstantsReport.UPLOAD_TYPE, BundleConstantsReport.REPORT);
            startActivityForResult(i, DOCUMENT_UPLOAD);
            bottomSheetDialogUploads.dismiss();
        });

        bottomSheetDialogUploads.setContentView(view);
        // view.getParent() is the sheet's container only after setContentView, so the behavior
        // must be looked up after that call.
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height is in pixels, so the visible part of the sheet varies with screen density.
        mBehavior.setPeekHeight(800);

        bottomSheetDialogUploads.show();
    }

    void showLoading() {
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
    }

    void hideLoading() {
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onRestart() {
        // Same restart check as MainActivity: a null APP_NAME or APP_VERSION launches the stored
        // package's HomeActivity in a cleared task before the normal restart.
        if (ReportDelegate.APP_NAME == null || ReportDelegate.APP_VERSION == null) {
            Intent i = null;
            try {
                i = new Intent(this, Class.forName(MyPrefs.getString(this, Constants.PACKAGE,"") + ".HomeActivity"));
            } catch (ClassNotFoundException e) {
                System.exit(0);
                e.printStackTrace();
            }
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }
        super.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mRecyclerView != null) {
            // Detaching and reattaching the adapter makes RecyclerView drop and rebind every
            // visible row before the refetch replaces the data.
            mRecyclerView.setAdapter(null);
            mRecyclerView.setAdapter(mReportsAdapter);
        }
        callFetchReportsApi();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending requests, so their callbacks never update the views of this
        // destroyed activity.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
