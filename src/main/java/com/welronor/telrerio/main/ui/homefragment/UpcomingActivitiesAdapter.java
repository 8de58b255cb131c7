/*
 * Shows health activities as ViewPager pages, one per list entry, and opens the matching flow when
 * a page is tapped. A page titled "Pill Reminder" is a TREATMENT, and any other type is titled
 * "Appointment Reminder". Each page shows the time converted to 12-hour form, the date as "dd MMM
 * yyyy" and the activity name. Tapping a treatment page starts the treatment module. Tapping any
 * other page opens the user's appointment list, whose callbacks can lead on to the doctor list and
 * booking. The inflated page View itself is the page key: instantiateItem adds and returns it,
 * destroyItem removes it and isViewFromObject compares by identity.
 */
package com.welronor.telrerio.main.ui.homefragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.AppointmentDelegate;
import com.welronor.telrerio.appointment.AppointmentsListCallback;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsCallback;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.main.model.model.ActivityType;
import com.welronor.telrerio.main.model.model.HealthActivity;
import com.welronor.telrerio.main.ui.home.HomeActivity;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class UpcomingActivitiesAdapter extends PagerAdapter {

    Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * Kept by reference and read on each call. After the caller changes it, the ViewPager must be
     * told through notifyDataSetChanged.
     */
    private List<HealthActivity> healthActivities;


    UpcomingActivitiesAdapter(Activity activity, List<HealthActivity> healthActivities) {
        this.activity = activity;
        this.healthActivities = healthActivities;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return healthActivities.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        final View view = layoutInflater.inflate(R.layout.item_upcoming_activity, container, false);

        // Locate the TextViews in item_upcoming_activity.xml
        TextView activityName = view.findViewById(R.id.activity_name);
        TextView activityTime = view.findViewById(R.id.activity_time);
        TextView activityDate = view.findViewById(R.id.activity_date);
        TextView activityContent = view.findViewById(R.id.activity_content);
        // Each page reads the entry at its own position, so positions must stay valid indices into
        // the list while pages exist.
        activityTime.setText(HelperFunctions.convert24Hourto12Hour(healthActivities.get(position).getTime()));

        if (healthActivities.get(position).getType().equals(ActivityType.TREATMENT)) {
            activityDate.setText("" + healthActivities.get(position).getDate());
            activityName.setText("Pill Reminder");

        } else {
            activityDate.setText("" + healthActivities.get(position).getDate());
            activityName.setText("Appointment Reminder");
        }
        // Both types render as day, short month name and four-digit year in the default locale,
        // but they pass different format selectors, 2 and 9, when parsing the stored date.
        if (healthActivities.get(position).getType().equals(ActivityType.TREATMENT)) {
            activityDate.setText(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    .format(HelperFunctions.convertDateStringTolong(healthActivities.get(position)
                            .getDate(), 2)));
        } else {
            activityDate.setText(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    .format(HelperFunctions.convertDateStringTolong(healthActivities.get(position).getDate(), 9)));
        }

        activityContent.setText(healthActivities.get(position).getName());
        // Adding the view to the container is part of the PagerAdapter contract, because the
        // returned view is also the key checked in isViewFromObject.
        container.addView(view);

        // The listener keeps the position captured when the page was created, so it acts on that
        // list entry.
        view.setOnClickListener(v -> {
            if (healthActivities.get(position).getType().equals(ActivityType.TREATMENT)) {
                TreatmentModuleDelegate.getInstance("Telrerio", "5.3.6").startTreatmentModule(MyApplication.getContext(), "");
            } else {
                AppointmentDelegate.getInstance("Telrerio", "5.3.6")
                        .showUserAppointmentsList(activity, new AppointmentsListCallback() {
                            @Override
                            public void showDepartmentListing() {
                                DoctorsDepartmentsDelegate.getInstance("Telrerio", "5.3.6").showDoctorsListWithoutDepartments(MyApplication.getContext(), new DoctorsDepartmentsCallback() {
                                            @Override
                                            public void onDoctorSelected(String doctorId, String doctorName, String departmentId, String departmentName, String clinicId, String clinicName, String departmentFees, String slots, int slotPosition, boolean isYashodaDoctor) {
                                                // The doctor-selected callback books with an empty
                                                // string in the fifth argument slot.
                                                AppointmentDelegate.getInstance("Telrerio", "5.3.6").initiateBookingForDoctor(MyApplication.getContext(), doctorId,
                                                        doctorName, departmentId, "", departmentName, clinicId, clinicName);
                                            }

                                            @Override
                                            public void initiateBookingForClinic(String doctorId, String doctorName, String clinicId,
                                                                                 String clinicName, String departmentId, String departmentFees,
                                                                                 String departmentName) {
                                                AppointmentDelegate.getInstance(DoctorsDepartmentsDelegate.APP_NAME, DoctorsDepartmentsDelegate.VERSION_CODE).
                                                        initiateBookingForDoctor(MyApplication.getContext(), doctorId, doctorName, clinicId, clinicName, departmentId,
                                                                departmentFees, departmentName);
                                            }

                                            @Override
                                            public void onAuthTokenExpiry(String msg) {
                                                // An expired auth token closes the activity that
                                                // hosts this pager.
                                                activity.finish();
                                            }
                                        }
                                );
                            }

                            @Override
                            public void startHomeActivity(Context context) {
                                // Opens HomeActivity from the context the appointment flow passes
                                // back.
                                Intent intent = new Intent(context, HomeActivity.class);
                                context.startActivity(intent);
                            }

                            @Override
                            public void showDoctorProfile(String doctor) {

                            }
                        }, true, true);
            }
        });

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same View that instantiateItem added, since that View is the page key.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
