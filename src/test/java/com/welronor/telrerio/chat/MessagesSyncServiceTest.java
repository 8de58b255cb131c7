/*
 * Checks the background sync of chat messages and the chat push. The doctor's messages are seeded
 * on the stub backend and the sync service's onHandleIntent is called directly. Results are read
 * from XmppChatPrefs and from the notification manager's Robolectric shadow. notification waits
 * until a notification with the given id is posted, because posting can come after the triggering
 * call returns. The push test feeds a CHAT-NOTIFICATION payload and checks that its notification
 * opens the chat with the sender.
 */
package com.welronor.telrerio.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.XmppChat.XmppChatActivity1;
import com.welronor.telrerio.stub.Backend;
import com.welronor.telrerio.stub.VideoRoutes;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MessagesSyncServiceTest extends ChatAppTest {

    private Notification notification(int id) throws InterruptedException {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).getNotification(id) != null);
        return shadowOf(manager).getNotification(id);
    }

    @Test
    public void storesTheMessagesMissedWhileAwayAndNotifies() throws Exception {
        signIn("9111000911");
        VideoRoutes.doctorSays(backend, DOCTOR, "9111000911", "Your report is ready");
        VideoRoutes.doctorSays(backend, DOCTOR, "9111000911", "Please book a follow-up");
        // each app start runs a new sync service (the splash starts it); the second sync finds nothing new
        Robolectric.buildService(MessagesSyncService.class).create().get().onHandleIntent(new Intent());
        // A second, fresh service finds nothing new, so both counts below stay at 2 rather than 4.
        Robolectric.buildService(MessagesSyncService.class).create().get().onHandleIntent(new Intent());

        XmppChatPrefs prefs = new XmppChatPrefs(app());
        // The stored history and the unread counter for the doctor both hold exactly the two
        // seeded messages.
        assertEquals(2, prefs.getArrayListOfMessages(DOCTOR).size());
        assertEquals(2, prefs.getNewMessageSize(DOCTOR));
        Notification shown = notification(354636);
        assertEquals("You have new messages", shadowOf(shown).getContentTitle());
        assertEquals(R.drawable.app_icon, shown.getSmallIcon().getResId());
        assertEquals("300", shown.getChannelId());
        // The notification's pending intent carries the doctor's number, so tapping it opens that
        // doctor's chat.
        assertEquals(DOCTOR, shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("DOCTOR_NO"));
    }

    @Test
    public void notificationOpensTheDoctorsChatWhenThePatientWroteLast() throws Exception {
        signIn("9111000913");
        VideoRoutes.doctorSays(backend, DOCTOR, "9111000913", "How is the fever?");
        // This patient message is recorded after the doctor's, so the patient wrote last. The
        // notification must still point at the doctor rather than at the sender of the last
        // message.
        backend.record("chat_messages", Backend.json("user_type", "patient", "from", "9111000913@chat", "to", DOCTOR + "@chat",
                "creation_time", "01/06/2030 10:20", "body", "Much better", "status", 1));
        Robolectric.buildService(MessagesSyncService.class).create().get().onHandleIntent(new Intent());

        assertEquals(DOCTOR, shadowOf(notification(354636).contentIntent).getSavedIntent().getStringExtra("DOCTOR_NO"));
    }

    @Test
    public void chatNotificationOpensTheDoctorsChat() throws Exception {
        signIn("9111000912");
        // The push data is a JSON string inside the map; sender and senderName end up as DOCTOR_NO
        // and DOCTOR_NAME on the chat intent.
        push(Map.of("message_code", "CHAT-NOTIFICATION", "data", "{\"sender\":\"" + DOCTOR
                + "\",\"senderName\":\"Asha Rao\",\"timestamp\":\"1700000000000\",\"message_body\":\"Hello\"}"));
        Intent chat = shadowOf(notification(73833).contentIntent).getSavedIntent();
        assertEquals(XmppChatActivity1.class.getName(), chat.getComponent().getClassName());
        assertEquals(DOCTOR, chat.getStringExtra("DOCTOR_NO"));
        assertEquals("Asha Rao", chat.getStringExtra("DOCTOR_NAME"));
    }
}
