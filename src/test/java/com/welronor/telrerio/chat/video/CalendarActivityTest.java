/*
 * Books video slots through the calendar. slots signs in and opens the slot picker as the doctor
 * list does, via XmppChatDelegate. It then starts the launched calendar, waits for loading to end
 * and taps a date row. The tests book the first slot through to payment and check that the taken
 * slot is gone for the next patient. They also check that a patient with a completed appointment
 * is sent to the appointment-type choice, and that with Bahrain's time zone the payment step is
 * refused.
 */
package com.welronor.telrerio.chat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.follow_up.SelectAppointmentTypeFragment;
import com.welronor.telrerio.chat.ChatAppTest;
import com.welronor.telrerio.chat.XmppChatDelegate;

import java.time.LocalDate;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CalendarActivityTest extends ChatAppTest {
    /**
     * Each slots call sets it again, so the second booking in the first test works on a new
     * calendar.
     */
    private CalendarActivity calendar;

    /** The slot picker as the doctor list opens it, showing the slots of the day after today + days. */
    private RecyclerView slots(String phone, int day) throws InterruptedException {
        signIn(phone);
        XmppChatDelegate.getInstance("Telrerio", "5.3.6")
                .openVideoSlotsWithDoctor(DOCTOR, "Asha Rao", "General Physician", "500", "200", host(), 7, false);
        calendar = start(CalendarActivity.class, started());
        RecyclerView slots = calendar.findViewById(R.id.recyclerView);
        // The progress bar leaving VISIBLE marks that dates and slots have loaded.
        waitFor(() -> calendar.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        // Date row 1 is the day after today, as the booked date check below shows.
        row(calendar.findViewById(R.id.date_picker), day).performClick();
        return slots;
    }

    @Test
    public void bookingASlotTakesItAndGoesToPayment() throws Exception {
        RecyclerView slots = slots("9111000301", 1);
        // Five open slots; the first, 09:00 AM, is stored on booking as 0900-0930.
        assertEquals(5, slots.getAdapter().getItemCount());
        View first = row(slots, 0);
        assertEquals("09:00 AM", text(first));
        first.performClick();
        waitFor(() -> calendar.findViewById(R.id.card_book_appointment) != null);
        // The fee shows with the rupee sign.
        assertEquals("\u20b9500", text(calendar.findViewById(R.id.placeholder), R.id.fees_value));
        assertEquals("Complete Payment", text(calendar.findViewById(R.id.placeholder), R.id.tv_book_appointment));
        calendar.findViewById(R.id.card_book_appointment).performClick();

        Intent pay = started();
        assertEquals(VideoCallPayment.class.getName(), pay.getComponent().getClassName());
        // The payment intent carries the appointment id, which is used to read the stored booking;
        // the payment URL ends with that booking's appointment_id.
        JsonObject booked = appointment(pay.getStringExtra("APPOINTMENT"));
        assertEquals(LocalDate.now().plusDays(1).toString(), booked.get("booking_date").getAsString());
        assertEquals("0900-0930", booked.get("timeslot").getAsString());
        assertTrue(pay.getStringExtra("PAYMENT_URL").endsWith("/videoapp/pay/" + booked.get("appointment_id").getAsString()));
        assertTrue(calendar.isFinishing());

        RecyclerView left = slots("9111000302", 1);
        // The next patient sees four slots starting at 09:30 AM, since 09:00 AM is taken.
        assertEquals(4, left.getAdapter().getItemCount());
        assertEquals("09:30 AM", text(row(left, 0)));
    }

    @Test
    public void aPatientWithinTheFollowUpDaysChoosesTheAppointmentType() throws Exception {
        // A same-day booking marked completed puts the patient within the follow-up days for a
        // slot two days ahead.
        String seen = book("9111000303", DOCTOR, 0, "1730-1800");
        appointment(seen).addProperty("appointment_completed", "true");
        row(slots("9111000303", 2), 1).performClick();
        waitFor(() -> calendar.getSupportFragmentManager().findFragmentById(R.id.placeholder) instanceof SelectAppointmentTypeFragment);
    }

    @Test
    public void inBahrainTheBookingIsRefused() throws Exception {
        // The Bahrain default time zone, set before the calendar opens, is what gets the payment
        // step refused.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Bahrain"));
        row(slots("9111000304", 1), 0).performClick();
        waitFor(() -> calendar.findViewById(R.id.card_book_appointment) != null);
        calendar.findViewById(R.id.card_book_appointment).performClick();
        assertEquals("We are facing issues in payment gateway currently, please try again later", ShadowToast.getTextOfLatestToast());
        // A refused payment leaves no video appointment for this patient.
        assertTrue(backend.table("video_appointments").values().stream().noneMatch(a -> a.get("user").getAsString().equals("9111000304")));
    }
}
