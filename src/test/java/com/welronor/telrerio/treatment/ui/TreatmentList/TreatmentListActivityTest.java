package com.welronor.telrerio.treatment.ui.TreatmentList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.welronor.telrerio.R;
import com.welronor.telrerio.stub.TreatmentRoutes;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;
import com.welronor.telrerio.treatment.TreatmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TreatmentListActivityTest extends TreatmentTest {

    private TreatmentListActivity open() throws InterruptedException {
        // as the home screen's Treatments tile does
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        TreatmentModuleDelegate.getInstance("Telrerio", "5.3.6").startTreatmentModule(home, "");
        Intent intent = shadowOf(home).getNextStartedActivity();
        TreatmentListActivity activity = Robolectric.buildActivity(TreatmentListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview_treatments);
        waitFor(() -> list.getChildCount() > 0);
        return activity;
    }

    private String prescribe(String name, String doctor, String start) {
        JsonArray meds = new JsonArray();
        meds.add(medicine("Paracetamol 500", start, 5, "08:00", ""));
        return TreatmentRoutes.prescribe(backend, phone, name, doctor, "9812345678", meds);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void treatmentsTileListsNewestFirstAndDeletes() throws Exception {
        String older = prescribe("Cough", "Rao", day(-3));
        prescribe("Back pain", "Iyer", day(-1));
        TreatmentListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerview_treatments);
        assertEquals(2, list.getChildCount());
        assertEquals("Back pain", text(list, 0, R.id.tv_treat_name));
        assertEquals("Dr. Iyer", text(list, 0, R.id.tv_doctor_name));
        String[] ymd = day(-3).split("-");
        assertEquals(ymd[2] + "-" + ymd[1] + "-" + ymd[0], text(list, 1, R.id.tv_start_date));

        list.getChildAt(1).findViewById(R.id.treatment_delete_btn).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Treatment list updated", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.table("treatments").containsKey(older));
        assertEquals("Back pain", text(list, 0, R.id.tv_treat_name));
    }

    @Test
    public void deleteTheServerRefusesSaysSo() throws Exception {
        String id = prescribe("Cough", "Rao", day(0));
        TreatmentListActivity activity = open();
        backend.table("treatments").remove(id);   // gone meanwhile, e.g. deleted on another phone
        ((RecyclerView) activity.findViewById(R.id.recyclerview_treatments)).getChildAt(0)
                .findViewById(R.id.treatment_delete_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
