/*
 * Shows a review screen for an OPD booking assembled from intent extras, then books it through
 * AppointmentReviewPresenter once the user confirms in a dialog. The patient name comes from
 * preferences, and the date and time extras are combined into one timestamp for display.
 * Reschedules go through the presenter's cancel-then-book path using the appointment id extra, and
 * new bookings go straight to booking. The presenter calls back to show or hide progress, open
 * UploadDocumentActivity on success, or report an error. The presenter's subscriptions are
 * disposed in onDestroy.
 */
package com.welronor.telrerio.appointment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.appointment_upload_document.UploadDocumentActivity;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import es.dmoral.toasty.Toasty;

import java.util.Calendar;

import timber.log.Timber;

public class AppointmentReviewActivity extends AppCompatActivity implements AppointmentReviewViewContract, View.OnClickListener {


    private TextView tvPatientName, tv_date, tv_doctor_name, tvDoctorSpecialization;
    private AppointmentReviewPresenter mPresenter;

    /**
     * getStringExtra replaces these defaults with null when an extra is absent. The DATE, TIME and
     * DOCTOR_NAME extras must therefore be present, because setData dereferences them.
     */
    private String mDate = "";
    private String mTime = "";
    private String mDepartmentUsername = "";
    private String mDoctorSpecialization = "";
    private String mClinicID = "";
    private String mDoctorNumber = "";
    private String mDoctorName = "";
    private String hospital = "";
    private String followUpId;
    private ProgressBar progressBar;
    private boolean isReschedule;
    private String apptId;
    private boolean isFollowUp= false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointments_review);

        setupToolbar();

        progressBar = findViewById(R.id.progressBar);
        tv_date = findViewById(R.id.tv_date);
        tv_doctor_name = findViewById(R.id.doctor_name);
        tvDoctorSpecialization = findViewById(R.id.tv_doctor_speciality);
        tvPatientName = findViewById(R.id.patient_name);
        MaterialButton confirmButton = findViewById(R.id.confirm_button);

        if (getIntent() != null) {

            mDate = getIntent().getStringExtra("DATE");
            mTime = getIntent().getStringExtra("TIME");
            mClinicID = getIntent().getStringExtra("CLINIC_ID");
            mDoctorNumber = getIntent().getStringExtra("DOCTOR_NO");
            mDoctorName = getIntent().getStringExtra("DOCTOR_NAME");
            mDoctorSpecialization = getIntent().getStringExtra("DOCTOR_SPECIALISATION");
            mDepartmentUsername = getIntent().getStringExtra("DEPARTMENT");
            hospital = getIntent().getStringExtra("HOSPITAL_NAME");
            isReschedule = getIntent().getBooleanExtra("Reschedule", false);
            apptId = getIntent().getStringExtra("APPOINTMENT_ID");
            isFollowUp = getIntent().getBooleanExtra("is_follow_up", false);
            followUpId = getIntent().getStringExtra("follow_up_id");
        }

        confirmButton.setOnClickListener(this);

        mPresenter = new AppointmentReviewPresenter(this);

        setData();

    }

    /**
     * This runs once from onCreate. Through getTimeInMillis it also rewrites mTime into "HH:mm"
     * form, so the booking call and the next screen both receive the colon form.
     */
    void setData() {

        // When neither name preference is set, the result is a single space.
        String patientName = MyPrefs.getString(AppointmentReviewActivity.this, "pref_first_name", "") + " "
                + MyPrefs.getString(AppointmentReviewActivity.this, "pref_last_class","");

        tvPatientName.setText(patientName);
        tv_date.setText(HelperFunctions.convertLongToDate(getTimeInMillis(), 18));
        tvDoctorSpecialization.setText(mDoctorSpecialization);

        // The "Dr. " prefix is added only when the name does not already begin with a "Dr" title,
        // ignoring case.
        if (mDoctorName.toLowerCase().matches("^dr(\\.|\\s).*")) {
            tv_doctor_name.setText(mDoctorName);
        } else {
            tv_doctor_name.setText("Dr. " + mDoctorName);
        }

    }

    private void setupToolbar() {

        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        TextView textView = findViewById(R.id.toolbar_title);
        textView.setText("Review your OPD Booking");
        ImageView back = findViewById(R.id.back_btn);
        back.setOnClickListener(view -> finish());

    }

    /**
     * mDate must be day/month/year separated by "/", and mTime either "HH:mm" or four digits with
     * no colon. Seconds and milliseconds keep the current clock values from Calendar.getInstance.
     */
    private long getTimeInMillis() {

        Calendar calendar = Calendar.getInstance();

        // A colon-less time such as "0930" becomes "09:30", and the field itself is updated. A
        // time shorter than two characters would throw here.
        if (!mTime.contains(":"))
            mTime = mTime.substring(0, 2) + ":" + mTime.substring(2);

        String[] time = mTime.split(":");
        String[] date = mDate.split("/");

        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[0]));
        // Calendar months are zero-based, so the one-based month from the string is reduced by
        // one, for example "05" becomes 4.
        calendar.set(Calendar.MONTH, Integer.parseInt(date[1]) - 1);
        calendar.set(Calendar.YEAR, Integer.parseInt(date[2]));

        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(time[1]));

        return calendar.getTimeInMillis();

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.confirm_button) {

            showConfirmationDialog();

        }

    }

    private void showConfirmationDialog() {

        View view = getLayoutInflater().inflate(R.layout.layout_confirmation_dialog, null);

        new MaterialAlertDialogBuilder(this)
                .setTitle("Confirm Appointment")
                .setView(view)
                .setPositiveButton("Yes", (dialog, which) -> {

                    // The date is parsed with style 2 and reformatted with style 4 to produce the
                    // form sent in the booking request.
                    String convertedDate = HelperFunctions.convertLongToDate(HelperFunctions.convertDateStringTolong(mDate, 2), 4);
                    String phoneId = MyPrefs.getString(AppointmentReviewActivity.this, "phone_id","");

                    String patientName = MyPrefs.getString(AppointmentReviewActivity.this, "pref_first_name","") + " " +
                            MyPrefs.getString(AppointmentReviewActivity.this, "pref_last_class","");

                    // A reschedule passes apptId so the presenter cancels the old appointment
                    // before booking the new slot.
                    if(isReschedule){
                        mPresenter.cancelAndBook(phoneId, patientName, mDoctorNumber, convertedDate, mTime,
                                mDepartmentUsername, mClinicID, hospital,isFollowUp,followUpId,apptId);
                    }else{
                        mPresenter.onBookAppointmentClicked(phoneId, patientName, mDoctorNumber,
                                convertedDate,mTime, mDepartmentUsername, mClinicID,hospital,isFollowUp,followUpId);
                    }
                })
                .setNegativeButton("No", (dialog, which) -> {
                    dialog.dismiss();
                }).create().show();


    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void moveToActivity() {

        Intent intent = new Intent(AppointmentReviewActivity.this, UploadDocumentActivity.class);
        intent.putExtra("DATE", mDate);
        intent.putExtra("TIME", mTime);
        intent.putExtra("DOCTOR_NAME",mDoctorName);
        // The target screen receives a fixed marker string under "call_from_opd". finish() removes
        // this review screen from the back stack.
        intent.putExtra("call_from_opd","Calling From OPD");
        startActivity(intent);
        finish();

    }

    @Override
    public void showError(String errorMessage) {
        // finish() only schedules closing, so execution continues and the generic message is still
        // shown by the toast below.
        if (errorMessage == null){
            errorMessage = getString(R.string.SomethingWentWrong);
            finish();
        }

        // Any message containing "Server" gets a dialog with a Call button instead of a toast, and
        // the return skips the toast.
        if (errorMessage.contains("Server")){

            String failedMessage = getString(R.string.failed_book_error_message);


            new MaterialAlertDialogBuilder(this)
                    .setTitle("Booking Failed")
                    .setMessage(failedMessage)
                    .setNeutralButton("Ok", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("Call", (dialog, which) -> {

                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + "+915550100000"));
                        startActivity(intent);

                    }).create().show();

            return;
        }

        // The toast is shown only while the activity is alive, because a callback can arrive after
        // it has been torn down.
        if (!isDestroyed())
            Toasty.error(this, errorMessage).show();

    }

    @Override
    public void onDestroy() {
        Timber.i("onDestroy Called");
        super.onDestroy();
        // Disposing here keeps network callbacks from reaching this view after it is destroyed.
        mPresenter.onStop();
    }

}
