/*
 * Robolectric tests of the screen that lists a patient's active appointments. Each test seeds the
 * stub backend with a doctor, an OPD booking and a video appointment, fetches them through
 * HomeFragmentViewModel, and starts the activity with that list as its "dataList" extra. Rows are
 * then cancelled with the row's cancel button and the Yes of the question. The first test checks
 * the row count, the toast and the backend tables after each cancel. The second makes the backend
 * refuse both cancels and checks the toast text and that the progress dialog closes.
 */
package com.welronor.telrerio.appointment;

import static com.welronor.telrerio.appointment.AppointmentBookActivityTest.TOMORROW;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.ui.homefragment.HomeFragmentViewModel;
import com.welronor.telrerio.model.ActiveAppointmentModel;
import com.welronor.telrerio.telrerio_help.Constants;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AllActiveAppointmentActivityTest extends AreaTest {

    /** An OPD booking and a video appointment tomorrow, listed as the home screen lists them and opened with its card. */
    static AllActiveAppointmentActivity openWithTwoAppointments(String patient, String doctorNo, String videoId) throws Exception {
        signIn(patient);
        doctor(doctorNo, "Neil Roy");
        book(doctorNo, TOMORROW, "09:00");
        videoAppointment(videoId, patient, doctorNo, "Neil Roy", TOMORROW.atTime(11, 0));
        // The AtomicReference lets the observer lambda store the LiveData value and the wait
        // lambda read it; the wait ends at the first non-null emission.
        AtomicReference<ArrayList<ActiveAppointmentModel.DataItem>> list = new AtomicReference<>();
        new HomeFragmentViewModel().getAllActiveAppointment(Constants.URL + "videoapp/fetchappointments/?user=" + patient)
                .observeForever(list::set);
        waitFor(() -> list.get() != null);
        // An ArrayList is Serializable, so the list can travel as an intent extra.
        return start(AllActiveAppointmentActivity.class, new Intent().putExtra("dataList", list.get()));
    }

    /** Taps cancel on a row (shown on OPD and video rows alike) and Yes on the question; returns the progress dialog. */
    static Dialog cancel(RecyclerView rows, int position) {
        View button = row(rows, position).findViewById(R.id.cancelbtn);
        // Fails the test at once if a row hides its cancel button, rather than clicking an
        // invisible view.
        assertTrue(button.isShown());
        click(button);
        confirm();
        // The dialog shown after Yes is the progress dialog, which the failure test expects to be
        // closed.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void cancelsTheOpdAndTheVideoAppointment() throws Exception {
        AllActiveAppointmentActivity screen = openWithTwoAppointments("9200000101", "9100000101", "7101");
        RecyclerView rows = screen.findViewById(R.id.rv);
        // The OPD booking is row 0 and the video appointment is row 1.
        assertEquals("OPD Appointment", text(row(rows, 0), R.id.helpertext));
        assertEquals("Neil Roy", text(row(rows, 1), R.id.tv_doctor_name));

        // Once the first row goes, the list shrinks from 2 to 1 and the video row moves up, so the
        // second cancel also uses position 0.
        cancel(rows, 0);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Appointment successfully cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.table("opd_bookings").values().stream().noneMatch(b -> b.get("patient").getAsString().equals("9200000101")));
        cancel(rows, 0);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        // The video appointment record stays in its table and only gains a "cancelled" property.
        assertTrue(backend.table("video_appointments").get("7101").has("cancelled"));
    }

    @Test
    public void aFailedCancelClosesTheProgressAndSaysWhy() throws Exception {
        AllActiveAppointmentActivity screen = openWithTwoAppointments("9200000102", "9100000102", "7102");
        RecyclerView rows = screen.findViewById(R.id.rv);
        // Both records are made uncancellable after the list was fetched, so the screen still
        // shows two rows that the backend will refuse.
        backend.table("opd_bookings").values().removeIf(b -> b.get("patient").getAsString().equals("9200000102"));
        backend.table("video_appointments").get("7102").addProperty("cancelled", true);
        String[] reasons = {"No such appointment", "This appointment can no longer be cancelled"}; // the OPD row, the video row
        for (int position = 0; position < 2; position++) {
            // Clearing the last toast makes the next wait stop on this row's toast and not on the
            // previous row's.
            ShadowToast.reset();
            Dialog progress = cancel(rows, position);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(reasons[position], ShadowToast.getTextOfLatestToast());
            assertFalse(progress.isShowing());
        }
    }
}
