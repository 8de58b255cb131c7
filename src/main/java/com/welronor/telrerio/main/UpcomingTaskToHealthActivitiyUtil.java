/*
 * Turns treatment tasks and booked appointments into HealthActivity items for display. Each method
 * returns at most one item: the first entry, in list order, that lies in the future.
 */
package com.welronor.telrerio.main;

import com.welronor.telrerio.appointment.AppointmentDataItem;
import com.welronor.telrerio.appointment.AppointmentsListItem;
import com.welronor.telrerio.main.model.model.ActivityType;
import com.welronor.telrerio.main.model.model.HealthActivity;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.treatment.data.Task;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UpcomingTaskToHealthActivitiyUtil {
    /**
     * Builds an item for each task in order but returns only the first one due after now; with no
     * future task the empty list is returned. E.g. tasks due yesterday and in an hour give one
     * item, for the second.
     */
    public static ArrayList<HealthActivity> convertTreatmentTasksToHealthActivity(ArrayList<Task> tasks) {
        ArrayList<HealthActivity> healthActivities = new ArrayList<>();
        for (int i = 0; i < tasks.size(); i++) {
            HealthActivity healthActivity = new HealthActivity();
            healthActivity.setName("Your upcoming pill is " + tasks.get(i).getNotes() + " for treatment " +
                    tasks.get(i).getName());
            healthActivity.setTimeMillis(tasks.get(i).getDateDue());
            healthActivity.setDate(HelperFunctions.convertLongToDate(healthActivity.getTimeMillis(), 3));
            // Formats the due time in the default locale and time zone, e.g. 14:05 becomes "2:05
            // PM".
            SimpleDateFormat df = new SimpleDateFormat("h:mm a");
            healthActivity.setTime(df.format(new Date(healthActivity.getTimeMillis())));
            healthActivity.setType(ActivityType.TREATMENT);

            // Strictly later than now, so a task due at this exact millisecond is skipped.
            if (healthActivity.getTimeMillis() > System.currentTimeMillis()) {
                ArrayList<HealthActivity> healthActivities1 = new ArrayList<>();
                healthActivities1.add(healthActivity);
                return healthActivities1;
            }
        }

        return healthActivities;
    }

    /**
     * Any exception in the loop, such as a null item or an unparseable date, is swallowed and the
     * list is returned as it stands. That list is then empty, since the only item ever added is
     * the one that ends the loop.
     */
    public static List<HealthActivity> convertAppointmentTasksToHealthActivities(List<AppointmentDataItem> appointments) {
        List<HealthActivity> healthActivityList = new ArrayList<>();

        try {
            for (AppointmentDataItem appointmentTask : appointments) {
                AppointmentsListItem appointmentsListItem = appointmentTask.getAppointmentsListItem();

                HealthActivity healthActivity = new HealthActivity();
                healthActivity.setName("Appointment with Dr. " + appointmentsListItem.getDoctorName());
                healthActivity.setTime(appointmentsListItem.getBookingTime());
                // The booking date string is parsed to millis and formatted again through
                // HelperFunctions, giving the display date.
                healthActivity.setDate(HelperFunctions.convertLongToDate(HelperFunctions.convertDateStringTolong(appointmentTask.getAppointmentsListItem()
                        .getBookingDate(), 1), 5));

                // Date and time are joined with one space and parsed together, so the full booking
                // instant, not just the day, is compared with now.
                String dateString = appointmentTask.getAppointmentsListItem().getBookingDate() + " " + appointmentTask.getAppointmentsListItem().getBookingTime();
                healthActivity.setType(ActivityType.APPOINTMENT);

                // Only the first upcoming appointment is returned
                if (HelperFunctions.convertDateStringTolong(dateString, 11) > System.currentTimeMillis()) {
                    healthActivityList.add(healthActivity);
                    break;
                }
            }
        } catch (Exception ignored) {
        }

        return healthActivityList;
    }
}
