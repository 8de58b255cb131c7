package com.welronor.telrerio.treatment;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.stub.Backend;
import com.welronor.telrerio.stub.TreatmentRoutes;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;
import com.welronor.telrerio.treatment.data.network.UpdateHelper1;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Before;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

/** Base of the treatment tests: a new phone signed in, an empty dose store, and the doctor's side of the server. */
public abstract class TreatmentTest extends AppTest {
    private static final AtomicLong phones = new AtomicLong(7100000000L);
    protected String phone;

    @Before
    public void signIn() throws Exception {
        phone = String.valueOf(phones.incrementAndGet());
        MyPrefs.putString(app(), "phone_id", phone);
        MyPrefs.putString(app(), "pref_pin", "1234");
    }

    /** A date this many days from today, as the server writes it (yyyy-MM-dd). */
    protected static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).toString();
    }

    /** The same date as the screens show it (dd-MM-yyyy). */
    protected static String shown(String day) {
        String[] ymd = day.split("-");
        return ymd[2] + "-" + ymd[1] + "-" + ymd[0];
    }

    /** One medicine of a prescription, in the server's shape; times "HH:mm" or "". */
    protected static JsonObject medicine(String name, String start, int days, String morning, String evening) {
        return Backend.json("medicine_name", name, "regimen", "M-E-", "other", "", "dur", String.valueOf(days), "start_date", start,
                "a", "", "m", morning, "e", evening, "dose", "1", "intake_type", "tablets", "remarks", "After Meal",
                "forever", false, "dur_type", "Days", "medicine_id", "1");
    }

    /** Dr. Rao prescribes for this phone; returns the server id. */
    protected String prescribe(String name, JsonObject medicine) {
        JsonArray list = new JsonArray();
        list.add(medicine);
        return TreatmentRoutes.prescribe(backend, phone, name, "Rao", "9812345678", list);
    }

    /** Prescribes, then the app syncs as HomeActivity.onCreate does, until it holds that many doses. */
    protected String prescribeAndSync(int doses, String name, JsonObject medicine) throws InterruptedException {
        String id = prescribe(name, medicine);
        new UpdateHelper1(app(), false).UpdateMyTreatments();
        waitFor(() -> tasks().size() == doses);
        return id;
    }

    /** An adherence entry as a phone sent it earlier. */
    protected void logged(String user, String treatment, String type, String day, String time) {
        String[] ymd = day.split("-");
        backend.record("adherence", Backend.json("username", user, "treatment_name", treatment, "medicine_name", "Paracetamol 500",
                "activity_type", type, "due_date_and_time", ymd[1] + "/" + ymd[2] + "/" + ymd[0] + " " + time + ":00"));
    }

    protected List<Task> tasks() {
        return TasksDataSource.getInstance(app()).getAllTasks();
    }

    protected ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    /** The scheduled alarm that goes to this receiver, or null. */
    protected ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> receiver) {
        return alarms().getScheduledAlarms().stream()
                .filter(a -> receiver.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName()))
                .findFirst().orElse(null);
    }

    protected ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
