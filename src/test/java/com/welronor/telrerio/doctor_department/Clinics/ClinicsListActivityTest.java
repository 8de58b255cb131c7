/*
 * Opens a doctor's clinics through DoctorsDepartmentsDelegate.showClinicsListing. It checks how
 * the days and 24-hour timings are shown, and that tapping a row hands its clinic id to the
 * callback.
 */
package com.welronor.telrerio.doctor_department.Clinics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.AreaTest;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.stub.AppointmentRoutes;

import org.junit.Test;

public class ClinicsListActivityTest extends AreaTest {

    /**
     * Holds the last clinic id given to the callback.
     */
    static String chosen;

    @Test
    public void listsTheDoctorsClinicsAndPicksOne() throws Exception {
        signIn("9200000901");
        doctor("9100000901", "Ravi Jain");
        // Clinic 901 has the days Mon and Thu, while 902 is given none.
        backend.table("clinics").put("901", AppointmentRoutes.clinic("901", "9100000901", "Jain Skin Clinic", "Lake Road", "10:00-13:00", "Mon", "Thu"));
        backend.table("clinics").put("902", AppointmentRoutes.clinic("902", "9100000901", "Jain Clinic Annex", "Gariahat", "17:00-19:00"));
        Activity home = host();
        DoctorsDepartmentsDelegate.getInstance("Telrerio", "5.3.6").showClinicsListing(home, "9100000901", "Telrerio", id -> chosen = id);
        ClinicsListActivity screen = next(home, ClinicsListActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        View first = row(rows, 0);
        assertEquals("Jain Skin Clinic", text(first, R.id.tv_clinic_name));
        assertEquals("Mon , Thu", text(first, R.id.tv_days));
        // "10:00-13:00" is shown in 12-hour form as "10:00 AM-01:00 PM".
        assertEquals("10:00 AM-01:00 PM", text(first, R.id.tv_timings));
        // A clinic with no days reads "Not Available".
        assertEquals("Not Available", text(row(rows, 1), R.id.tv_days));
        click(first);
        assertEquals("901", chosen);
    }
}
