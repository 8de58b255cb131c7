package com.welronor.telrerio.treatment.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.welronor.telrerio.R;
import com.welronor.telrerio.stub.TreatmentRoutes;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.TreatmentTest;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.service.OnAlarmReceiver;
import com.welronor.telrerio.treatment.ui.CurrentTreatments;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class UpdateHelper1Test extends TreatmentTest {

    @Test
    public void importsOwnAndCareTreatmentsOnce() throws Exception {
        String[] ymd = day(-1).split("-");
        backend.record("adherence", com.welronor.telrerio.stub.Backend.json("username", phone, "treatment_name", "Flu",
                "medicine_name", "Paracetamol 500", "activity_type", "MISSED", "due_date_and_time", ymd[1] + "/" + ymd[2] + "/" + ymd[0] + " 08:00:00"));
        String mum = "7999222" + phone.substring(7);
        JsonArray bp = new JsonArray();
        bp.add(medicine("Metformin 500", day(1), 1, "", "20:00"));
        // a treatment this phone set up for mum, who takes it
        backend.table("treatments").get(TreatmentRoutes.prescribe(backend, mum, "Mum BP", "", "", bp)).addProperty("patient", phone);
        backend.table("treatments").get(TreatmentRoutes.prescribe(backend, phone, "Old cold", "Rao", "98", bp)).addProperty("completed", "yes");
        prescribeAndSync(7, "Flu", medicine("Paracetamol 500", day(-1), 3, "08:00", "20:00"));
        waitFor(() -> alarmFor(OnAlarmReceiver.class) != null);

        List<Task> flu = tasks().stream().filter(t -> t.getName().equals("Flu")).collect(Collectors.toList());
        assertFalse(flu.get(0).isCompleted());  // yesterday 08:00, logged as missed
        assertTrue(flu.get(1).isCompleted());   // yesterday 20:00
        Task care = tasks().stream().filter(t -> t.getName().equals("Mum BP")).findFirst().get();
        assertEquals(-1, care.getRepeatType());
        assertEquals(1, MyPrefs.getInt(app, "careTreatmentCount", 0));
        assertEquals(mum, MyPrefs.getString(app, "Mum BP:number", ""));
        long next = flu.stream().mapToLong(Task::getDateDue)
                .filter(d -> d > System.currentTimeMillis()).min().getAsLong();
        assertEquals(next, alarmFor(OnAlarmReceiver.class).triggerAtTime);

        // the list's refresh syncs again: nothing is new
        CurrentTreatments list = Robolectric.buildActivity(CurrentTreatments.class).setup().get();
        idle();
        shadowOf(list).clickMenuItem(R.id.action_treatments);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle) != null
                && "Your treatments are up to date".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString()));
        assertEquals(7, tasks().size());
        assertEquals(1, MyPrefs.getInt(app, "careTreatmentCount", 0));
    }
}
