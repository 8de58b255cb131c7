/*
 * Two doctors are linked to the patient, but only one has a message saved in XmppChatPrefs. The
 * recent-chats list shows only that doctor, with the last message, the date part of its time and
 * the unread count set by incrementNewMessageSize. Tapping the row must start the chat activity
 * for that doctor.
 */
package com.welronor.telrerio.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.XmppChat.XmppChatActivity1;
import com.welronor.telrerio.stub.Backend;

import android.content.Intent;

import org.junit.Test;

public class RecentChatsActivityTest extends ChatAppTest {

    @Test
    public void listsLinkedDoctorsWithMessagesAndTheirUnreadCount() throws Exception {
        signIn("9111000901");
        backend.table("linkages").put("9111000901|" + DOCTOR, Backend.json());
        backend.table("linkages").put("9111000901|9100000002", Backend.json());
        XmppChatPrefs prefs = new XmppChatPrefs(app());
        // The saved time is day/month/year with hours and minutes; the row shows only the date
        // part.
        prefs.saveMessageToPrefs("Take some rest", DOCTOR, "01/06/2030 10:15", DOCTOR, "MESSAGE_TYPE_CHAT");
        prefs.incrementNewMessageSize(DOCTOR);

        RecentChatsActivity recent = start(RecentChatsActivity.class);
        RecyclerView list = recent.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("Asha Rao", text(row, R.id.tv_patient_name));
        assertEquals("Take some rest", text(row, R.id.tv_message));
        assertEquals("01/06/2030", text(row, R.id.tv_time));
        assertEquals("1", text(row, R.id.tv_message_count));

        row.performClick();
        // started() gives the intent the click launched, checked for its target class and doctor.
        Intent chat = started();
        assertEquals(XmppChatActivity1.class.getName(), chat.getComponent().getClassName());
        assertEquals(DOCTOR, chat.getStringExtra("DOCTOR_NO"));
    }
}
