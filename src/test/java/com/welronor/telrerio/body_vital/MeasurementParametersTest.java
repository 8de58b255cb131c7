package com.welronor.telrerio.body_vital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MeasurementParametersTest extends AppTest {

    @Test
    public void sodiumFromTheElectrolytePanelIsLoggedAndListed() throws InterruptedException {
        MyPrefs.putString(RuntimeEnvironment.getApplication(), "phone_id", "9300000011");
        MeasurementParameters activity = Robolectric.buildActivity(MeasurementParameters.class).setup().get();
        ((ListView) activity.findViewById(R.id.parameters_list)).performItemClick(null, 18, 0); // Serum Electrolytes
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) activity.findViewById(R.id.listView)).performItemClick(null, 0, 0); // Sodium
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sodium (mEq/L)", ((TextView) activity.findViewById(R.id.parameter_name)).getText().toString());

        activity.findViewById(R.id.tv_log_parameter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText value = dialog.findViewById(R.id.bp_count);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Measurement can't be empty", value.getError().toString());
        value.setText("140");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> {
            RecyclerView rows = activity.findViewById(R.id.list_parameter_data);
            return rows != null && rows.getAdapter().getItemCount() == 1;
        });
        assertTrue(backend.table("vital_logs").values().stream().anyMatch(v -> v.get("user").getAsString().equals("9300000011")
                && v.get("name").getAsString().equals("Sodium") && v.get("value").getAsString().equals("140")));
    }
}
