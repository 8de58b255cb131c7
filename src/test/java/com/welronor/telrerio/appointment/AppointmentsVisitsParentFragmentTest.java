/*
 * Robolectric tests of the "Your OPD Appointments" list, opened through the appointment delegate
 * from a host activity. Bookings are made through the real booking request, then edited in the
 * stub backend to give one past, completed row and one upcoming row with a queue number. The tests
 * check what each row shows, that "book again" carries the doctor's number, and that cancel and
 * reschedule change the stored bookings.
 */
package com.welronor.telrerio.appointment;

import static com.welronor.telrerio.appointment.AppointmentBookActivityTest.TOMORROW;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welronor.telrerio.R;

import org.junit.Test;

public class AppointmentsVisitsParentFragmentTest extends AreaTest {

    /**
     * A callback whose methods do nothing; the list screen requires one, but these tests follow
     * none of its navigation.
     */
    static final AppointmentsListCallback HOST = new AppointmentsListCallback() {
        @Override
        public void startHomeActivity(Context context) {
        }

        @Override
        public void showDepartmentListing() {
        }

        @Override
        public void showDoctorProfile(String doctorId) {
        }
    };

    /** Opens "Your OPD Appointments" as the home screen's OPD card does and waits for its rows. */
    static AppointmentsVisitsParentFragment openList(int rows) throws InterruptedException {
        android.app.Activity home = host();
        AppointmentDelegate.getInstance("Telrerio", "5.3.6").showUserAppointmentsList(home, HOST, true, false);
        AppointmentsVisitsParentFragment screen = next(home, AppointmentsVisitsParentFragment.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits for exactly the given row count, so callers pass what they expect, 0 when the
        // patient has no bookings.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return screen;
    }

    @Test
    public void listsTheBookingsAndCancelsOne() throws Exception {
        signIn("9200000401");
        doctor("9100000401", "Neil Roy");
        // Editing the returned fields edits the stored booking: its dates move to three days
        // before tomorrow (two days ago) and it is flagged completed.
        JsonObject done = book("9100000401", TOMORROW, "09:00");
        done.addProperty("bookingDate", TOMORROW.minusDays(3).toString());
        done.addProperty("endDate", TOMORROW.minusDays(3).toString());
        done.addProperty("completed", true);
        JsonObject coming = book("9100000401", TOMORROW, "10:00");
        // The upcoming row shows this queue number in its status field, as checked below.
        coming.addProperty("queueNumber", "3");
        AppointmentsVisitsParentFragment screen = openList(2);
        RecyclerView list = screen.findViewById(R.id.recyclerView);

        assertEquals("COMPLETED", text(row(list, 0), R.id.tv_status));
        assertEquals("3", text(row(list, 1), R.id.tv_status));
        assertEquals("10:00 AM", text(row(list, 1), R.id.tv_time));
        click(row(list, 0).findViewById(R.id.book_again));
        // "Book again" starts an activity carrying the completed booking's doctor number.
        assertEquals("9100000401", shadowOf(screen).getNextStartedActivity().getStringExtra("DOCTOR_NO"));

        click(row(list, 1).findViewById(R.id.cancel));
        confirm();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The cancelled booking's pk is no longer in the bookings table.
        assertNull(backend.table("opd_bookings").get(coming.get("pk").getAsString()));
    }

    @Test
    public void rescheduleMovesTheBookingToTheNewSlot() throws Exception {
        signIn("9200000402");
        doctor("9100000402", "Neil Roy");
        String old = book("9100000402", TOMORROW, "09:00").get("pk").getAsString();
        AppointmentsVisitsParentFragment screen = openList(1);
        click(row(screen.findViewById(R.id.recyclerView), 0).findViewById(R.id.reschedule_btn));

        AppointmentBookActivity book = next(screen, AppointmentBookActivity.class);
        // The old 09:00 booking still holds its slot while the new one is chosen, so the first
        // free slot is 09:30.
        click(row(AppointmentBookActivityTest.tomorrowsSlots(book), 0));
        AppointmentReviewActivity review = AppointmentBookActivityTest.confirm(next(book, AppointmentReviewActivity.class));
        waitFor(() -> shadowOf(review).peekNextStartedActivity() != null);
        // The reschedule deletes the old booking and stores the patient's new one at 09:30.
        assertNull(backend.table("opd_bookings").get(old));
        assertEquals("09:30", AppointmentBookActivityTest.bookingOf("9200000402").get("bookingTime").getAsString());
    }
}
