/*
 * Drives the current-treatments screen from a fired reminder. Tapping the notification must open
 * the adherence calendar and mark the tapped dose completed. Going back shows the local list row,
 * whose summary link passes the server id and start date. Deleting the row removes the treatment
 * from the server and clears every local dose.
 */
package com.welronor.telrerio.treatment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.treatment.TreatmentTest;
import com.welronor.telrerio.treatment.data.service.OnAlarmReceiver;
import com.welronor.telrerio.treatment.ui.TreatmentSummaryActivity.TreatmentSummaryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

public class CurrentTreatmentsTest extends TreatmentTest {

    @Test
    public void reminderTapShowsTheCalendarThenBackTheLocalListWithSummaryAndDelete() throws Exception {
        String id = prescribeAndSync(4, "Cough", medicine("Paracetamol 500", day(1), 2, "08:00", "20:00"));
        waitFor(() -> alarmFor(OnAlarmReceiver.class) != null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarmFor(OnAlarmReceiver.class);
        // The alarm's intent carries the task id under this extra, and the notification is posted
        // under the same id.
        int taskId = shadowOf(alarm.operation).getSavedIntent().getIntExtra("com.welronor.telrerio.TASK_ID", 0);
        alarms().fireAlarm(alarm);
        idle();
        Notification reminder = notifications().getNotification(taskId);

        // The notification's content intent is replayed as the activity's start intent, as a tap
        // would deliver it.
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        CurrentTreatments activity = start(CurrentTreatments.class, tap);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.placeholder) instanceof MyTreatmentsParent);
        assertTrue(tasks().get(0).isCompleted());
        ExpandableListView days = activity.findViewById(R.id.duration_expandable_listview);
        waitFor(() -> days.getExpandableListAdapter() != null);
        // Two days of two doses each, so the calendar shows one group per day.
        assertEquals(2, days.getExpandableListAdapter().getGroupCount());

        activity.onBackPressed();
        idle();
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("Cough", text(rows.getChildAt(0), R.id.tv_treat_name));
        // The list shows the start date as dd-MM-yyyy, while the summary extra below keeps
        // yyyy-MM-dd.
        assertEquals(shown(day(1)), text(rows.getChildAt(0), R.id.tv_start_date));

        rows.getChildAt(0).findViewById(R.id.tv_view_summary).performClick();
        Intent summary = shadowOf(activity).getNextStartedActivity();
        assertEquals(TreatmentSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(id, summary.getStringExtra("TREATMENT_ID"));
        assertEquals(day(1), summary.getStringExtra("TREATMENT_DATE"));

        // Delete reaches both the server table and the local dose store; the row disappears first,
        // so the later checks follow the wait.
        rows.getChildAt(0).findViewById(R.id.img_delete).performClick();
        waitFor(() -> rows.getChildCount() == 0);
        assertFalse(backend.table("treatments").containsKey(id));
        assertTrue(tasks().isEmpty());
    }
}
