/*
 * Lists the user's video call history from a view model and turns row actions into screens:
 * reschedule, cancel after a confirm dialog, book again, and pay. The new-video-call card first
 * needs camera, audio and both location permissions. Missing ones are requested with code 11. Once
 * all are granted, either in the permission result or after a return from app settings, the flow
 * hands off to XmppChatDelegate's doctor list. NetworkStatus callbacks switch the main and
 * load-more progress bars and the empty text. onCreate's order matters: views and the adapter must
 * exist before listeners are attached and callApi runs.
 */
package com.welronor.telrerio.chat.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.XmppChatDelegate;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.network.NetworkStatus;
import com.welronor.telrerio.utils.Status;

import es.dmoral.toasty.Toasty;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class VideoCallHistoryActivity extends AppCompatActivity implements NetworkStatus {

    private static final String TAG = "VideoCallHistoryActivit";

    private Activity mActivity;
    private VideoCallHistoryViewModel mViewModel;
    private VideoCallHistoryAdapter mAdapter;
    private ProgressBar mProgressBar, loadMoreItemsProgressBar;
    private RecyclerView mRecyclerView;
    private CardView mRequestNewVideoCallBtn;
    private TextView tvEmpty;
    private SwipeRefreshLayout mRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call_history);
        init();
        setupToolbar();
        attachViews();
        configRecyclerView();
        attachListeners();
        callApi();
    }

    private void init() {

        this.mActivity = this;
        MyPrefs.getString(this, "phone_id", "");


        // The ViewModelProvider scopes the view model to this activity, so the same instance
        // survives configuration changes. ViewModelFactory receives the activity to build it.
        this.mViewModel = new ViewModelProvider(this,
                new ViewModelFactory(this))
                .get(VideoCallHistoryViewModel.class);

    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Your Video Call History");
        ImageView toolbarBack = findViewById(R.id.back_btn);
        toolbarBack.setOnClickListener(view -> finish());
    }

    private void attachViews() {

        this.mProgressBar = findViewById(R.id.progressBar);
        this.mRecyclerView = findViewById(R.id.recyclerView);
        this.mRequestNewVideoCallBtn = findViewById(R.id.card_new_videocall);
        this.tvEmpty = findViewById(R.id.tv_empty);
        this.mRefresh = findViewById(R.id.swipeRefresh);
        this.loadMoreItemsProgressBar = findViewById(R.id.load_more_progressbar);
    }

    private void configRecyclerView() {


        LinearLayoutManager layoutManager =
                new LinearLayoutManager(mActivity);

        mRecyclerView.setLayoutManager(layoutManager);
        // Adds a gap between rows sized from the spacing_16 dimension, converted to pixels.
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.spacing_16)));
        // Tells RecyclerView that adapter content changes do not resize the list view itself, so
        // it can skip a full relayout.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Created here because attachListeners and callApi both use mAdapter after this step.
        mAdapter = new VideoCallHistoryAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void attachListeners() {

        mRequestNewVideoCallBtn.setOnClickListener(view -> {
            checkPermission();
        });

        // The swipe spinner is cleared at once; progress during the reload is left to the
        // NetworkStatus callbacks.
        mRefresh.setOnRefreshListener(() -> {
            mRefresh.setRefreshing(false);
            callApi();
        });

        mAdapter.setOnListAttachListener(new VideoCallHistoryAdapter.OnListAttachListener() {
            @Override
            public void onReschedule(VideoCallHistoryItem item) {
                Intent intent = new Intent(VideoCallHistoryActivity.this,RescheduleActivity.class);
                intent.putExtra("DOCTOR_NAME", item.getDoctorName());
                intent.putExtra("DOCTOR_NO", item.getDoctorNumber());
                intent.putExtra("APPOINTMENT_ID", item.getAppointmentId());
                intent.putExtra("APPOINTMENT_DATE", item.getCallDate());
                intent.putExtra("FEES", item.getFees());
                intent.putExtra("recurring_fees",String.valueOf(item.getRecurringFee()));
                intent.putExtra("DOCTOR_SPECIALISATION", item.getSpecialization());
                // is_new is the inverse of the follow-up flag, so a follow-up patient is sent as
                // not new.
                intent.putExtra("is_new", !item.isPatientFolllowUp());
                // An empty duration becomes 0 and "7" becomes 7. Any other non-numeric text throws
                // NumberFormatException.
                intent.putExtra("follow_up_duration", Integer.parseInt(item.getFollowUpDuration().isEmpty()?"0":item.getFollowUpDuration()));
                intent.putExtra("Reschedule",true);
                startActivity(intent);
            }

            @Override
            public void onCancel(VideoCallHistoryItem item) {
                View view = getLayoutInflater().
                        inflate(R.layout.custom_dialog_title, null);
                // callDate is split as year-month-day. The month text "03" parses to 3 and selects
                // index 2 of getMonths, the third month's name in the default locale.
                String s [] = item.getCallDate().split("-");
                String date = s[2];
                String month = s[1];
                String year = s[0];
                DateFormatSymbols dfs = new DateFormatSymbols();
                String arrayList[] = dfs.getMonths();

                String s1 = date + " " + arrayList[Integer.parseInt(month) - 1]
                        + ", " + year;


                // Builds the same hh:mm start time as TimeSlotsAdapter: the part before '-' gets a
                // colon after two digits and is then converted to 12-hour form.
                String ts = item.getTimeSlot().split("-")[0];
                ts = ts.charAt(0) + "" + ts.charAt(1) + ":" + ts.charAt(2) + ts.charAt(3);
                ts = HelperFunctions.convert24Hourto12Hour(ts);


                String text = "Are you sure want to cancel appointment with Dr "
                        + item.getDoctorName() + " scheduled at " + ts + " on " + s1 + " ?";
                ((TextView)view.findViewById(R.id.title)).setText(text);
                new AlertDialog.Builder(mActivity)
                        .setTitle("Cancel Appointment?")
                        .setView(view)
                        .setNegativeButton("No",
                                (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                })
                        .setPositiveButton("Yes",
                                (dialogInterface, i) -> {
                                    // Each Yes tap starts a cancel request and observes its result
                                    // for this activity's lifecycle. Success reloads the history.
                                    // Any other status shows the server message, or a generic one
                                    // when it is null.
                                    mViewModel.cancelAppointment(item.getAppointmentId())
                                            .observe(VideoCallHistoryActivity.this, resource -> {
                                                if (resource.getStatus() == Status.SUCCESS) {
                                                    callApi();
                                                } else {
                                                    Toasty.error(VideoCallHistoryActivity.this,
                                                            resource.getMessage() == null ?
                                                                    "Something went wrong" :
                                                                    resource.getMessage())
                                                            .show();
                                                }
                                            });
                                })
                        .create()
                        .show();
            }

            @Override
            public void bookAgain(VideoCallHistoryItem item) {
                // Starts booking with the same doctor and fee data. The BOOK_VIDEO_CALL flag tells
                // CalendarActivity this is a video call booking.
                Intent intent = new Intent(mActivity, CalendarActivity.class);
                intent.putExtra("DOCTOR_NO", item.getDoctorNumber());
                intent.putExtra("DOCTOR_NAME", item.getDoctorName());
                intent.putExtra("FEES", item.getFees());
                intent.putExtra("recurring_fees",String.valueOf(item.getRecurringFee()));
                intent.putExtra("DOCTOR_SPECIALISATION", item.getSpecialization());
                intent.putExtra("follow_up_duration", Integer.parseInt(item.getFollowUpDuration().isEmpty()?"0":item.getFollowUpDuration()));
                intent.putExtra("BOOK_VIDEO_CALL", true);
                startActivity(intent);
            }

            @Override
            public void onPaymentClick(VideoCallHistoryItem item) {
                // The appointment id goes in under both APPOINTMENT and APPOINTMENT_ID. The doctor
                // keys here use spaces, unlike the underscore keys used for reschedule, so the
                // receiver must read these exact strings.
                Intent intent = new Intent(VideoCallHistoryActivity.this, VideoCallPayment.class);
                intent.putExtra("APPOINTMENT",item.getAppointmentId());
                intent.putExtra("IS_LINK_REQUESTED",true);
                intent.putExtra("DOCTOR NAME",item.getDoctorName());
                intent.putExtra("DOCTOR NO",item.getDoctorNumber());
                intent.putExtra("APPOINTMENT_ID", item.getAppointmentId());
                intent.putExtra("TIME", item.getTimeSlot());
                intent.putExtra("DATE", item.getCallDate());
                startActivity(intent);
            }
        });
    }

    private void callApi() {
        // Observes the view model's list for this activity's lifecycle and passes each emitted
        // list to the adapter.
        mViewModel.getLiveData().observe(this, list -> {
            Log.d(TAG, "callApi: Size " + list.size());
            mAdapter.submitList(list);
        });
    }

    //=========================PERMISSIONS CODE========================//

    void checkPermissionsFromMarshMallow() {

        // Checks the four permissions in a fixed order and requests only those not yet granted,
        // all in one request with code 11. If all four are already granted, no request is made and
        // nothing else follows.
        int i = 0;
        String arrPermissions[] = {Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        List<String> arrListPermissionsReqd = new ArrayList<>();

        while (i < arrPermissions.length) {
            if (ContextCompat.checkSelfPermission(mActivity, arrPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                arrListPermissionsReqd.add(arrPermissions[i]);
            }
            i++;
        }

        if (!arrListPermissionsReqd.isEmpty()) {
            ActivityCompat.requestPermissions(mActivity,
                    arrListPermissionsReqd.toArray(new String[0]),
                    11);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // grantResults follows the order of the permissions actually requested, which may be only
        // a subset of the four, so index 0 is not always the camera. The checks walk indices in
        // order. When every present result is granted, the doctor list opens; for example, two
        // missing permissions both granted reach the length > 2 check and open it. The first
        // denied index shows the settings dialog only if the system still offers a rationale. An
        // empty grantResults does nothing.
        if (requestCode == 11) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults.length > 1) {
                        if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            if (grantResults.length > 2) {
                                if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                                    if (grantResults.length > 3) {
                                        if (grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                                            startCalendarActivity();
                                        } else {
                                            // Below Marshmallow no rationale is available, so the
                                            // dialog is skipped.
                                            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? shouldShowRequestPermissionRationale(permissions[3]) : false)) {
                                                showRequestDialog(requestCode);
                                            }
                                        }
                                    } else {
                                        startCalendarActivity();
                                    }
                                } else {
                                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? shouldShowRequestPermissionRationale(permissions[2]) : false)) {
                                        showRequestDialog(requestCode);
                                    }
                                }
                            } else {
                                startCalendarActivity();
                            }
                        } else {
                            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? shouldShowRequestPermissionRationale(permissions[1]) : false)) {
                                showRequestDialog(requestCode);
                            }
                        }
                    } else {
                        startCalendarActivity();
                    }
                } else {
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? shouldShowRequestPermissionRationale(permissions[0]) : false)) {
                        showRequestDialog(requestCode);
                    }
                }
            }
        }
    }

    private void showRequestDialog(int requestCode) {
        // From Lollipop on, the dialog uses the device default light min-width theme; older
        // versions use the default builder theme.
        AlertDialog.Builder builder =
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP ?
                        new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth) :
                        new AlertDialog.Builder(this);

        builder.setTitle("Camera, Location & Audio Recording Permission Required")
                .setMessage("We require permission camera, location " +
                        " and audio recording permissions for a video call. Please grant these permissions from app settings ")
                .setNeutralButton(android.R.string.ok,
                        (dialog, which) -> {
                            dialog.dismiss();
                            // Opens this app's details screen in system settings so the user can
                            // grant permissions by hand.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package",
                                            getPackageName(),
                                            null));
                            // Reuses the same request code so onActivityResult can tell this
                            // return apart and recheck all four permissions.
                            startActivityForResult(intent, requestCode);
                        })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return with code 11 continues to the call flow once all four permissions are granted.
        if (requestCode == 11
                && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startCalendarActivity();
        }
    }

    //    ===========  Video Call code=============//

    private void checkPermission() {
        // PackageManager.checkPermission returns PERMISSION_GRANTED, which is 0, so the checks
        // below compare each result with 0.
        int i = getPackageManager().checkPermission("android.permission.CAMERA", mActivity.getPackageName());
        int i1 = getPackageManager().checkPermission("android.permission.RECORD_AUDIO", mActivity.getPackageName());


        int coarse = getPackageManager()
                .checkPermission("android.permission.ACCESS_COARSE_LOCATION",
                        mActivity.getPackageName());
        int fine = getPackageManager()
                .checkPermission("android.permission.ACCESS_FINE_LOCATION",
                        mActivity.getPackageName());
        // Only when all four are granted does the flow skip the runtime request.
        if (i == 0 && i1 == 0 && coarse == 0 && fine == 0) {
            // All permissions granted
            startCalendarActivity();
        } else {
            //Permission are not granted so request the permission
            checkPermissionsFromMarshMallow();

        }
    }

    private void startCalendarActivity() {
        // Reached from three places: the card click, a fully granted permission result, and a
        // return from settings with everything granted.
        XmppChatDelegate
                .getInstance(XmppChatDelegate.APP_NAME, XmppChatDelegate.VERSION_CODE)
                .openDoctorListActivity(mActivity);
    }

    @Override
    public void onError(Throwable e) {
        Log.d(TAG, "onError: " + e.getMessage());
        // Shows the error's message, or a generic text when it has none, then hides both progress
        // bars so neither stays spinning after a failure.
        Toasty.error(this, e.getMessage() == null ? "Something went wrong" : e.getMessage(), Toast.LENGTH_LONG)
                .show();
        mProgressBar.setVisibility(View.GONE);
        loadMoreItemsProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingStart() {
        Log.d(TAG, "onLoadingStart: ");
        // Posted to the UI thread so callers on any thread can report loading. The isShown check
        // returns early when the load-more bar is already on screen.
        runOnUiThread(() -> {
            if (loadMoreItemsProgressBar.isShown()) return;
            loadMoreItemsProgressBar.setVisibility(View.VISIBLE);
        });

    }

    @Override
    public void onLoadingStop() {
        Log.d(TAG, "onLoadingStop: ");
        runOnUiThread(() -> {
            // Hides the bar only when it is currently shown.
            if (loadMoreItemsProgressBar.isShown()) {
                loadMoreItemsProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onMainLoadingStart() {
        Log.d(TAG, "onMainLoadingStart: ");
        runOnUiThread(() -> {
            // Clears the empty-state text first, so a new main load never shows it together with
            // the spinner.
            removeNothingToShow();
            if (mProgressBar.isShown()) return;
            mProgressBar.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onMainLoadingStop() {
        Log.d(TAG, "onMainLoadingStop: ");
        // Unlike the other loading callbacks, this changes the view directly on the calling
        // thread.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void nothingToShow() {
        Log.d(TAG, "nothingToShow: ");
        // Shown until onMainLoadingStart or removeNothingToShow hides it.
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeNothingToShow() {
        Log.d(TAG, "removeNothingToShow: ");
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        // Asks the adapter to dismiss its window before the activity stops. The null check covers
        // an onStop that comes before the adapter is built.
        if (mAdapter != null) mAdapter.dismissWindow();
        super.onStop();
    }

}
