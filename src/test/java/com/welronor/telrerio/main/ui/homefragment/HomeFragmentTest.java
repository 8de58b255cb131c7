package com.welronor.telrerio.main.ui.homefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.SignedInTest;
import com.welronor.telrerio.main.ui.home.HomeActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dashboard's help and order cards, in India (the call-us option is not offered in Bahrain). */
public class HomeFragmentTest extends SignedInTest {
    private static TimeZone zone;

    @BeforeClass
    public static void inIndia() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @AfterClass
    public static void back() {
        TimeZone.setDefault(zone);
    }

    private static HomeActivity home(String number) throws InterruptedException {
        signIn(number, "Asha", "Rao");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.getWindow().getDecorView().findViewWithTag("Medicine").getVisibility() == android.view.View.VISIBLE);
        return home;
    }

    private static void pick(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void helpCallsUsOrSendsAQueryOfTwentyCharactersOrMore() throws Exception {
        HomeActivity home = home("9100000011");
        click(home.findViewById(R.id.help_card));
        pick(0);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:+915550100100", dial.getAction() + " " + dial.getData());

        click(home.findViewById(R.id.help_card));
        pick(1);
        Dialog query = ShadowDialog.getLatestDialog();
        type(query, R.id.query_view, "Cannot book");
        click(query.findViewById(R.id.submit_btn));
        assertEquals("Query should be 20 characters long", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.records("queries").stream().noneMatch(q -> q.get("patient_username").getAsString().equals("9100000011")));

        type(query, R.id.query_view, "The video call did not connect");
        click(query.findViewById(R.id.submit_btn));
        waitFor(() -> !query.isShowing());
        assertEquals("Query submitted", ShadowToast.getTextOfLatestToast());
        JsonObject sent = backend.records("queries").stream()
                .filter(q -> q.get("patient_username").getAsString().equals("9100000011")).findFirst().get();
        assertEquals("Asha Rao|The video call did not connect|General", sent.get("patient_name").getAsString() + "|"
                + sent.get("query").getAsString() + "|" + sent.get("query_type").getAsString());
    }

    @Test
    public void medicineOrderWithAPrescriptionNeedsAValidPinCode() throws Exception {
        HomeActivity home = home("9100000012");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        File rx = new File(home.getFilesDir(), "rx.pdf");
        Files.write(rx.toPath(), "%PDF-1.4 prescription".getBytes());
        click(home.getWindow().getDecorView().findViewWithTag("Medicine"));
        Dialog order = ShadowDialog.getLatestDialog();
        assertEquals("9100000012", ((TextView) order.findViewById(R.id.numberValue)).getText().toString());
        click(order.findViewById(R.id.tvUpload));
        pick(2); // Upload PDF
        Intent picker = shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result_file_path", rx.getPath()));
        idle();
        assertEquals("Rx Selected", ((TextView) order.findViewById(R.id.tvUpload)).getText().toString());

        type(order, R.id.addressValue, "12 Park Street");
        type(order, R.id.cityValue, "Kolkata");
        type(order, R.id.stateValue, "West Bengal");
        type(order, R.id.pincodeValue, "012345");
        click(order.findViewById(R.id.tvOrder));
        assertEquals("Enter a valid pincode", ((EditText) order.findViewById(R.id.pincodeValue)).getError().toString());

        type(order, R.id.pincodeValue, "700016");
        click(order.findViewById(R.id.tvOrder));
        waitFor(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_operating_hours)) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_operating_hours)).getText().toString().contains("Monday"));
        JsonObject sent = backend.records("orders").stream()
                .filter(o -> o.get("username").getAsString().equals("9100000012")).findFirst().get();
        assertEquals(1, backend.records("orders").stream().filter(o -> o.get("username").getAsString().equals("9100000012")).count());
        assertEquals("medicine|700016|Kolkata|West Bengal|rx.pdf", sent.get("order_for").getAsString() + "|" + sent.get("pincode").getAsString()
                + "|" + sent.get("city").getAsString() + "|" + sent.get("state").getAsString() + "|" + sent.get("document").getAsString());
        assertFalse(sent.has("amount"));
        assertEquals("Thank you! We will call you to confirm your order.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.app_bar)).getText().toString());
    }
}
