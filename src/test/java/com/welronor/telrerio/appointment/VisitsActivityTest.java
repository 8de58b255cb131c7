/*
 * Robolectric tests of the "Your Visits" tab on the appointments screen and of the visit push.
 * Visits are seeded straight into the stub backend, and the tab is reached by selecting its
 * TabLayout tab and finding the VisitsActivity fragment it adds. Rating a visit goes through the
 * row's rating dialog and is checked in the stored feedback. The push test reads the visit back
 * from the database that VisitFeedbackDelegate holds in a static field.
 */
package com.welronor.telrerio.appointment;

import static com.welronor.telrerio.appointment.AppointmentBookActivityTest.TOMORROW;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonNull;
import com.welronor.telrerio.R;
import com.welronor.telrerio.stub.Backend;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class VisitsActivityTest extends AreaTest {

    /** A visit of yesterday at 10:30 that the reception recorded, not yet rated. */
    static void visit(String pk, String patient) {
        // The start time is two days before tomorrow, in UTC; a JSON null feedback marks the visit
        // as not yet rated.
        backend.table("visits").put(pk, Backend.json("pk", pk, "patient_telrerio_id", "TP" + patient, "doctor", "Neil Roy",
                "start_time", TOMORROW.minusDays(2) + "T10:30:00.000Z", "feedback", JsonNull.INSTANCE));
    }

    /** Switches the appointments screen to "Your Visits" and returns its list once it has loaded. */
    private static RecyclerView visitRows(AppointmentsVisitsParentFragment screen) throws InterruptedException {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // get() fails the test if selecting the tab did not add a VisitsActivity fragment.
        View visits = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VisitsActivity).findFirst().get().getView();
        RecyclerView rows = visits.findViewById(R.id.recyclerView);
        // The adapter is set once the visits have loaded.
        waitFor(() -> rows.getAdapter() != null);
        return rows;
    }

    /** Opens the appointments screen, switches to "Your Visits" and rates the first visit with the stars given. */
    static AppointmentsVisitsParentFragment rateFirstVisit(float stars) throws InterruptedException {
        // The patient has no OPD bookings, so the OPD list is awaited with zero rows.
        AppointmentsVisitsParentFragment screen = AppointmentsVisitsParentFragmentTest.openList(0);
        RecyclerView rows = visitRows(screen);
        assertEquals("10:30 AM", text(row(rows, 0), R.id.tv_time));
        // Tapping a visit row opens the rating dialog, the latest dialog shown.
        click(row(rows, 0));
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(stars);
        confirm();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return screen;
    }

    @Test
    public void aDoctorWhoseNameHoldsDrIsShownWithTheTitle() throws Exception {
        signIn("9200000504");
        visit("8504", "9200000504");
        // The doctor name is replaced after seeding, and the row is expected to show it with a
        // "Dr. " prefix.
        backend.table("visits").get("8504").addProperty("doctor", "Sandra Roy");
        RecyclerView rows = visitRows(AppointmentsVisitsParentFragmentTest.openList(0));
        assertEquals("Dr. Sandra Roy", text(row(rows, 0), R.id.tv_doctor_name));
    }

    @Test
    public void ratesAVisitFromTheVisitsTab() throws Exception {
        signIn("9200000501");
        visit("8501", "9200000501");
        AppointmentsVisitsParentFragment screen = rateFirstVisit(4);
        assertEquals("Feedback logged!", ShadowToast.getTextOfLatestToast());
        // After rating, feedback becomes an array whose first element holds the rating under
        // fields.
        assertEquals(4, backend.table("visits").get("8501").getAsJsonArray("feedback").get(0).getAsJsonObject()
                .getAsJsonObject("fields").get("rating").getAsInt());
        // After the rating, the appointments screen starts itself again.
        assertEquals(AppointmentsVisitsParentFragment.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theVisitPushStoresTheVisit() throws Exception {
        // The patient is marked registered before the push is delivered.
        MyPrefs.putBoolean(app(), "pref_registered", true);
        push(Map.of("message_code", "2000", "visit_id", "8503", "visit_date", "14-03-2024", "visit_time", "10:30 AM",
                "doctor_name", "Neil Roy", "recommendation_message", "How was your visit?", "message", "Rate your visit"));
        AppDatabase db = ReflectionHelpers.getStaticField(VisitFeedbackDelegate.class, "db"); // the delegate's database, opened once per process
        // The pushed visit is the last visit stored, with its pk and doctor name from the push
        // data.
        Visit stored = db.visitFeedbackDao().getLastVisit();
        assertEquals("8503", stored.getPk());
        assertEquals("Neil Roy", stored.getDoctor_name());
    }
}
