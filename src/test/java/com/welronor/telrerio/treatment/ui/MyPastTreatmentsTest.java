/*
 * Opens the past-treatments screen through the module delegate from a host activity. With one
 * completed and one ongoing treatment on the server, it checks that only the completed one is
 * listed, with its start date, and that the empty message stays hidden.
 */
package com.welronor.telrerio.treatment.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;
import com.welronor.telrerio.treatment.TreatmentTest;

import org.junit.Test;

public class MyPastTreatmentsTest extends TreatmentTest {

    @Test
    public void listsOnlyTheCompletedTreatments() throws Exception {
        String done = prescribe("Sore throat", medicine("Amoxicillin 250", day(-20), 7, "08:00", "20:00"));
        // Only the "completed" flag set here separates this treatment from the still-running Cough
        // below.
        backend.table("treatments").get(done).addProperty("completed", "yes");
        prescribe("Cough", medicine("Amoxicillin 250", day(-2), 7, "08:00", "20:00"));

        Activity home = host();
        TreatmentModuleDelegate.getInstance("Telrerio", "5.3.6").startPastTreatment(home);
        MyPastTreatments past = next(home, MyPastTreatments.class);
        RecyclerView rows = past.findViewById(R.id.recyclerView);
        // First wait until the list has loaded at all, then require exactly one row, so a late
        // second row cannot pass unnoticed.
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(1, rows.getChildCount());
        assertEquals("Sore throat", text(rows.getChildAt(0), R.id.tv_treat_name));
        assertEquals(shown(day(-20)), text(rows.getChildAt(0), R.id.tv_start_date));
        assertEquals(View.GONE, past.findViewById(R.id.no_message).getVisibility());
    }
}
