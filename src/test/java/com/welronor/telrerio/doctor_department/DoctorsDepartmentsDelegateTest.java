/*
 * Exercises DoctorsDepartmentsDelegate's entry points: departments, doctors without departments,
 * all doctors with search, the panel, and linked doctors. Each opens a list activity from the host
 * and hands the chosen doctor to the shared HOST callback. HOST copies the callback arguments into
 * picked in parameter order, and stores the auth-expiry message in expired, so tests compare whole
 * arrays. rowWith polls a list until some row shows a given text. The linked-doctor test adds a
 * doctor by code through the add dialog, trying first a code that matches no doctor.
 */
package com.welronor.telrerio.doctor_department;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.AreaTest;
import com.welronor.telrerio.doctor_department.DoctorsListActivity.DoctorsListActivity;
import com.welronor.telrerio.doctor_department.all_doctors.DoctorsActivity;
import com.welronor.telrerio.doctor_department.all_doctors.PanelDoctorsList;
import com.welronor.telrerio.doctor_department.department_list.DepartmentsListActivity;
import com.welronor.telrerio.doctor_department.linked_doctor_list.ActionForLinkedDoctor;
import com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DoctorsDepartmentsDelegateTest extends AreaTest {

    /**
     * Static and overwritten by each callback: ten entries after onDoctorSelected, seven after
     * initiateBookingForClinic. A value left by an earlier test stays until a callback replaces
     * it.
     */
    static Object[] picked;
    static String expired;
    static final DoctorsDepartmentsCallback HOST = new DoctorsDepartmentsCallback() {
        @Override
        public void onDoctorSelected(String a, String b, String c, String d, String e, String f, String g, String h, int i, boolean j) {
            picked = new Object[]{a, b, c, d, e, f, g, h, i, j};
        }

        @Override
        public void initiateBookingForClinic(String a, String b, String c, String d, String e, String f, String g) {
            picked = new Object[]{a, b, c, d, e, f, g};
        }

        @Override
        public void onAuthTokenExpiry(String message) {
            expired = message;
        }
    };

    static DoctorsDepartmentsDelegate delegate() {
        return DoctorsDepartmentsDelegate.getInstance("Telrerio", "5.3.6");
    }

    /** The row whose text view shows the text, once the list has it. */
    static View rowWith(RecyclerView list, int id, String text) throws InterruptedException {
        // A one-element array lets the polling lambda hand the matched row back out.
        View[] found = new View[1];
        waitFor(() -> {
            // The adapter is checked on each pass, since it can be null before the list loads;
            // when several rows match, the last one is kept.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                if (text(row(list, i), id).equals(text)) found[0] = row(list, i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aDepartmentsDoctorIsHandedToTheBooking() throws Exception {
        signIn("9200000801");
        doctor("9100000801", "Ira Sen", "Nephrology");
        Activity home = host();
        delegate().showDepartmentsListing(home, HOST);
        DepartmentsListActivity departments = next(home, DepartmentsListActivity.class);
        // The department's row also lists its doctors' names, here "Ira Sen".
        View nephrology = rowWith(departments.findViewById(R.id.recyclerView), R.id.tv_department_name, "Nephrology");
        assertEquals("Ira Sen", text(nephrology, R.id.tv_doctors_list));
        click(nephrology.findViewById(R.id.tv_find_doctors));

        DoctorsListActivity doctors = next(departments, DoctorsListActivity.class);
        // The list shows the name with a "Dr. " prefix, but the callback receives the bare name.
        click(rowWith(doctors.findViewById(R.id.recyclerView), R.id.tv_name, "Dr. Ira Sen").findViewById(R.id.rl_link_with_doctor));
        // Index 2 holds "citycare_9100000801" here. When the doctor is picked from all doctors for
        // a video call, that index is empty and the last three entries are "300", 7 and false.
        assertArrayEquals(new Object[]{"Ira Sen", "9100000801", "citycare_9100000801", "City Care Hospital", "TD9100000801",
                "Nephrology", "500", "", 0, false}, picked);
    }

    @Test
    public void aStaleSessionEndsTheDoctorList() throws Exception {
        signIn("9200000802");
        // The session expires before the list opens, so its request fails, the activity finishes
        // and HOST receives "auth_token_refresh_required".
        backend.expireSessions("9200000802");
        Activity home = host();
        delegate().showDoctorsListWithoutDepartments(home, HOST);
        DoctorsListActivity doctors = next(home, DoctorsListActivity.class);
        waitFor(doctors::isFinishing);
        assertEquals("auth_token_refresh_required", expired);
    }

    @Test
    public void allDoctorsAreSearchedAndOneIsPickedForAVideoCall() throws Exception {
        signIn("9200000803");
        doctor("9100000803", "Tara Bhat", "Oncology");
        Activity home = host();
        delegate().showAllDoctors(home, ActionForLinkedDoctor.VIDEO_CALL, HOST);
        DoctorsActivity doctors = next(home, DoctorsActivity.class);
        RecyclerView rows = doctors.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0); // more doctors than one screen holds
        ((EditText) doctors.findViewById(R.id.searchView)).setText("tara b");
        assertEquals("Dr. Tara Bhat", text(rowWith(rows, R.id.tv_name, "Dr. Tara Bhat"), R.id.tv_name));
        assertEquals(1, rows.getAdapter().getItemCount());
        // With the VIDEO_CALL action the link button reads "Video Call".
        assertEquals("Video Call", text(row(rows, 0), R.id.rl_link_with_doctor));
        click(row(rows, 0).findViewById(R.id.rl_link_with_doctor));
        assertArrayEquals(new Object[]{"Tara Bhat", "9100000803", "", "City Care Hospital", "TD9100000803", "Oncology", "500",
                "300", 7, false}, picked);
    }

    @Test
    public void aPanelDoctorIsPickedFromThePanel() throws Exception {
        signIn("9200000804");
        // doctor returns the backend row, so the panel flag can be set on it directly.
        doctor("9100000804", "Om Das", "Oncology").addProperty("panel", true);
        Activity home = host();
        delegate().showDoctorsPanel(home, HOST);
        PanelDoctorsList panel = next(home, PanelDoctorsList.class);
        click(rowWith(panel.findViewById(R.id.recyclerView), R.id.tv_name, "Dr. Om Das").findViewById(R.id.rl_link_with_doctor));
        // Index 9, the final boolean parameter, is true from the panel and false from the other
        // lists.
        assertEquals(true, picked[9]);
        assertEquals("9100000804", picked[1]);
    }

    /** Taps "add a doctor", types the code and links. */
    static AlertDialog link(Activity linked, String code) {
        click(linked.findViewById(R.id.tv_add_new_doctor));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom container holds the code field as its first child.
        ViewGroup custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(code);
        confirm();
        // The prompt is returned, so a caller can wait for a different dialog to replace it.
        return dialog;
    }

    @Test
    public void aDoctorIsLinkedByCodeAndPickedFromTheLinkedDoctors() throws Exception {
        signIn("9200000805");
        doctor("9100000805", "Uma Pal", "Oncology");
        Activity home = host();
        delegate().showLinkedDoctorsList(home, ActionForLinkedDoctor.CHAT, HOST);
        DoctorListActivity linked = next(home, DoctorListActivity.class);
        RecyclerView rows = linked.findViewById(R.id.recyclerView);
        // No doctor is linked yet, so the empty message shows first.
        waitFor(() -> linked.findViewById(R.id.tv_empty_msg).getVisibility() == View.VISIBLE);

        AlertDialog asked = link(linked, "DR9999");
        // The wait ends once a dialog other than the prompt appears, which is the error for an
        // unknown code.
        waitFor(() -> ShadowDialog.getLatestDialog() != asked);
        assertEquals("No doctor has this code", dialogMessage());
        link(linked, "DR0805");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Doctor linked", ShadowToast.getTextOfLatestToast());
        click(row(rows, 0));
        assertEquals("9100000805", picked[1]);
        // Linkages are keyed as patient number, then "|", then doctor number.
        assertTrue(backend.table("linkages").containsKey("9200000805|9100000805"));
        DoctorsDepartmentsDelegate.mCallback = null; // the list opened by nothing that waits for a pick
        // With no callback set, tapping the row must still complete without throwing; the test
        // makes no further assertion.
        click(row(rows, 0));
    }
}
