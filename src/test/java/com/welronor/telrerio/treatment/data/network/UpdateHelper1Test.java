/*
 * Checks the treatment sync against the stub server. The test seeds a logged missed dose, a care
 * treatment for another number, a completed treatment and a three-day own treatment. It checks the
 * doses, the care bookkeeping and the next reminder alarm after the first sync. A second sync,
 * started from the list screen's menu, must report that everything is up to date and must not
 * duplicate doses or the care count.
 */
package com.welronor.telrerio.treatment.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.TreatmentTest;
import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.service.OnAlarmReceiver;
import com.welronor.telrerio.treatment.ui.CurrentTreatments;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UpdateHelper1Test extends TreatmentTest {

    @Test
    public void importsOwnAndCareTreatmentsOnce() throws Exception {
        // Marks yesterday's 08:00 Flu dose as missed before the sync, so the import starts that
        // dose as not completed while the other past doses come in completed.
        logged(phone, "Flu", "MISSED", day(-1), "08:00");
        // substring(7) keeps the phone's last three digits, so each test gets its own ten-digit
        // number; for example, 7100000001 gives 7999222001.
        String mum = "7999222" + phone.substring(7);
        // a treatment this phone set up for mum, who takes it
        backend.table("treatments").get(prescribe("Mum BP", medicine("Metformin 500", day(1), 1, "", "20:00"))).addProperty("target", mum);
        // The completed treatment is left out, so the 7 doses below are three days of two Flu
        // doses plus the single Mum BP evening dose.
        backend.table("treatments").get(prescribe("Old cold", medicine("Metformin 500", day(1), 1, "", "20:00"))).addProperty("completed", "yes");
        prescribeAndSync(7, "Flu", medicine("Paracetamol 500", day(-1), 3, "08:00", "20:00"));
        waitFor(() -> alarmFor(OnAlarmReceiver.class) != null);

        List<Task> flu = tasks().stream().filter(t -> t.getName().equals("Flu")).collect(Collectors.toList());
        assertFalse(flu.get(0).isCompleted());  // yesterday 08:00, logged as missed
        assertTrue(flu.get(1).isCompleted());   // yesterday 20:00
        Task care = tasks().stream().filter(t -> t.getName().equals("Mum BP")).findFirst().get();
        assertEquals(-1, care.getRepeatType());
        assertEquals(1, MyPrefs.getInt(app(), "careTreatmentCount", 0));
        assertEquals(mum, MyPrefs.getString(app(), "Mum BP:number", ""));
        // The reminder alarm must point at the earliest Flu dose still in the future, not at a
        // past dose or the care dose.
        long next = flu.stream().mapToLong(Task::getDateDue)
                .filter(d -> d > System.currentTimeMillis()).min().getAsLong();
        assertEquals(next, alarmFor(OnAlarmReceiver.class).triggerAtTime);

        // the list's refresh syncs again: nothing is new
        CurrentTreatments list = start(CurrentTreatments.class);
        idle();
        // This menu item runs the sync a second time; the dialog title shows that nothing new
        // arrived, and the unchanged counts show that nothing was added twice.
        shadowOf(list).clickMenuItem(R.id.action_treatments);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle) != null
                && "Your treatments are up to date".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString()));
        assertEquals(7, tasks().size());
        assertEquals(1, MyPrefs.getInt(app(), "careTreatmentCount", 0));
    }
}
