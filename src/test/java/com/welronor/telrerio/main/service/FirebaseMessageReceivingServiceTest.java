/*
 * Tests how pushed data maps become notifications, saved prefs or started activities, chosen by
 * message_code. 1000 is a doctor message, 1224 a payment status kept in prefs, CHAT-NOTIFICATION a
 * chat message with JSON in its data field, and chime an incoming call carrying meeting and
 * attendee JSON. A map without message_code posts no notification. After pref_registered is
 * cleared, a push neither starts an activity nor posts a notification.
 */
package com.welronor.telrerio.main.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import ccom.telrerio.chime.data.CreateMeetingModel;
import com.welronor.telrerio.main.SignedInTest;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FirebaseMessageReceivingServiceTest extends SignedInTest {

    /**
     * Lists all notifications the shadow NotificationManager has recorded so far, for counting or
     * inspecting.
     */
    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void messagesBecomeNotificationsAndPaymentUpdatesAreKept() {
        signIn("9100000061", "Asha", "Rao");
        push(Map.of("from", "telrerio", "message", "Hello")); // no message_code: ignored
        assertEquals(0, notifications().size());

        push(Map.of("message_code", "1000", "message", "Please take your tests before the visit", "doctor_name", "Meera Nair"));
        // This is the only notification so far, since the earlier push without message_code posted
        // none. Its title joins a fixed prefix with doctor_name.
        Notification n = notifications().get(0);
        assertEquals("New Message From Doctor Meera Nair|Please take your tests before the visit",
                n.extras.getString(Notification.EXTRA_TITLE) + "|" + n.extras.getString(Notification.EXTRA_TEXT));

        push(Map.of("message_code", "1224", "message", "paid"));
        // The default is "", so the assert fails if the push never wrote the pref.
        assertEquals("paid", MyPrefs.getString(app(), "PAYMENT_STATUS", ""));
    }

    @Test
    public void aChatMessageWithoutTheSendersNameComesFromItsDoctor() {
        signIn("9100000064", "Asha", "Rao");
        // data is a JSON string inside the map. sender is a doctor number, and no sender name is
        // given.
        push(Map.of("message_code", "CHAT-NOTIFICATION", "data", "{\"sender\": \"9800000001\", "
                + "\"message_body\": \"Your report looks fine\", \"timestamp\": \"" + System.currentTimeMillis() + "\"}"));
        Notification n = notifications().get(0);
        // With no name the title falls back to "Your Doctor", and the tap intent carries the
        // sender number as DOCTOR_NO.
        assertEquals("New Message from Dr. Your Doctor|Your report looks fine",
                n.extras.getString(Notification.EXTRA_TITLE) + "|" + n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("9800000001", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("DOCTOR_NO"));
    }

    @Test
    public void chimeCallRingsWithTheMeetingFromThePushUnlessSignedOut() {
        signIn("9100000062", "Asha", "Rao");
        // The timestamp is one minute ahead, in seconds: currentTimeMillis / 1000 + 60, so 120000
        // ms gives 180. Meeting and Attendee are JSON strings, and the doctor's name and number
        // are taken from the single attendee entry.
        push(Map.of("message_code", "chime", "bookin_id", "762", "result", "SUCCESS", "status", "200",
                "timestamp", "{\"timestamp\": \"" + (System.currentTimeMillis() / 1000 + 60) + "\"}",
                "Meeting", "{\"MeetingId\": \"m-762\", \"MediaRegion\": \"ap-south-1\", \"MediaPlacement\": "
                        + "{\"AudioHostUrl\": \"wss://127.0.0.1/audio\", \"SignalingUrl\": \"wss://127.0.0.1/control\"}}",
                "Attendee", "[{\"ExternalUserId\": \"9800000001\", \"AttendeeId\": \"a-1\", \"doc_name\": \"Meera Nair\", "
                        + "\"JoinToken\": \"t-1\"}]"));
        // The call shows up as a started activity, not a notification. Its extras carry the parsed
        // meeting as a serializable CreateMeetingModel under chime_data.
        Intent alert = shadowOf(app()).getNextStartedActivity();
        CreateMeetingModel meeting = (CreateMeetingModel) alert.getSerializableExtra("chime_data");
        assertEquals("Meera Nair|9800000001|m-762|wss://127.0.0.1/control", alert.getStringExtra("DOCTOR NAME") + "|"
                + alert.getStringExtra("DOCTOR NO") + "|" + meeting.getMeeting().getMeetingId() + "|"
                + meeting.getMeeting().getMediaPlacement().getSignalingUrl());

        // Clearing pref_registered stands for a signed-out phone, so a 1000 push, which posts a
        // notification when signed in, must now do nothing.
        MyPrefs.putBoolean(app(), "pref_registered", false);
        push(Map.of("message_code", "1000", "message", "Not for a signed-out phone"));
        // The chime alert was already taken off the queue above, so null here means nothing new
        // was started.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals(0, notifications().size());
    }
}
