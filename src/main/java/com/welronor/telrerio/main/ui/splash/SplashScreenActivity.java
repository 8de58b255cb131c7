/*
 * Shows a splash image, reads a launch tag from the notification extra "for" or from a link, and
 * after three seconds sends a registered user to a module screen or home, and anyone else to
 * login. onCreate applies the theme, loads the image, starts tracking, then calls
 * handleFirebaseNotification, which builds splashRunnable and posts it on splashHandler; onDestroy
 * removes it again. partner_name is state shared between these steps: a Telrerio link sets it, it
 * selects the QR appointment list, and it is handed to login. Both appointment launchers build the
 * same chain of callbacks, from the appointment list to the doctor list to a booking.
 */
package com.welronor.telrerio.main.ui.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.AppointmentDelegate;
import com.welronor.telrerio.appointment.AppointmentsListCallback;
import com.welronor.telrerio.broadcast.BroadcastDelegate;
import com.welronor.telrerio.chat.MessagesSyncService;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsCallback;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.main.ui.home.HomeActivity;
import com.welronor.telrerio.main.utils.GoogleUtils;
import com.welronor.telrerio.main.utils.UiUtils;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;
import com.welronor.telrerio.user.UserDelegate;
import com.welronor.telrerio.user.UserModuleCallback;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Holds this activity so the lambda and the anonymous callbacks can pass it to the modules.
     */
    Activity activity;
    /**
     * Set from the third path segment of a Telrerio link and left null otherwise, including for
     * launches from a plain notification.
     */
    String partner_name;
    /**
     * Created while the activity is built on the main thread, so the runnable posted here also
     * runs on the main thread.
     */
    private final Handler splashHandler = new Handler();
    /**
     * Built in handleFirebaseNotification and kept so onDestroy can cancel it if the activity dies
     * within the delay.
     */
    private Runnable splashRunnable;
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Night mode and theme are set before super.onCreate and setContentView, so the layout is
        // inflated with the light AppTheme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        activity = this;

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        ImageView imageView = findViewById(R.id.splash_img);
        // The view has not been measured yet in onCreate, so the decode size comes from the width
        // and height declared in its layout parameters.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        RequestOptions requestOptions = new RequestOptions().override(layoutParams.width, layoutParams.height);
        Glide.with(activity).load(this.getResources().getDrawable(R.drawable.ic_splash_background)).apply(requestOptions).centerCrop().into(imageView);

        // Null unless the activity was opened through a link.
        Uri data = getIntent().getData();
        GoogleUtils.initiateTracker(activity);
        // Only posts the delayed routing, so setAppConfig below has already run by the time the
        // routing starts any module.
        handleFirebaseNotification(data);

        setAppConfig();
        setXmppIPAddress();
    }

    @Override
    protected void onDestroy() {
        // Without this, a splash closed within the three seconds would still start the next screen
        // and call finish on a destroyed activity.
        splashHandler.removeCallbacks(splashRunnable);
        super.onDestroy();
    }

    /**
     * Works out the routing tag. It starts from the notification extra "for", and a link whose
     * third path segment is "Telrerio" replaces it with "appointment_booking".
     */
    void handleFirebaseNotification(Uri data){
        // Stays null when there are no extras or no "for" key, unless a Telrerio link sets it
        // below; a registered user with a null tag goes straight home.
        String firebaseNotificationTag = null;
        if (getIntent().getExtras() != null) {
             firebaseNotificationTag = getIntent().getExtras().getString("for");
        }

        // More than three parts are needed for index 3 to exist, so a path like "/a/b" splits into
        // three parts and is ignored.
        if(data!=null&&data.getEncodedPath()!=null&&data.getEncodedPath().split("/").length>3) {
            // The encoded path starts with "/", so split gives an empty first element. For
            // "/a/b/Telrerio" the result is ["", "a", "b", "Telrerio"] and index 3 is "Telrerio".
            if (data.getEncodedPath().split("/")[3].equalsIgnoreCase("Telrerio")) {
                // Keeps the segment as written, so a link ending in "telrerio" stores that
                // lower-case form, because the match ignores case.
                partner_name=data.getEncodedPath().split("/")[3];
                firebaseNotificationTag = "appointment_booking";
            } else {
                // This branch handles a link for another app: "/a/b/Other" shows "Please use Other
                // app to generate Queue no.", and the tag keeps the notification extra.
                UiUtils.setToasty(Gravity.CENTER_VERTICAL);
                Toasty.error(getApplicationContext(),
                        "Please use " + data.getEncodedPath().split("/")[3] + " app to " +
                                "generate Queue no.", Toast.LENGTH_LONG, true).show();
            }
        }
        // The lambda can only capture effectively final locals, and the tag is reassigned above.
        final String finalFirebaseNotificationTag = firebaseNotificationTag;
        splashRunnable = () -> {
            // Registered users are routed by the tag; anyone else goes to login.
            if (MyPrefs.getBoolean(activity, "pref_registered", false)) {
                if (finalFirebaseNotificationTag != null) {
                    // A tag not listed here, such as an unknown server value, falls to default and
                    // opens home.
                    switch (finalFirebaseNotificationTag) {
                        case "treatment_added":
                            TreatmentModuleDelegate.getInstance("Telrerio", "5.3.6").startTreatmentModule(activity, "");
                            break;
                        // Nothing is started for a chat notification; the finish below just closes
                        // the splash.
                        case "CHAT-NOTIFICATION":
                            break;
                        case "broadcast":
                            BroadcastDelegate.getInstance("Telrerio", "5.3.6").startBroadcastModule(activity);
                            break;
                        case "appointment_booking":
                            // partner_name is set only when a Telrerio link was opened.
                            if(partner_name!=null)
                                launchAppointmentsThroughQR();
                            else
                                launchAppointmentsAndVisits();
                            break;
                        // Cancellations always open the plain list, even when partner_name is set.
                        case "appointment_cancel":
                            launchAppointmentsAndVisits();
                            break;
                        default:
                            startActivity(new Intent(activity, HomeActivity.class));
                            break;
                    }
                } else {
                    startActivity(new Intent(activity, HomeActivity.class));
                }
            } else {
                // Repeats the path check from handleFirebaseNotification so the login prompt
                // appears only for Telrerio links.
                if(data!=null&&data.getEncodedPath()!=null&&data.getEncodedPath().split("/").length>3
                        &&data.getEncodedPath().split("/")[3].equalsIgnoreCase("Telrerio")) {
                         Toasty.error(getApplicationContext(),
                        "Please login first to generate queue number for your appointment",
                        Toast.LENGTH_LONG, true).show();
                }
                // partner_name is null here unless a Telrerio link was opened.
                UserDelegate.getInstance("Telrerio", "5.3.6")
                        .launchLoginActivity(activity, new UserModuleCallback() {
                            @Override
                            public void enqueueXmppService() {
                                // Starts the message sync service when the user module asks for
                                // it.
                                startService(new Intent(activity, MessagesSyncService.class));
                            }

                            @Override
                            public void registerUserForXmpp() {
                            }

                            @Override
                            public void startHomeActivity() {
                                Intent intent = new Intent(activity, HomeActivity.class);
                                startActivity(intent);
                            }
                        },partner_name);
            }
            // Runs after every branch, so Back from the next screen does not return to the splash.
            finish();
        };
        // Routing waits 3000 ms so the splash stays visible; onDestroy cancels it if the activity
        // goes away first.
        splashHandler.postDelayed(splashRunnable, 3000L);
    }
    /**
     * Opens the user's appointment list. Its showDepartmentListing callback opens the doctor list
     * without departments, and choosing a doctor or a clinic there starts a booking;
     * startHomeActivity opens home from the context the module supplies.
     */
    private void launchAppointmentsAndVisits() {
        AppointmentDelegate.getInstance("Telrerio", "5.3.6")
                .showUserAppointmentsList(activity,
                        new AppointmentsListCallback() {
                            @Override
                            public void showDepartmentListing() {
                                DoctorsDepartmentsDelegate.getInstance("Telrerio",
                                        "5.3.6")
                                        .showDoctorsListWithoutDepartments(activity,
                                                new DoctorsDepartmentsCallback() {
                                                    @Override
                                                    public void onDoctorSelected(String doctorId
                                                            , String doctorName, String category,
                                                                                 String dateTime,
                                                                                 String hospitalName, String hospitalId,
                                                                                 String doc_email,
                                                                                 String pic_url,
                                                                                 int noOfFeedbacks,
                                                                                 boolean isEmail) {
                                                        // Same booking method as the clinic path, with an
                                                        // empty string in the position where the clinic call
                                                        // passes the fee.
                                                        AppointmentDelegate.getInstance("Telrerio",
                                                                "5.3.6")
                                                                .initiateBookingForDoctor(activity
                                                                        , doctorId, doctorName,
                                                                        category, "",dateTime, hospitalName, hospitalId);
                                                    }

                                                    @Override
                                                    public void initiateBookingForClinic(
                                                            String clinicId, String clinicName,
                                                            String speciality, String fee,
                                                            String title, String s3container,
                                                            String submenuId) {
                                                        // Gets the delegate through the
                                                        // DoctorsDepartmentsDelegate constants rather than
                                                        // the literals used elsewhere, and passes the clinic
                                                        // values to the doctor booking method in the order
                                                        // they arrive.
                                                        AppointmentDelegate.getInstance
                                                                (DoctorsDepartmentsDelegate.APP_NAME,
                                                                        DoctorsDepartmentsDelegate.VERSION_CODE)
                                                                .initiateBookingForDoctor(activity,
                                                                        clinicId,
                                                                        clinicName, speciality,
                                                                        fee, title,
                                                                        s3container, submenuId);
                                                    }

                                                    @Override
                                                    public void onAuthTokenExpiry(String json) {

                                                    }
                                                });

                            }

                            @Override
                            public void showDoctorProfile(String json) {
                            }


                            @Override
                            public void startHomeActivity(Context context) {
                                // Uses the supplied context, because the splash finishes right
                                // after the list is launched.
                                Intent intent = new Intent(context, HomeActivity.class);
                                context.startActivity(intent);
                            }
                        }, false, true);
    }
    /**
     * Same flow as launchAppointmentsAndVisits but through the QR variant of the list. It is used
     * only when a Telrerio link set partner_name.
     */
    private void launchAppointmentsThroughQR() {
        // Differs from launchAppointmentsAndVisits only in calling the QR list method with a
        // single true flag; the callbacks are the same.
        AppointmentDelegate.getInstance("Telrerio", "5.3.6")
                .showUserAppointmentsListWithQR(activity,
                        new AppointmentsListCallback() {
                            @Override
                            public void showDepartmentListing() {
                                DoctorsDepartmentsDelegate.getInstance("Telrerio",
                                        "5.3.6")
                                        .showDoctorsListWithoutDepartments(activity,
                                                new DoctorsDepartmentsCallback() {
                                                    // Doctor and clinic choices start bookings exactly
                                                    // as in the non-QR flow.
                                                    @Override
                                                    public void onDoctorSelected(String doctorId
                                                            , String doctorName, String category,
                                                                                 String dateTime,
                                                                                 String hospitalName, String hospitalId,
                                                                                 String doc_email,
                                                                                 String pic_url,
                                                                                 int noOfFeedbacks,
                                                                                 boolean isEmail) {
                                                        AppointmentDelegate.getInstance("Telrerio",
                                                                "5.3.6")
                                                                .initiateBookingForDoctor(activity
                                                                        , doctorId, doctorName,
                                                                        category, "",dateTime, hospitalName, hospitalId);
                                                    }

                                                    @Override
                                                    public void initiateBookingForClinic(
                                                            String clinicId, String clinicName,
                                                            String speciality, String fee,
                                                            String title, String s3container,
                                                            String submenuId) {
                                                        AppointmentDelegate.getInstance
                                                                (DoctorsDepartmentsDelegate.APP_NAME,
                                                                        DoctorsDepartmentsDelegate.VERSION_CODE)
                                                                .initiateBookingForDoctor(activity,
                                                                        clinicId,
                                                                        clinicName, speciality,
                                                                        fee, title,
                                                                        s3container, submenuId);
                                                    }

                                                    @Override
                                                    public void onAuthTokenExpiry(String json) {

                                                    }
                                                });

                            }

                            @Override
                            public void showDoctorProfile(String json) {
                            }


                            @Override
                            public void startHomeActivity(Context context) {
                                Intent intent = new Intent(context, HomeActivity.class);
                                context.startActivity(intent);
                            }
                        },true);
    }
    /**
     * Hands fixed settings to the user module during onCreate, before the delayed routing runs;
     * doctor_number is sent empty.
     */
    void setAppConfig() {
        HashMap map = new HashMap();
        map.put("doctor_number", "");
        map.put("website", "www.democare.example");
        map.put("hospital_name", "Demo Care Center");
        UserDelegate.getInstance("Telrerio", "5.3.6").setConfiguration(map);

    }

    private void setXmppIPAddress() {
    }
}
