/*
 * Tests the video-call history list, opened through XmppChatDelegate as the home screen does, with
 * a callback that records being asked for the doctor list. open starts the history from the intent
 * the delegate launched and waits for the expected row count. When that count is zero it also
 * waits for the empty message. Tests check row texts, the payment and book-again intents, the
 * reload after a cancel, and the cancel refused for a completed call.
 */
package com.welronor.telrerio.chat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.ChatAppTest;
import com.welronor.telrerio.chat.XmppChatDelegate;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VideoCallHistoryActivityTest extends ChatAppTest {
    /**
     * Set to true only by the doctor-list callback passed in open.
     */
    private final boolean[] doctorListOpened = {false};
    private RecyclerView list;

    /** The history as the home screen opens it, with its doctor-list callback. */
    private VideoCallHistoryActivity open(int rows) throws InterruptedException {
        XmppChatDelegate.getInstance("Telrerio", "5.3.6").openVideoCallHistory(host(), context -> doctorListOpened[0] = true);
        VideoCallHistoryActivity history = start(VideoCallHistoryActivity.class, started());
        list = history.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        // A count of 0 already holds before the list loads, so waiting for the empty message is
        // what proves loading finished.
        if (rows == 0) waitFor(() -> history.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        return history;
    }

    @Test
    public void listsTheBookingsWithTheirStatusAndActions() throws Exception {
        signIn("9111000101");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The unpaid booking is two days ahead at 0930-1000; the other booking is one day ahead
        // with a second doctor.
        String unpaid = book("9111000101", DOCTOR, 2, "0930-1000");
        String done = book("9111000101", "9100000002", 1, "1000-1030");
        // Both flags are stored as the string "true", so the row reads "Completed".
        appointment(done).addProperty("request_acknowledged", "true");
        appointment(done).addProperty("appointment_completed", "true");
        // open(2) waits until both bookings are listed, then taps the new-call card, which calls
        // back for the doctor list.
        open(2).findViewById(R.id.card_new_videocall).performClick();
        assertTrue(doctorListOpened[0]);

        View first = row(list, 0);
        assertEquals("Dr. Asha Rao", text(first, R.id.tv_doctor_name));
        // The slot start "0930" is shown in 12-hour form as "09:30 AM".
        assertEquals("09:30 AM", text(first, R.id.tv_time));
        assertEquals("Requested", text(first, R.id.appointment_status));
        assertEquals("Pending", text(first, R.id.payment_status));
        first.findViewById(R.id.make_payment_btn).performClick();
        Intent pay = started();
        assertEquals(VideoCallPayment.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("APPOINTMENT"));
        // The history sends no payment URL and instead asks the payment screen to fetch the link,
        // a path VideoCallPaymentTest checks.
        assertTrue(pay.getBooleanExtra("IS_LINK_REQUESTED", false));

        View second = row(list, 1);
        assertEquals("Completed", text(second, R.id.appointment_status));
        second.findViewById(R.id.book_again_btn).performClick();
        Intent again = started();
        assertEquals(CalendarActivity.class.getName(), again.getComponent().getClassName());
        // Book-again reopens the calendar for the same doctor, passing the number under
        // "DOCTOR_NO".
        assertEquals("9100000002", again.getStringExtra("DOCTOR_NO"));
    }

    @Test
    public void aNewPatientHasNoCallsYet() throws Exception {
        signIn("9111000102");
        open(0);
    }

    /** Row menu, Cancel, then Yes in the confirmation. */
    private void cancelFirstRow() {
        row(list, 0).findViewById(R.id.more_options).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.video_menu_cancel).performClick();
        // Confirms by answering Yes in the dialog that Cancel opened.
        confirm();
    }

    @Test
    public void cancellingReloadsTheList() throws Exception {
        signIn("9111000201");
        String id = book("9111000201", DOCTOR, 3, "1700-1730");
        open(1);
        cancelFirstRow();
        // Row 0's view holder can be null while the reloaded list is laid out, so the wait checks
        // for it before reading the status text.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && "Cancelled".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.appointment_status)));
        // The backend row gains a "cancelled" property.
        assertTrue(appointment(id).has("cancelled"));
    }

    @Test
    public void aCompletedCallCannotBeCancelled() throws Exception {
        signIn("9111000203");
        String id = book("9111000203", DOCTOR, 4, "1700-1730");
        open(1);
        // Completion is set after the list loaded, so the row was built as cancellable and the
        // refusal arrives as a toast after the cancel request.
        appointment(id).addProperty("appointment_completed", "true");
        cancelFirstRow();
        waitFor(() -> "This appointment can no longer be cancelled".equals(ShadowToast.getTextOfLatestToast()));
    }
}
