/*
 * Robolectric tests of the treatment summary screen, reached by tapping a row of the treatment
 * list. One test checks the medicine card, then checks that the prescription link saves a PDF and
 * starts a viewer through a content URI. The other checks that with no PDF viewer installed a
 * dialog says so. openFromList seeds one treatment with two dose times and waits for exactly one
 * row and one card before a test reads them.
 */
package com.welronor.telrerio.treatment.ui.TreatmentSummaryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.treatment.TreatmentTest;
import com.welronor.telrerio.treatment.ui.TreatmentList.TreatmentListActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TreatmentSummaryActivityTest extends TreatmentTest {

    /** Opens the summary as a tap on the row of the server's treatment list does. */
    private TreatmentSummaryActivity openFromList() throws InterruptedException {
        // One medicine in one treatment, so the list and the summary each wait for exactly one
        // child.
        prescribe("Cough", medicine("Paracetamol 500", day(0), 5, "08:00", "20:00"));
        TreatmentListActivity list = start(TreatmentListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview_treatments);
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        TreatmentSummaryActivity activity = next(list, TreatmentSummaryActivity.class);
        RecyclerView cards = activity.findViewById(R.id.recyclerViewSummaryTreatments);
        waitFor(() -> cards.getChildCount() == 1);
        return activity;
    }

    @Test
    public void showsTheMedicinesAndOpensThePrescriptionPdf() throws Exception {
        TreatmentSummaryActivity activity = openFromList();
        View card = ((RecyclerView) activity.findViewById(R.id.recyclerViewSummaryTreatments)).getChildAt(0);
        // The expected card text differs from the prescribe arguments: the name gains "tablets"
        // and the count 5 is shown as "5 Days".
        assertEquals("Paracetamol 500 tablets", text(card, R.id.tv_medicine_name));
        assertEquals("5 Days", text(card, R.id.tv_duration));
        assertEquals("After Meal", text(card, R.id.tv_remarks));

        // A made-up viewer is registered for ACTION_VIEW of application/pdf so the package manager
        // can resolve the download intent; the second test leaves it out to reach the no-viewer
        // dialog.
        ComponentName viewer = new ComponentName("org.example.pdf", "org.example.pdf.Viewer");
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataType("application/pdf");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(viewer, pdf);
        activity.findViewById(R.id.tv_prescription_download).performClick();
        // The PDF is written before the viewer starts, so the test waits until an activity start
        // is recorded.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        // The URI carries the app's file-provider authority, not a file path.
        assertEquals("com.telrerio.modules.provider.Telrerio", view.getData().getAuthority());
        // The saved file is found in the files directory's mydir folder under the URI's last path
        // segment; a leading %PDF shows that PDF bytes were written.
        File saved = new File(new File(app().getFilesDir(), "mydir"), view.getData().getLastPathSegment());
        assertTrue(new String(Files.readAllBytes(saved.toPath())).startsWith("%PDF"));
    }

    @Test
    public void withoutAPdfViewerSaysSo() throws Exception {
        TreatmentSummaryActivity activity = openFromList();
        activity.findViewById(R.id.tv_prescription_download).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The message is matched character for character, spacing included, as the app shows it.
        assertEquals("No available application to downloadpdf ", dialogMessage());
    }
}
