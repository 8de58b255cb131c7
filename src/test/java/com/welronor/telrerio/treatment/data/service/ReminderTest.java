/*
 * Follows one reminder through its life. The dose alarm fires and shows a notification keyed by
 * the task id, then the alarm moves on to the next dose. The notification's actions change the
 * stored task: TAKEN completes it, a swipe snoozes it about fifteen minutes and re-arms the alarm,
 * and the second action ends it as not completed.
 */
package com.welronor.telrerio.treatment.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

import com.welronor.telrerio.treatment.TreatmentTest;
import com.welronor.telrerio.treatment.data.Task;

import org.junit.Test;

public class ReminderTest extends TreatmentTest {

    @Test
    public void dueDoseIsRemindedAndTaken() throws Exception {
        // Two daily 08:00 doses starting tomorrow, so the first dose is the next alarm.
        prescribeAndSync(2, "Cough", medicine("Paracetamol 500", day(1), 2, "08:00", ""));
        Task first = tasks().get(0), second = tasks().get(1);
        waitFor(() -> alarmFor(OnAlarmReceiver.class) != null);
        assertEquals(first.getDateDue(), alarmFor(OnAlarmReceiver.class).triggerAtTime);

        alarms().fireAlarm(alarmFor(OnAlarmReceiver.class));
        idle();
        // The notification is posted under the task's id, which is how it is found and later
        // cleared.
        Notification n = notifications().getNotification(first.getID());
        assertEquals("Cough : Time For Medication", n.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Please take 1 tablet of Paracetamol 500 : After Meal", n.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString());
        assertEquals("TAKEN", n.actions[0].title.toString());
        // Firing the reminder must already move the alarm to the second dose, before the user
        // answers.
        assertEquals(second.getDateDue(), alarmFor(OnAlarmReceiver.class).triggerAtTime);

        n.actions[0].actionIntent.send();
        idle();
        Task taken = tasks().get(0);
        assertTrue(taken.isCompleted());
        assertFalse(taken.isOngoing());
        assertNull(notifications().getNotification(first.getID()));
    }

    @Test
    public void swipeSnoozesForAQuarterAndMissedEndsTheDose() throws Exception {
        prescribeAndSync(1, "Fever", medicine("Cetirizine 10", day(1), 1, "", "20:00"));
        waitFor(() -> alarmFor(OnAlarmReceiver.class) != null);
        alarms().fireAlarm(alarmFor(OnAlarmReceiver.class));
        idle();
        Notification n = notifications().getNotification(tasks().get(0).getID());

        long swiped = System.currentTimeMillis();
        // deleteIntent is the swipe-away; it must set repeat type 1 and move the due time about a
        // quarter hour past the swipe.
        n.deleteIntent.send();
        idle();
        Task snoozed = tasks().get(0);
        assertEquals(1, snoozed.getRepeatType());
        // The window is 15 to 16 minutes, to allow for the time spent between the swipe and the
        // store update.
        assertTrue(snoozed.getDateDue() - swiped >= 15 * 60_000 && snoozed.getDateDue() - swiped < 16 * 60_000);
        assertEquals(snoozed.getDateDue(), alarmFor(OnAlarmReceiver.class).triggerAtTime);

        // The second action ends the snoozed dose: it is neither completed nor ongoing, and its
        // repeat type goes back to 0.
        n.actions[1].actionIntent.send();
        idle();
        Task missed = tasks().get(0);
        assertFalse(missed.isCompleted());
        assertFalse(missed.isOngoing());
        assertEquals(0, missed.getRepeatType());
    }
}
