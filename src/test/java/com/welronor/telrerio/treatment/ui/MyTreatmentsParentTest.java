/*
 * Covers two parts of the treatment detail screen. The adherence calendar groups doses by day as
 * dd/MM/yyyy, marks each dose taken or missed from the server's adherence log, and opens a
 * medicine details dialog. The investigations list shows the tests that the doctor added once the
 * screen is opened with the investigation_added extra and the treatment name stored in the prefs.
 */
package com.welronor.telrerio.treatment.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.welronor.telrerio.R;
import com.welronor.telrerio.stub.Backend;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.TreatmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MyTreatmentsParentTest extends TreatmentTest {

    @Test
    public void adherenceCalendarShowsEachDoseAndTheMedicineDetails() throws Exception {
        logged(phone, "Cough", "MISSED", day(-2), "08:00");   // the rest count as taken
        // Two daily 08:00 doses from two days ago: group 0 is that day and group 1 is yesterday,
        // both in the past.
        prescribeAndSync(2, "Cough", medicine("Paracetamol 500", day(-2), 2, "08:00", ""));
        CurrentTreatments activity = start(CurrentTreatments.class);
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.tv_view_adherence).performClick();

        waitFor(() -> activity.findViewById(R.id.duration_expandable_listview) != null
                && ((ExpandableListView) activity.findViewById(R.id.duration_expandable_listview)).getExpandableListAdapter() != null);
        ExpandableListView days = activity.findViewById(R.id.duration_expandable_listview);
        ExpandableListAdapter adapter = days.getExpandableListAdapter();
        // Group labels use slashes, so 2024-03-05, shown as 05-03-2024, becomes 05/03/2024.
        assertEquals(shown(day(-2)).replace('-', '/'), adapter.getGroup(0));
        // The child view is built straight from the adapter with no recycled view, for the first
        // dose of day one.
        View missed = adapter.getChildView(0, 0, false, null, days);
        assertEquals("missed", text(missed, R.id.status));
        assertEquals("08:00 AM", text(missed, R.id.time));
        assertEquals("taken", text(adapter.getChildView(1, 0, false, null, days), R.id.status));

        missed.findViewById(R.id.info_med).performClick();
        // A spinner dialog also comes up first, so only a dialog with a custom title counts as the
        // details dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null // past the spinner, an AlertDialog too
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getCustomTitleView() != null);
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Generic Name: Acetaminophen", text(shadowOf(details).getCustomTitleView()));
        assertEquals("Nausea", text(shadowOf(details).getView(), R.id.tv_side_effects));
    }

    @Test
    public void listsTheInvestigationsTheDoctorAdded() throws Exception {
        String id = prescribeAndSync(1, "Cough", medicine("Paracetamol 500", day(1), 1, "08:00", ""));
        // The investigations are added to the server copy after the sync, so the screen must fetch
        // them when it opens.
        JsonArray tests = backend.table("treatments").get(id).getAsJsonArray("investigations");
        tests.add(Backend.json("type", "pathology", "test", "Complete blood count"));
        tests.add(Backend.json("type", "radiology", "test", "Chest X-ray"));
        // The screen reads the treatment to show from this pref when started with the
        // investigation_added extra.
        MyPrefs.putString(app(), "treatment_name", "Cough");

        Intent added = new Intent(app(), CurrentTreatments.class).putExtra("investigation_added", "investigation_added");
        CurrentTreatments activity = start(CurrentTreatments.class, added);
        waitFor(() -> activity.findViewById(R.id.listView_investig1) != null
                && ((RecyclerView) activity.findViewById(R.id.listView_investig1)).getChildCount() == 2);
        RecyclerView list = activity.findViewById(R.id.listView_investig1);
        assertEquals("Complete blood count", text(list.getChildAt(0), R.id.investig_name));
        // For the radiology entry, the row's date view holds the label "Radiology test".
        assertEquals("Radiology test", text(list.getChildAt(1), R.id.date));
    }
}
