/*
 * Shows one doctor's profile screen, filled from data a presenter fetches by the doctor's phone
 * number. onCreate reads the phone number and hospital name from the launching intent, finds the
 * views and starts the load; the presenter then calls back through the DoctorProfileView methods
 * on the main thread. showDoctorProfile fills each text view, falling back to "--" for empty
 * values, while showError shows toasts and closes the screen. The fee rows appear only when the
 * intent carries a "Video" extra. onStop disposes a running load and onRestart starts it again if
 * it never finished.
 */
package com.welronor.telrerio.doctor_department.doctorProfileActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import timber.log.Timber;

public class DoctorProfileActivity extends AppCompatActivity implements DoctorProfileView {


    private TextView textViewDocName;
    private TextView textViewSpecialization;
    private TextView textViewFeesTitle;

    private TextView textViewLocation;
    private TextView textViewDocHospital;
    private TextView textViewTimings;
    private TextView textViewLicenseNo;
    private TextView textViewFees;
    private TextView textViewAbout;
    private ProgressBar progressBar;
    private CircleImageView profileimage;
    /**
     * Created in init and needed by onCreate's load, by onStop and by onRestart, so init must run
     * before any of them touch it.
     */
    private DoctorProfilePresenter profilePresenter;
    /**
     * Comes straight from the intent and may be null; showDoctorProfile turns null into "" before
     * showing it.
     */
    private String hospitalName;
    /**
     * Set in init and used as the dialog host in showInternetError.
     */
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_profilee);
        String phone = getIntent().getStringExtra("DOCTOR_NO");
        hospitalName = getIntent().getStringExtra("HOSPITAL_NAME");
        Timber.d("onCreate: Doctor number is %s", phone);
        // init must come before loadDoctorProfile because it creates the presenter, and
        // attachViews must too, because loadDoctorProfile calls showProgress at once and that
        // needs progressBar.
        init();
        attachViews();
        profilePresenter.loadDoctorProfile(phone);

        // Only the presence of the "Video" extra matters, not its value; the fee text is still set
        // in showDoctorProfile either way.
        if (getIntent() != null && getIntent().hasExtra("Video")) {
            textViewFees.setVisibility(View.VISIBLE);
            textViewFeesTitle.setVisibility(View.VISIBLE);
        } else {
            textViewFees.setVisibility(View.GONE);
            textViewFeesTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the toolbar title, makes the back button close the screen and creates the presenter
     * bound to this view.
     */
    private void init() {
        mActivity = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Doctor details");
        ImageView backBtn = (ImageView) findViewById(R.id.back_btn);

        backBtn.setOnClickListener(v -> {
            finish();
        });
        profilePresenter = new DoctorProfilePresenter(this);
    }

    private void attachViews() {
        textViewDocName = (TextView) findViewById(R.id.textViewDoctorName);
        textViewSpecialization = (TextView) findViewById(R.id.textViewDocSpecialization);
        textViewLocation = (TextView) findViewById(R.id.textViewLocation);
        textViewDocHospital = (TextView) findViewById(R.id.textViewDocHospital);
        textViewTimings = (TextView) findViewById(R.id.textViewTimings);
        textViewLicenseNo = (TextView) findViewById(R.id.textViewLicenseNo);
        // textView62 is the label shown above the fee value and is hidden together with it.
        textViewFeesTitle = (TextView) findViewById(R.id.textView62);
        textViewFees = (TextView) findViewById(R.id.textViewFees);
        textViewAbout = (TextView) findViewById(R.id.textViewAbout);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        profileimage = (CircleImageView) findViewById(R.id.profileimage);
    }

    @Override
    public void showDoctorProfile(Data docData) {

        try {

            textViewDocName.setText(docData.getSalutation() + " " + docData.getName());
            if (hospitalName == null) {
                hospitalName = "";
            }

            // A null or empty image value hides the photo instead of loading it.
            if(docData.getImage()!=null && !docData.getImage().isEmpty()) {
                Glide.with(this)
                        .load(docData.getImage())
                        .into(profileimage);

                profileimage.setVisibility(View.VISIBLE);
            }
            else {
                profileimage.setVisibility(View.GONE);
            }

            textViewDocHospital.setText(hospitalName.isEmpty() ? "--" : hospitalName);

            // Default format is "address, city, state", for example "12 Main St, Pune,
            // Maharashtra"; in Bahrain it becomes "area, city".
            String address = docData.getAddress() + ", " + docData.getCity() + ", " + docData.getState();
            if (HelperFunctions.isBahrain()) {
                address = docData.getArea() + ", " + docData.getCity();
            }

            // The "--" fallback looks at address, city and state in both formats, so it only
            // applies when all three are empty.
            if (docData.getAddress().isEmpty() && docData.getCity().isEmpty() && docData.getState().isEmpty()) {
                textViewLocation.setText("--");
            } else {
                textViewLocation.setText(address);
            }

            // For each day the list must hold at least one entry of the form "start-end"; only its
            // first entry is shown, split on "-" and converted to 12-hour form.
            AvailableTimings timing = docData.getAvailableTimings();
            String timings = "";

            if (timing.getSunday() != null) {
                String startTime = timing.getSunday().get(0).split("-")[0];
                String endTime = timing.getSunday().get(0).split("-")[1];

                startTime = HelperFunctions.convert24Hourto12Hour(startTime);
                endTime = HelperFunctions.convert24Hourto12Hour(endTime);

                // Days are added Sunday through Saturday, one line each, for example "start-end
                // (Sunday)" followed by a newline.
                timings = timings + startTime + "-" + endTime + " (Sunday)" + "\n";
            }

            if (timing.getMonday() != null) {
                String startTime = timing.getMonday().get(0).split("-")[0];
                String endTime = timing.getMonday().get(0).split("-")[1];

                startTime = HelperFunctions.convert24Hourto12Hour(startTime);
                endTime = HelperFunctions.convert24Hourto12Hour(endTime);

                timings = timings + startTime + "-" + endTime + " (Monday)" + "\n";
            }

            if (timing.getTuesday() != null) {
                String startTime = timing.getTuesday().get(0).split("-")[0];
                String endTime = timing.getTuesday().get(0).split("-")[1];

                startTime = HelperFunctions.convert24Hourto12Hour(startTime);
                endTime = HelperFunctions.convert24Hourto12Hour(endTime);

                timings = timings + startTime + "-" + endTime + " (Tuesday)" + "\n";
            }

            if (timing.getWednesday() != null) {
                String startTime = timing.getWednesday().get(0).split("-")[0];
                String endTime = timing.getWednesday().get(0).split("-")[1];

                startTime = HelperFunctions.convert24Hourto12Hour(startTime);
                endTime = HelperFunctions.convert24Hourto12Hour(endTime);

                timings = timings + startTime + "-" + endTime + " (Wednesday)" + "\n";
            }

            if (timing.getThursday() != null) {
                String startTime = timing.getThursday().get(0).split("-")[0];
                String endTime = timing.getThursday().get(0).split("-")[1];

                startTime = HelperFunctions.convert24Hourto12Hour(startTime);
                endTime = HelperFunctions.convert24Hourto12Hour(endTime);

                timings = timings + startTime + "-" + endTime + " (Thursday)" + "\n";
            }

            if (timing.getFriday() != null) {
                String startTime = timing.getFriday().get(0).split("-")[0];
                String endTime = timing.getFriday().get(0).split("-")[1];

                startTime = HelperFunctions.convert24Hourto12Hour(startTime);
                endTime = HelperFunctions.convert24Hourto12Hour(endTime);

                timings = timings + startTime + "-" + endTime + " (Friday)" + "\n";
            }

            if (timing.getSaturday() != null) {
                String startTime = timing.getSaturday().get(0).split("-")[0];
                String endTime = timing.getSaturday().get(0).split("-")[1];

                startTime = HelperFunctions.convert24Hourto12Hour(startTime);
                endTime = HelperFunctions.convert24Hourto12Hour(endTime);

                timings = timings + startTime + "-" + endTime + " (Saturday)" + "\n";
            }

            // timings is empty only when every day list is null, and then the view shows "--".
            if (timings.isEmpty()) {
                textViewTimings.setText("--");
            } else {
                // trim drops the newline left after the last day's line.
                timings = timings.trim();
                textViewTimings.setText(timings);
            }

            // An empty licence number or specialization shows "--"; a null one throws and ends
            // filling through the catch below.
            if (docData.getLicenseNo().isEmpty()) {
                textViewLicenseNo.setText("--");
            } else {
                textViewLicenseNo.setText(docData.getLicenseNo());
            }

            if (docData.getSpecialization().isEmpty()) {
                textViewSpecialization.setText("--");
            } else {
                textViewSpecialization.setText(docData.getSpecialization());
            }

            // The currency mark is put directly before the fee with no space, so a fee of 5 shows
            // as "BD5" in Bahrain.
            textViewFees.setText((HelperFunctions.isBahrain() ? "BD" : "₹") + docData.getFee());
            // The about text alone is null-checked, so null or empty both show "--".
            if (docData.getAboutDoctor() != null && !docData.getAboutDoctor().isEmpty()) {
                textViewAbout.setText(docData.getAboutDoctor());
            } else {
                textViewAbout.setText("--");
            }

        } catch (NullPointerException e) {
            // Only null-pointer failures are caught here, and views already filled keep their new
            // values.
            e.printStackTrace();
        }

    }


    @Override
    public void showInternetError() {
        // Unlike showError, this leaves the screen open behind the dialog.
        HelperFunctions.displayDialog(mActivity, getString(R.string.error_no_internet));
    }

    @Override
    public void showError(Throwable throwable) {
        // The presenter passes null when the response was null or its result was not "SUCCESS", so
        // there is nothing to log then.
        if (throwable != null) {
            Timber.e(throwable, "showError:");
            throwable.printStackTrace();
        }

        // Toast failures are swallowed so that finish below always runs.
        try {
            Toasty.error(MyApplication.getContext(), getString(R.string.SomethingWentWrong)).show();
            Toasty.info(MyApplication.getContext(), "Doctor profile not found").show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every showError call closes the screen, whether or not the toasts showed.
        finish();
    }

    @Override
    public void showProgress() {
        // onRestart reads this visibility to tell whether a load was left unfinished.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, and anything other than VISIBLE tells
        // onRestart the load has ended.
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * A load still running here is disposed, and onRestart starts it again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // The presenter's disposable exists here because onCreate always starts a load first.
        profilePresenter.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The progress bar is still shown only when onStop disposed the load before its result.
        if (progressBar.getVisibility() == View.VISIBLE) {
            // Reloads with the same phone number extra that onCreate used.
            profilePresenter.loadDoctorProfile(getIntent().getStringExtra("DOCTOR_NO"));
        }
    }
}
