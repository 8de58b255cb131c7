/*
 * Robolectric tests of the treatment list screen. They seed treatments with prescribe and open the
 * list through the module delegate from a host activity. They then check row order, the fields on
 * each row, and what a delete does to the list, the latest toast and the backend's treatments
 * table. Each step waits on the list or the toast rather than asserting at once, because the rows
 * and the delete result arrive after the click.
 */
package com.welronor.telrerio.treatment.ui.TreatmentList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;
import com.welronor.telrerio.treatment.TreatmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TreatmentListActivityTest extends TreatmentTest {

    /** Opened as the home screen's Treatments tile does. */
    private RecyclerView open() throws InterruptedException {
        // Callers must prescribe at least one treatment first, because the wait below only ends
        // once the list has a row.
        Activity home = host();
        TreatmentModuleDelegate.getInstance("Telrerio", "5.3.6").startTreatmentModule(home, "");
        TreatmentListActivity activity = next(home, TreatmentListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview_treatments);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void treatmentsTileListsNewestFirstAndDeletes() throws Exception {
        // Started three days back, against one day back for Back pain, so newest-first order puts
        // this one in row 1 and Back pain in row 0.
        String older = prescribe("Cough", medicine("Paracetamol 500", day(-3), 5, "08:00", ""));
        prescribe("Back pain", medicine("Paracetamol 500", day(-1), 5, "08:00", ""));
        RecyclerView list = open();
        assertEquals(2, list.getChildCount());
        assertEquals("Back pain", text(list.getChildAt(0), R.id.tv_treat_name));
        assertEquals("Dr. Rao", text(list.getChildAt(0), R.id.tv_doctor_name));
        // Row 1 is the older treatment, so its start date is day(-3) formatted by shown.
        assertEquals(shown(day(-3)), text(list.getChildAt(1), R.id.tv_start_date));

        // Deleting row 1, the older treatment, should leave exactly one row, which the wait below
        // checks.
        list.getChildAt(1).findViewById(R.id.treatment_delete_btn).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Treatment list updated", ShadowToast.getTextOfLatestToast());
        // The delete reaches the server as well: the older id is no longer in the treatments
        // table.
        assertFalse(backend.table("treatments").containsKey(older));
        assertEquals("Back pain", text(list.getChildAt(0), R.id.tv_treat_name));
    }

    @Test
    public void deleteTheServerRefusesSaysSo() throws Exception {
        String id = prescribe("Cough", medicine("Paracetamol 500", day(0), 5, "08:00", ""));
        RecyclerView list = open();
        // The record is removed after the list has loaded, so the row still shows but its delete
        // request names an id the server no longer has.
        backend.table("treatments").remove(id);   // gone meanwhile, e.g. deleted on another phone
        list.getChildAt(0).findViewById(R.id.treatment_delete_btn).performClick();
        // Waits for any toast, then requires the failure text rather than the success text of the
        // other test.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
