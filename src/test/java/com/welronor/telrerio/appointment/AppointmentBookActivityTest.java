/*
 * Robolectric tests of booking an OPD slot: opening the slot screen as the doctor pickers do,
 * picking tomorrow's first slot, confirming on the review screen, and following through the upload
 * and success screens. The static helpers are shared with the other appointment tests. Other cases
 * check that confirming a slot someone else has just taken, or rescheduling a booking that no
 * longer exists, shows the backend's message, starts no next screen and stores no booking.
 */
package com.welronor.telrerio.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.appointment_upload_document.UploadDocumentActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AppointmentBookActivityTest extends AreaTest {

    /**
     * Computed once when the class is initialised, so every test and every class that imports it
     * uses the same day.
     */
    static final LocalDate TOMORROW = LocalDate.now().plusDays(1);

    /** Opens the slot screen for a doctor as the doctor pickers do. */
    static AppointmentBookActivity bookingScreen(String doctorNo, String name) {
        Activity home = host();
        // The delegate starts the slot screen from the host activity; next() then picks up the
        // activity it started.
        AppointmentDelegate.getInstance("Telrerio", "5.3.6").initiateBookingForDoctor(home, name, doctorNo,
                "", "", "City Care Hospital", "TD" + doctorNo, "Paediatrics");
        return next(home, AppointmentBookActivity.class);
    }

    /** Shows tomorrow's slots (once they have loaded) and returns the list. */
    static RecyclerView tomorrowsSlots(AppointmentBookActivity book) throws InterruptedException {
        RecyclerView calendar = book.findViewById(R.id.date_picker);
        RecyclerView slots = book.findViewById(R.id.recyclerView);
        // The progress bar hides once the slots have loaded; the date list's position 1 is then
        // clicked to show tomorrow.
        waitFor(() -> book.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        click(row(calendar, 1));
        return slots;
    }

    /** Confirms the booking on the review screen and returns the screen that follows. */
    static AppointmentReviewActivity confirm(AppointmentReviewActivity review) {
        // confirm() answers the question the confirm button raises; the same review screen is
        // returned so the caller can see what it starts next.
        click(review.findViewById(R.id.confirm_button));
        confirm();
        return review;
    }

    /**
     * Returns the "fields" object of the first booking held for the patient, or null when there is
     * none, which the refusal tests assert.
     */
    static JsonObject bookingOf(String patient) {
        return backend.table("opd_bookings").values().stream().filter(b -> b.get("patient").getAsString().equals(patient))
                .map(b -> b.getAsJsonObject("fields")).findFirst().orElse(null);
    }

    @Test
    public void bookingASlotStoresItAndTakesItOffTheFreeSlots() throws Exception {
        signIn("9200000201");
        doctor("9100000201", "Meera Das");
        AppointmentBookActivity book = bookingScreen("9100000201", "Meera Das");
        click(row(tomorrowsSlots(book), 0));
        AppointmentReviewActivity review = next(book, AppointmentReviewActivity.class);
        assertEquals("Ria Bose", text(review.findViewById(R.id.patient_name)));
        confirm(review);
        // The review screen only starts its next activity after the booking request has been
        // answered.
        waitFor(() -> shadowOf(review).peekNextStartedActivity() != null);

        JsonObject booking = bookingOf("9200000201");
        assertEquals(TOMORROW.toString(), booking.get("bookingDate").getAsString());
        assertEquals("09:00", booking.get("bookingTime").getAsString());
        UploadDocumentActivity upload = next(review, UploadDocumentActivity.class);
        click(upload.findViewById(R.id.skip_btn));
        AppointmentSuccessActivity success = next(upload, AppointmentSuccessActivity.class);
        // The success screen shows the date as dd-MM-yyyy and the time in 12-hour form, while the
        // booking stores an ISO date and "09:00".
        assertEquals(TOMORROW.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(success.findViewById(R.id.tv_date)));
        assertEquals("09:00 AM", text(success.findViewById(R.id.tv_time)));

        // With 09:00 now taken, tomorrow's first free slot moves to 09:30.
        RecyclerView slots = tomorrowsSlots(bookingScreen("9100000201", "Meera Das"));
        assertEquals("09:30 AM", text(row(slots, 0)));
    }

    /** The review screen for tomorrow at a time, as the slot screen opens it. */
    static AppointmentReviewActivity review(String doctorNo, String time, String rescheduledId) {
        // Mirrors the extras the slot screen sends: DATE in dd/MM/yyyy, and Reschedule is true
        // only when an appointment id is given (APPOINTMENT_ID stays null otherwise).
        Intent intent = new Intent().putExtra("DOCTOR_NAME", "Dr. Meera Das").putExtra("DOCTOR_NO", doctorNo)
                .putExtra("DEPARTMENT", "").putExtra("DOCTOR_SPECIALISATION", "Paediatrics").putExtra("CLINIC_ID", "")
                .putExtra("DATE", TOMORROW.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))).putExtra("TIME", time)
                .putExtra("HOSPITAL_NAME", "City Care Hospital").putExtra("follow_up_id", "")
                .putExtra("Reschedule", rescheduledId != null).putExtra("APPOINTMENT_ID", rescheduledId);
        return start(AppointmentReviewActivity.class, intent);
    }

    @Test
    public void aSlotTakenMeanwhileIsRefused() throws Exception {
        doctor("9100000202", "Meera Das");
        // The review screen is opened as 9200000202, then 9200000203 books the same 09:00 slot
        // before the first patient signs back in and confirms.
        signIn("9200000202");
        AppointmentReviewActivity review = review("9100000202", "0900", null);
        signIn("9200000203");
        book("9100000202", TOMORROW, "09:00");
        signIn("9200000202");
        confirm(review);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This slot is not available, please choose another one", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(review).getNextStartedActivity());
        assertNull(bookingOf("9200000202"));
    }

    @Test
    public void aRescheduleWhoseBookingIsGoneBooksNothing() throws Exception {
        doctor("9100000204", "Meera Das");
        signIn("9200000204");
        // No booking has the id "999999", so the reschedule has nothing to move.
        AppointmentReviewActivity review = confirm(review("9100000204", "09:00", "999999"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No such appointment", ShadowToast.getTextOfLatestToast());
        assertNull(bookingOf("9200000204"));
        assertNull(shadowOf(review).getNextStartedActivity());
    }
}
