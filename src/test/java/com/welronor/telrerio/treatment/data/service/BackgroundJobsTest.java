/*
 * Exercises the background paths that run without a screen. A connectivity broadcast must start
 * the adherence upload, even when the phone has only Wi-Fi. A boot broadcast must re-arm the next
 * dose alarm and the repeating daily alarm. Firing that daily alarm must file finished treatments
 * and extend open-ended ones. The services are started only as intents, so each test builds the
 * service with Robolectric and hands the recorded intent to onHandleIntent itself.
 */
package com.welronor.telrerio.treatment.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.TreatmentTest;
import com.welronor.telrerio.treatment.data.Task;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

public class BackgroundJobsTest extends TreatmentTest {

    /**
     * Other tests share the stub server, so the records are filtered down to this test's phone.
     */
    private List<JsonObject> adherence() {
        return backend.records("adherence").stream().filter(a -> a.get("username").getAsString().equals(phone)).collect(Collectors.toList());
    }

    @Test
    public void connectionBackUploadsTheAnsweredDoses() throws Exception {
        // The doses start two days ago and last two days at 08:00 and 20:00, so all four are
        // already past and each one is due for upload.
        prescribeAndSync(4, "Flu", medicine("Paracetamol 500", day(-2), 2, "08:00", "20:00"));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // Robolectric only records started services, so the upload runs here on the intent that
        // the broadcast queued.
        Robolectric.setupService(UploadTreatmentService.class).onHandleIntent(shadowOf(app()).getNextStartedService());
        waitFor(() -> adherence().size() == 4);
        JsonObject first = adherence().stream().filter(a -> a.get("due_date_and_time").getAsString().endsWith("08:00:00")).findFirst().get();
        assertEquals("TAKEN", first.get("activity_type").getAsString());
        assertEquals("Paracetamol 500", first.get("medicine_name").getAsString());
        assertEquals("Flu", first.get("treatment_name").getAsString());
    }

    @Test
    public void connectionBackOnAPhoneWithoutMobileRadioStartsTheUpload() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no mobile network info and a connected Wi-Fi one, the receiver must still start the
        // upload service rather than stop at the missing mobile entry.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(UploadTreatmentService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void bootRearmsTheNextDoseAndTheDailyMaintenance() throws Exception {
        prescribeAndSync(2, "Flu", medicine("Paracetamol 500", day(1), 2, "08:00", ""));
        waitFor(() -> alarmFor(OnAlarmReceiver.class) != null);
        // Clears every alarm so that the boot path alone must bring back the dose alarm and the
        // daily alarm.
        alarms().getScheduledAlarms().forEach(a -> ((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).cancel(a.operation));
        assertNull(alarmFor(OnAlarmReceiver.class));

        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        Robolectric.setupService(TaskButlerService.class).onHandleIntent(shadowOf(app()).getNextStartedService());
        assertEquals(tasks().get(0).getDateDue(), alarmFor(OnAlarmReceiver.class).triggerAtTime);
        // The daily alarm is set one INTERVAL_DAY after HelperFunctions.trimToZero of the current
        // time, and it repeats every INTERVAL_DAY.
        assertEquals(HelperFunctions.trimToZero(System.currentTimeMillis()) + AlarmManager.INTERVAL_DAY, alarmFor(OnDayReceiver.class).triggerAtTime);
        assertEquals(AlarmManager.INTERVAL_DAY, alarmFor(OnDayReceiver.class).interval);
    }

    @Test
    public void dailyMaintenanceFilesFinishedTreatmentsAndExtendsForeverOnes() throws Exception {
        // This treatment ended about eight days ago, so the daily pass should move it to history
        // and mark it completed on the server.
        JsonObject old = backend.table("treatments").get(prescribeAndSync(2, "Old cold", medicine("Cetirizine 10", day(-10), 2, "08:00", "")));
        JsonObject thyroid = medicine("Metformin 500", day(-3), 5, "", "");
        thyroid.addProperty("regimen", "4 times a day");
        thyroid.addProperty("forever", true);
        // The expected 22 doses imply that the forever medicine is filled well past its five
        // listed days, ahead to the two-month horizon used below.
        JsonObject stored = backend.table("treatments").get(prescribeAndSync(22, "Thyroid", thyroid));
        // Run once with an explicit intent so that the daily OnDayReceiver alarm exists before it
        // is fired.
        Robolectric.setupService(TaskButlerService.class).onHandleIntent(new Intent(app(), TaskButlerService.class));

        // one day of four doses for each day that passed since the two months ahead were last filled
        long days = ChronoUnit.DAYS.between(LocalDate.parse(day(-3)).plusMonths(2), LocalDate.now().plusMonths(2));
        alarms().fireAlarm(alarmFor(OnDayReceiver.class));
        idle();
        waitFor(() -> tasks().size() == 22 + 4 * days);
        Task last = tasks().get(tasks().size() - 1);
        // The four-times-a-day regimen's last slot is 22:00, so the newest added dose must land
        // there.
        assertEquals("22:00", HelperFunctions.getHoursAndMinutes(last.getDateDue()));
        assertTrue(MyPrefs.getString(app(), "pref_treatments_in_history", "").startsWith("Old cold__"));
        waitFor(() -> old.get("completed").getAsString().equals("yes"));
        // The server copy's duration must change from the prescribed "5" once the forever
        // treatment is extended.
        waitFor(() -> !stored.getAsJsonArray("medicines").get(0).getAsJsonObject().get("dur").getAsString().equals("5"));
    }
}
