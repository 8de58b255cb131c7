/*
 * Drives the chat screen against the stub backend. open signs in, starts the chat with a doctor
 * and waits until a /chat socket client has joined a room named after the patient's phone. The
 * first test sends and receives a message. It then has a second doctor write, and that message
 * shows up in prefs and a notification while the open chat stays at two rows. The attachment tests
 * go through the PDF picker, deliver its result with receiveResult, and check the upload, the sent
 * message and the refusal of a non-PDF file.
 */
package com.welronor.telrerio.chat.XmppChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.ChatAppTest;
import com.welronor.telrerio.chat.XmppChatDelegate;
import com.welronor.telrerio.chat.XmppChatPrefs;
import com.welronor.telrerio.stub.SocketIo;
import com.welronor.telrerio.stub.VideoRoutes;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class XmppChatActivity1Test extends ChatAppTest {
    /**
     * open sets chat and list and the helpers read them, so each test begins with open.
     */
    private XmppChatActivity1 chat;
    private RecyclerView list;

    /** The chat with Dr. Asha Rao, as a notification or the recent-chats list opens it, once the server has it. */
    private void open(String phone) throws InterruptedException {
        signIn(phone);
        Intent intent = new Intent().putExtra("DOCTOR_NO", DOCTOR).putExtra("DOCTOR_NAME", "Asha Rao");
        chat = start(XmppChatActivity1.class, intent);
        list = chat.findViewById(R.id.listview_message);
        waitFor(() -> {
            // Polls every /chat client for one whose rooms include the patient's phone.
            for (SocketIo.Client c : backend.io.clients("/chat")) if (c.rooms.contains(phone)) return true;
            return false;
        });
    }

    private int rows() {
        // Returns 0 before the adapter is attached, so row-count waits don't fail on a null
        // adapter.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private JsonObject lastMessage() {
        // Takes the newest chat_messages row, in recorded order.
        return backend.records("chat_messages").get(backend.records("chat_messages").size() - 1);
    }

    @Test
    public void talksWithTheDoctorAndKeepsOtherDoctorsApart() throws Exception {
        open("9111000801");
        ((EditText) chat.findViewById(R.id.et_message)).setText("I have a fever");
        chat.findViewById(R.id.img_btn_send).performClick();
        waitFor(() -> lastMessage().get("body").getAsString().equals("I have a fever"));
        // Outgoing messages carry the patient's phone with the @chat suffix as the sender.
        assertEquals("9111000801@chat", lastMessage().get("from").getAsString());

        VideoRoutes.doctorSays(backend, DOCTOR, "9111000801", "Take some rest");
        // Two rows: the patient's own message and the doctor's reply.
        waitFor(() -> rows() == 2);
        assertEquals("Take some rest", text(row(list, 1), R.id.tv_message));

        VideoRoutes.doctorSays(backend, "9100000002", "9111000801", "Your report is ready");
        XmppChatPrefs prefs = new XmppChatPrefs(app());
        // The other doctor's message is counted as unread under that doctor's number, while the
        // open chat and DOCTOR's saved history stay at two.
        waitFor(() -> prefs.getNewMessageSize("9100000002") == 1);
        assertEquals(2, rows());
        assertEquals(2, prefs.getArrayListOfMessages(DOCTOR).size());
        assertEquals("Your report is ready", prefs.getLastMessage("9100000002").getString("message"));
        assertEquals("", MyPrefs.getString(app(), "last:" + DOCTOR, ""));
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("New Message From Dr Vikram Sen", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle());

        // Reopening the same chat must rebuild its list from the stored history.
        chat = start(XmppChatActivity1.class, new Intent().putExtra("DOCTOR_NO", DOCTOR).putExtra("DOCTOR_NAME", "Asha Rao"));
        list = chat.findViewById(R.id.listview_message);
        waitFor(() -> rows() == 2); // opened again, it shows its history and no "No messages yet"
        assertEquals(View.GONE, chat.findViewById(R.id.tv_empty).getVisibility());
    }

    /** Attach, PDF, pick a file: a real PDF is uploaded and sent; anything else is refused. */
    private void attach(String name, String content) throws Exception {
        // Storage permission is granted first, so the attachment tap goes on to the file choice.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.findViewById(R.id.img_attachment).performClick();
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.rl_pdf).performClick();
        // The picker is only launched. The test writes the file itself and returns its path as
        // result_file_path.
        Intent picker = started();
        File file = new File(app().getFilesDir(), name);
        Files.write(file.toPath(), content.getBytes());
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result_file_path", file.getPath()));
    }

    @Test
    public void pdfIsUploadedAndSent() throws Exception {
        open("9111000802");
        attach("report.pdf", "%PDF-1.4 blood test");
        // The UPLOAD SUCCESSFUL toast marks the end of the upload; the chat_files row is then
        // found by sender.
        waitFor(() -> "UPLOAD SUCCESSFUL".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject info = backend.table("chat_files").values().stream()
                .filter(f -> f.get("from_user").getAsString().equals("9111000802")).findFirst().get();
        assertEquals("report.pdf", info.get("name").getAsString());
        // The upload is recorded under the file's own name with the PDF content type.
        assertEquals("application/pdf", info.get("content_type").getAsString());
        waitFor(() -> lastMessage().get("body").getAsString().contains("report.pdf"));
        assertEquals(1, rows());
        assertEquals(2, list.getAdapter().getItemViewType(0));

        XmppChatDelegate.getInstance("Telrerio", "5.3.6");
        row(list, 0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Robolectric has no app installed that can open the PDF, so the tap ends in this dialog,
        // and the file has been downloaded by then.
        assertEquals("No available application to downloadpdf ", dialogMessage());
        // Downloads land in mydir under the app's files folder; the first file there must hold the
        // uploaded bytes unchanged.
        File[] downloaded = new File(app().getFilesDir(), "mydir").listFiles();
        assertEquals("%PDF-1.4 blood test", new String(Files.readAllBytes(downloaded[0].toPath())));
    }

    @Test
    public void aFileThatIsNotAPdfIsRefused() throws Exception {
        open("9111000803");
        attach("notes.txt", "not a pdf");
        // The .txt file is refused with a dialog before any upload, leaving no chat_files row for
        // this sender and no message row.
        assertEquals("Please select a pdf file", dialogMessage());
        assertTrue(backend.table("chat_files").values().stream().noneMatch(f -> f.get("from_user").getAsString().equals("9111000803")));
        assertEquals(0, rows());
    }
}
