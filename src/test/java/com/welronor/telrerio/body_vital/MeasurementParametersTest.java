/*
 * Logs a single lab value from the parameters screen. Item 18 opens a panel, and the panel's first
 * item becomes the selected parameter, shown as Sodium (mEq/L). The log button's dialog first
 * refuses an empty value and then saves 140. The test waits for the parameter's data list to show
 * one row and checks the stored vital_logs row by user, name and value.
 */
package com.welronor.telrerio.body_vital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MeasurementParametersTest extends AppTest {

    @Test
    public void sodiumFromTheElectrolytePanelIsLoggedAndListed() throws InterruptedException {
        MyPrefs.putString(app(), "phone_id", "9300000011");
        MeasurementParameters activity = start(MeasurementParameters.class);
        ((ListView) activity.findViewById(R.id.parameters_list)).performItemClick(null, 18, 0); // Serum Electrolytes
        // idle() lets the item click's screen change run before the next list is read.
        idle();
        ((ListView) activity.findViewById(R.id.listView)).performItemClick(null, 0, 0); // Sodium
        idle();
        assertEquals("Sodium (mEq/L)", text(activity.findViewById(R.id.parameter_name)));

        click(activity.findViewById(R.id.tv_log_parameter));
        EditText value = ShadowDialog.getLatestDialog().findViewById(R.id.bp_count);
        // confirm() submits the dialog; with bp_count still empty it sets the empty-value error
        // instead of saving.
        confirm();
        assertEquals("Measurement can't be empty", value.getError().toString());
        value.setText("140");
        confirm();

        waitFor(() -> {
            // list_parameter_data may not be inflated yet, hence the null check before counting
            // rows.
            RecyclerView rows = activity.findViewById(R.id.list_parameter_data);
            return rows != null && rows.getAdapter().getItemCount() == 1;
        });
        assertTrue(backend.table("vital_logs").values().stream().anyMatch(v -> v.get("user").getAsString().equals("9300000011")
                && v.get("name").getAsString().equals("Sodium") && v.get("value").getAsString().equals("140")));
    }
}
