/*
 * Drives the socket chat between a patient and linked doctors against the test backend.
 * openChatWithDoctor stores the patient's phone and name and waits for the application's socket to
 * connect. It then joins the patient's room, links one doctor in the backend, builds the chat
 * activity, opens the doctor list from the floating button and taps the only entry.
 * sendsAndShowsAMessage sends one message, waits for it to be listed and tears the activity down.
 * The socket belongs to the application object, so it outlives every activity a test builds. The
 * tests cover a doctor's reply, search among two doctors, an older database on disk, a recreated
 * screen and a PDF attachment.
 */
package com.welronor.telrerio.socket_chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.socket_chat.screens.chat.ChatAdapter;
import com.welronor.telrerio.stub.VitalsRoutes;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ChatMainActivityTest extends AppTest {

    /**
     * Cast once so the tests can reach the application's socket and joinRoom.
     */
    private final MyApplication app = (MyApplication) app();

    /** Opens the chat as HomeFragment's chat card does, and a conversation with the linked doctor. */
    private ActivityController<ChatMainActivity> openChatWithDoctor(String patient) throws InterruptedException {
        MyPrefs.putString(app, "phone_id", patient);
        MyPrefs.putString(app, "username", "Ravi");
        // Waiting first keeps joinRoom from running on a socket that is not yet connected.
        waitFor(() -> app.getSocket().connected());
        app.joinRoom(patient); // as on connect, once the patient is signed in
        // The linkage key is the patient and the doctor joined by "|"; the stored object is empty
        // because the key alone is what the doctor list reads.
        backend.table("linkages").put(patient + "|" + VitalsRoutes.DOCTOR, new JsonObject()); // the doctor linked the patient

        // setup() takes the activity through create, start and resume, so the binding and views
        // exist before the floating button is clicked.
        ActivityController<ChatMainActivity> controller = Robolectric.buildActivity(ChatMainActivity.class, new Intent(app, ChatMainActivity.class)).setup();
        ChatMainActivity activity = controller.get();
        activity.getBinding().mainFabBtn.performClick();
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.user_list)).getAdapter().getItemCount() == 1);
        View doctor = row(activity.findViewById(R.id.user_list), 0);
        assertEquals("Dr. Asha Rao", text(doctor, R.id.user_name));
        click(doctor);
        return controller;
    }

    /** The patient writes in the open conversation, and the message is stored and listed; then the chat closes. */
    private static void sendsAndShowsAMessage(ActivityController<ChatMainActivity> controller) throws InterruptedException {
        ChatMainActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.edit_text)).setText("Hello doctor");
        activity.findViewById(R.id.send_btn).performClick();
        ChatAdapter messages = (ChatAdapter) ((RecyclerView) activity.findViewById(R.id.message_list)).getAdapter();
        waitFor(() -> messages.getItemCount() == 1);
        // Ending with pause, stop and destroy runs the chat's teardown inside the test, after the
        // message is shown.
        controller.pause().stop().destroy();
    }

    @Test
    public void patientWritesToALinkedDoctorWhoAnswers() throws InterruptedException {
        ActivityController<ChatMainActivity> controller = openChatWithDoctor("9300000041");
        ChatMainActivity activity = controller.get();
        EditText input = activity.findViewById(R.id.edit_text);
        input.setText("Hello doctor");
        activity.findViewById(R.id.send_btn).performClick();
        RecyclerView list = activity.findViewById(R.id.message_list);
        ChatAdapter messages = (ChatAdapter) list.getAdapter();
        waitFor(() -> messages.getItemCount() == 1);
        // The input is cleared once the message is sent.
        assertEquals("", input.getText().toString());
        // The stored record carries sender, doctor, text and the username preference as sender
        // name.
        assertTrue(backend.records("socket_chat_messages").stream().anyMatch(m -> m.get("from").getAsString().equals("9300000041")
                && m.get("to").getAsString().equals(VitalsRoutes.DOCTOR) && m.get("message").getAsString().equals("Hello doctor")
                && m.get("sender_name").getAsString().equals("Ravi")));

        // The reply is pushed from the doctor's side through the backend and reaches the open
        // conversation over the socket.
        VitalsRoutes.doctorReply(backend, VitalsRoutes.DOCTOR, "9300000041", "How are you feeling?");
        waitFor(() -> messages.getItemCount() == 2);
        // Lets the list lay out both rows before their view positions are compared.
        idle();
        // The adapter holds the newest message first, so index 0 is the doctor's reply.
        assertEquals("How are you feeling?", messages.getCurrentList().get(0).getMessage());
        assertEquals(0, messages.getItemViewType(0)); // received
        assertEquals(1, messages.getItemViewType(1)); // sent
        // the newest message is drawn below the older one, next to the input
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.getTop() > list.findViewHolderForAdapterPosition(1).itemView.getTop());

        controller.pause().stop().destroy();
        // Destroying the activity leaves the application's socket connected.
        assertTrue(app.getSocket().connected());
    }

    @Test
    public void searchNarrowsTheLinkedDoctorsToTheTypedName() throws InterruptedException {
        MyPrefs.putString(app, "phone_id", "9300000044");
        backend.table("linkages").put("9300000044|" + VitalsRoutes.DOCTOR, new JsonObject());
        // A second linked doctor, so the search has two names to narrow down.
        backend.table("linkages").put("9300000044|9100000002", new JsonObject());
        ActivityController<ChatMainActivity> controller = Robolectric.buildActivity(ChatMainActivity.class, new Intent(app, ChatMainActivity.class)).setup();
        ChatMainActivity activity = controller.get();
        activity.getBinding().mainFabBtn.performClick();
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.user_list)).getAdapter().getItemCount() == 2);
        RecyclerView doctors = activity.findViewById(R.id.user_list);

        ((EditText) activity.findViewById(R.id.search_text)).setText("vik");
        // The filter runs asynchronously, hence the wait. The lowercase "vik" matches a name that
        // starts with a capital letter, so matching ignores case.
        waitFor(() -> doctors.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("Dr. Vikram Sen", text(row(doctors, 0), R.id.user_name));
        // Tears down here because this test does not go through sendsAndShowsAMessage.
        controller.pause().stop().destroy();
    }

    @Test
    public void chatWorksOverTheDatabaseOfThePreviousVersion() throws InterruptedException {
        // an update: the phone holds version 1 of the chat database
        SQLiteDatabase old = app.openOrCreateDatabase("chat_db", Context.MODE_PRIVATE, null);
        // Marks the file as database version 1 with no tables, so opening the chat has to upgrade
        // from version 1 before a message can be stored.
        old.setVersion(1);
        old.close();
        sendsAndShowsAMessage(openChatWithDoctor("9300000043"));
    }

    @Test
    public void chatWorksAfterTheScreenIsRecreated() throws InterruptedException {
        ActivityController<ChatMainActivity> controller = openChatWithDoctor("9300000045");
        // The conversation opened before recreate must still send and list a message afterwards.
        controller.recreate(); // e.g. the phone turned: the chat's view model outlives its fragment
        sendsAndShowsAMessage(controller);
    }

    @Test
    public void attachedPdfIsUploadedForTheDoctorAndSentAsAMessage() throws Exception {
        // Granted so the attach button goes straight to the file picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatMainActivity activity = openChatWithDoctor("9300000042").get();
        click(activity.findViewById(R.id.attach_file_btn));
        // The attach button starts a picker for a result; its intent is kept so the test can
        // answer it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("*/*", pick.getType());
        // Any type is requested, with a MIME filter that includes PDF.
        assertTrue(Arrays.asList(pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)).contains("application/pdf"));

        Uri pdf = Uri.parse("content://com.telrerio.modules.provider.Telrerio/mydir/ecg.pdf"); // a file the app's provider shares
        // Opening this URI through the content resolver now yields the four PDF header bytes.
        shadowOf(app.getContentResolver()).registerInputStream(pdf, new ByteArrayInputStream(new byte[]{'%', 'P', 'D', 'F'}));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pdf));
        ChatAdapter messages = (ChatAdapter) ((RecyclerView) activity.findViewById(R.id.message_list)).getAdapter();
        // The upload and the message that follows it are asynchronous, so the test waits for the
        // message to be listed.
        waitFor(() -> messages.getItemCount() == 1);

        JsonObject upload = backend.records("chat_uploads").stream()
                .filter(u -> u.get("from").getAsString().equals("9300000042")).findFirst().get();
        // The file name comes from the URI's last segment, the type is application/pdf, and the
        // upload goes from the patient to the doctor.
        assertArrayEquals(new String[]{"ecg.pdf", "application/pdf", VitalsRoutes.DOCTOR, "patient", "doctor"},
                new String[]{upload.get("file_name").getAsString(), upload.get("attachment_type").getAsString(),
                        upload.get("to").getAsString(), upload.get("from_type").getAsString(), upload.get("to_type").getAsString()});
        assertEquals("pdf", messages.getCurrentList().get(0).getAttachmentType());
        // The message text is a link ending in the file name, and its attachment type is the short
        // form "pdf".
        assertTrue(messages.getCurrentList().get(0).getMessage().endsWith("/ecg.pdf"));
    }
}
