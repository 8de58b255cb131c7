/*
 * Exercises the body-vital module from the list to the graph screen. openVital stores the
 * patient's phone in prefs, starts the module from the host, taps a list row by position and waits
 * for the graph screen's progress frame to hide. enter opens the add sheet from the floating
 * button and fills its first and second value fields. Each test then taps add and checks the
 * toast, the stored vital_logs row, the history list or the line chart. Position 1 is the row
 * logged as Weight and position 3 is the row stored as a systolic/diastolic pair.
 */
package com.welronor.telrerio.body_vital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.R;
import com.welronor.telrerio.body_vital.bodyVitals.BodyVitalsGraphActivity;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BodyVitalsTest extends AppTest {

    private BodyVitalsGraphActivity openVital(String number, int position) throws InterruptedException {
        // The tests filter stored logs by the phone_id pref, so it is set before the module
        // starts.
        MyPrefs.putString(app(), "phone_id", number);
        Activity home = host();
        BodyVitalDelegate.getInstance("Telrerio", "5.3.6").startBodyVitalModule(home);
        BodyVitalsActivity list = next(home, BodyVitalsActivity.class);
        row(list.findViewById(R.id.listview_body_vitals), position).performClick();
        BodyVitalsGraphActivity activity = next(list, BodyVitalsGraphActivity.class);
        // frame_progress going GONE marks the end of the history load, so the empty label and
        // chart are read only after it.
        waitFor(() -> activity.findViewById(R.id.frame_progress).getVisibility() == View.GONE);
        return activity;
    }

    private Dialog enter(BodyVitalsGraphActivity activity, String value, String second) {
        activity.findViewById(R.id.fab_add).performClick();
        // The add sheet is a dialog, so it is taken as the latest dialog shown right after the
        // click.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_parameter_value)).setText(value);
        ((EditText) sheet.findViewById(R.id.et_diastolic_value)).setText(second);
        return sheet;
    }

    @Test
    public void weightLoggedInPoundsIsStoredInKgAndShownInTheHistory() throws InterruptedException {
        BodyVitalsGraphActivity activity = openVital("9300000001", 1);
        // This number has no logs yet, so the empty-history label shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty_vital).getVisibility());

        Dialog sheet = enter(activity, "154", "");
        // tv_unit2 switches the entry to pounds; 154 lb is expected back as 70.0 Kg, since 154 /
        // 2.2 = 70.0.
        sheet.findViewById(R.id.tv_unit2).performClick();
        sheet.findViewById(R.id.tv_add_measurement).performClick();
        RecyclerView history = activity.findViewById(R.id.recyclerView);
        // The history list fills only after the save completes, so the test waits for its single
        // row.
        waitFor(() -> history.getAdapter().getItemCount() == 1);

        assertEquals("Vital log success", ShadowToast.getTextOfLatestToast());
        // Filtering on user finds this number's row among whatever else the table holds.
        JsonObject stored = backend.table("vital_logs").values().stream()
                .filter(v -> v.get("user").getAsString().equals("9300000001")).findFirst().get();
        assertEquals("Weight", stored.get("name").getAsString());
        assertEquals("70.0", stored.get("value").getAsString());
        assertEquals("Kg", stored.get("unit").getAsString());
        assertEquals("70.0 Kg", text(row(history, 0), R.id.tv_value));
        // The chart's first data set holds the same 70 Kg point, compared within 0.01.
        assertEquals(70f, ((LineChart) activity.findViewById(R.id.linechart)).getData().getDataSets().get(0).getEntryForIndex(0).getY(), 0.01f);
    }

    @Test
    public void bloodPressureIsChartedAsSystolicAndDiastolicLines() throws InterruptedException {
        BodyVitalsGraphActivity activity = openVital("9300000002", 3);
        // For blood pressure the second field is the diastolic value; the pair is stored joined as
        // 120/80.
        enter(activity, "120", "80").findViewById(R.id.tv_add_measurement).performClick();
        LineChart chart = activity.findViewById(R.id.linechart);
        // Chart data stays null until the saved entry is plotted, so the test polls on it.
        waitFor(() -> chart.getData() != null);

        // Systolic and diastolic get one data set each; index 1 holds the diastolic 80.
        assertEquals(2, chart.getData().getDataSetCount());
        assertEquals(80f, chart.getData().getDataSets().get(1).getEntryForIndex(0).getY(), 0.01f);
        assertTrue(backend.table("vital_logs").values().stream().anyMatch(v -> v.get("value").getAsString().equals("120/80")));
    }

    @Test
    public void emptyZeroOrNonNumericValueIsRejectedAndNothingIsSent() throws InterruptedException {
        BodyVitalsGraphActivity activity = openVital("9300000003", 4);
        // Validation is checked in order: empty, then zero, then a lone dot that is no number.
        // Each one sets its own error on the value field.
        Dialog sheet = enter(activity, "", "");
        EditText value = sheet.findViewById(R.id.et_parameter_value);
        sheet.findViewById(R.id.tv_add_measurement).performClick();
        assertEquals("Measurement can't be empty", value.getError().toString());

        value.setText("0");
        sheet.findViewById(R.id.tv_add_measurement).performClick();
        assertEquals("Measurement can't be 0", value.getError().toString());

        value.setText(".");
        sheet.findViewById(R.id.tv_add_measurement).performClick();
        assertEquals("Measurement must be a number", value.getError().toString());
        // A rejected value keeps the sheet open and sends nothing, so no row for this number
        // reaches vital_logs.
        assertTrue(sheet.isShowing());
        assertTrue(backend.table("vital_logs").values().stream().noneMatch(v -> v.get("user").getAsString().equals("9300000003")));
    }
}
