package com.welronor.telrerio.treatment.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.welronor.telrerio.R;
import com.welronor.telrerio.stub.TreatmentRoutes;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;
import com.welronor.telrerio.treatment.TreatmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyPastTreatmentsTest extends TreatmentTest {

    @Test
    public void listsOnlyTheCompletedTreatments() throws Exception {
        JsonArray meds = new JsonArray();
        meds.add(medicine("Amoxicillin 250", day(-20), 7, "08:00", "20:00"));
        String done = TreatmentRoutes.prescribe(backend, phone, "Sore throat", "Rao", "9812345678", meds);
        backend.table("treatments").get(done).addProperty("completed", "yes");
        TreatmentRoutes.prescribe(backend, phone, "Cough", "Rao", "9812345678", meds);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        TreatmentModuleDelegate.getInstance("Telrerio", "5.3.6").startPastTreatment(home);
        MyPastTreatments past = Robolectric.buildActivity(MyPastTreatments.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = past.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(1, rows.getChildCount());
        assertEquals("Sore throat", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_treat_name)).getText().toString());
        String[] ymd = day(-20).split("-");
        assertEquals(ymd[2] + "-" + ymd[1] + "-" + ymd[0], ((TextView) rows.getChildAt(0).findViewById(R.id.tv_start_date)).getText().toString());
        assertEquals(View.GONE, past.findViewById(R.id.no_message).getVisibility());
    }
}
