/*
 * Reschedules a paid video booking from the row menu on the history screen. pickNewSlot signs in,
 * books a slot day days ahead and marks it paid in the backend. It then opens the history, taps
 * Reschedule, starts RescheduleActivity with the intent the history launched, moves to the next
 * day and taps that day's first slot. Each test then taps the confirm card. The first test expects
 * the booking to move and the upload screen to open with "re". The second has another patient take
 * the chosen slot first, then expects a refusal dialog and an unchanged date.
 */
package com.welronor.telrerio.chat.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.appointment_upload_document.UploadDocumentActivity;
import com.welronor.telrerio.chat.ChatAppTest;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RescheduleActivityTest extends ChatAppTest {
    /**
     * Set by pickNewSlot; the tests tap its confirm card.
     */
    private RescheduleActivity reschedule;
    /**
     * The booking's id, used with appointment(id) to read the backend row back.
     */
    private String id;

    /** A paid booking in some days, rescheduled from the history's row menu to the first slot a day later. */
    private void pickNewSlot(String phone, int day, String slot) throws Exception {
        signIn(phone);
        id = book(phone, "9100000002", day, slot);
        // Payment status is set in the backend row before the history loads it.
        appointment(id).addProperty("payment_status", "paid");
        VideoCallHistoryActivity history = start(VideoCallHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.more_options).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.video_menu_reschedule).performClick();
        // started() returns the intent the history launched, so RescheduleActivity gets the extras
        // the menu action put there.
        reschedule = start(RescheduleActivity.class, started());
        RecyclerView slots = reschedule.findViewById(R.id.recyclerView);
        RecyclerView dates = reschedule.findViewById(R.id.date_picker);
        waitFor(() -> { // the day's slots, once they have loaded (a tap on the day already picked changes nothing)
            // Each pass taps the original day and then the next one, so the second tap is a change
            // of selection on every retry.
            row(dates, day).performClick();
            row(dates, day + 1).performClick();
            return slots.getAdapter().getItemCount() > 0;
        });
        // The first slot of day + 1; with day 1 this is today plus 2 at "0900-0930".
        row(slots, 0).performClick();
        waitFor(() -> reschedule.findViewById(R.id.card_book_appointment) != null);
    }

    @Test
    public void movesTheBookingToTheNewSlot() throws Exception {
        pickNewSlot("9111000501", 1, "0900-0930");
        reschedule.findViewById(R.id.card_book_appointment).performClick();
        Intent next = started();
        assertEquals(UploadDocumentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("re", next.getStringExtra("data"));
        assertEquals("Appointment rescheduled successfully", ShadowToast.getTextOfLatestToast());
        JsonObject moved = appointment(id);
        // Booked one day ahead and moved one day later, so the new date is today plus 2.
        assertEquals(LocalDate.now().plusDays(2).toString(), moved.get("booking_date").getAsString());
        assertEquals("0900-0930", moved.get("timeslot").getAsString());
    }

    @Test
    public void aSlotTakenMeanwhileIsRefused() throws Exception {
        pickNewSlot("9111000502", 2, "0930-1000");
        // Another patient books day 3 at "0900-0930", the slot pickNewSlot chose from day 2,
        // before the confirm tap.
        book("9111000503", "9100000002", 3, "0900-0930");
        reschedule.findViewById(R.id.card_book_appointment).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("This slot is no longer available", dialogMessage());
        // The booking stays on its original day 2.
        assertEquals(LocalDate.now().plusDays(2).toString(), appointment(id).get("booking_date").getAsString());
    }
}
