/*
 * Tests the dashboard's help and order cards with the phone set to India before each test. Help
 * can dial a fixed support number, or open a query dialog that refuses text under twenty
 * characters and otherwise sends the query. A medicine order with an uploaded PDF prescription
 * refuses an invalid pin code, then sends the order and shows a confirmation with operating hours.
 * Backend records are checked to show nothing is sent until the input passes.
 */
package com.welronor.telrerio.main.ui.homefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.SignedInTest;
import com.welronor.telrerio.main.ui.home.HomeActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dashboard's help and order cards, in India (Bahrain has no call-us option). */
public class HomeFragmentTest extends SignedInTest {
    /**
     * Runs before each test, and so before home() starts the activity, so the dashboard is built
     * for an Indian phone.
     */
    @Before
    public void phoneInIndia() {
        inIndia();
    }

    /**
     * Signs in, starts home and waits until the view tagged Medicine is visible, which these tests
     * treat as the dashboard cards being ready.
     */
    private static HomeActivity home(String number) throws InterruptedException {
        signIn(number, "Asha", "Rao");
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> home.getWindow().getDecorView().findViewWithTag("Medicine").getVisibility() == View.VISIBLE);
        return home;
    }

    /**
     * Returns the first record of the kind whose key field equals number, or null. Every record is
     * expected to carry the key, since r.get(key) is not checked.
     */
    private static JsonObject received(String kind, String key, String number) {
        return backend.records(kind).stream().filter(r -> r.get(key).getAsString().equals(number)).findFirst().orElse(null);
    }

    @Test
    public void helpCallsUsOrSendsAQueryOfTwentyCharactersOrMore() throws Exception {
        HomeActivity home = home("9100000011");
        click(home.findViewById(R.id.help_card));
        // Index 0 is the call-us option, which must start a dial intent to the support number.
        pick(0);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:+915550100100", dial.getAction() + " " + dial.getData());

        click(home.findViewById(R.id.help_card));
        pick(1);
        Dialog query = ShadowDialog.getLatestDialog();
        type(query.findViewById(R.id.query_view), "Cannot book");
        click(query.findViewById(R.id.submit_btn));
        // "Cannot book" has 11 characters, below 20, so a toast shows and no query reaches the
        // backend.
        assertEquals("Query should be 20 characters long", ShadowToast.getTextOfLatestToast());
        assertEquals(null, received("queries", "patient_username", "9100000011"));

        // This text has 30 characters, enough for the query to be sent and the dialog to close.
        type(query.findViewById(R.id.query_view), "The video call did not connect");
        click(query.findViewById(R.id.submit_btn));
        waitFor(() -> !query.isShowing());
        assertEquals("Query submitted", ShadowToast.getTextOfLatestToast());
        JsonObject sent = received("queries", "patient_username", "9100000011");
        assertEquals("Asha Rao|The video call did not connect|General", sent.get("patient_name").getAsString() + "|"
                + sent.get("query").getAsString() + "|" + sent.get("query_type").getAsString());
    }

    @Test
    public void medicineOrderWithAPrescriptionNeedsAValidPinCode() throws Exception {
        HomeActivity home = home("9100000012");
        // Maps the pdf extension to its MIME type so the type of rx.pdf can be worked out from its
        // name.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        File rx = new File(home.getFilesDir(), "rx.pdf");
        Files.write(rx.toPath(), "%PDF-1.4 prescription".getBytes());
        click(home.getWindow().getDecorView().findViewWithTag("Medicine"));
        Dialog order = ShadowDialog.getLatestDialog();
        assertEquals("9100000012", text(order.findViewById(R.id.numberValue)));
        click(order.findViewById(R.id.tvUpload));
        pick(2); // Upload PDF
        Intent picker = shadowOf(home).getNextStartedActivity();
        // The picker's result hands back the file path under result_file_path. idle() lets the
        // result be handled before the label is checked.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result_file_path", rx.getPath()));
        idle();
        assertEquals("Rx Selected", text(order.findViewById(R.id.tvUpload)));

        type(order.findViewById(R.id.addressValue), "12 Park Street");
        type(order.findViewById(R.id.cityValue), "Kolkata");
        type(order.findViewById(R.id.stateValue), "West Bengal");
        // "012345" has six digits but is refused, while "700016" below is accepted.
        type(order.findViewById(R.id.pincodeValue), "012345");
        click(order.findViewById(R.id.tvOrder));
        assertEquals("Enter a valid pincode", ((EditText) order.findViewById(R.id.pincodeValue)).getError().toString());
        assertEquals(null, received("orders", "username", "9100000012"));

        type(order.findViewById(R.id.pincodeValue), "700016");
        click(order.findViewById(R.id.tvOrder));
        // A successful order shows a new dialog, which is waited on until its operating hours
        // mention Monday.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_operating_hours) != null
                && text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_operating_hours)).contains("Monday"));
        assertEquals("Thank you! We will call you to confirm your order.", text(ShadowDialog.getLatestDialog().findViewById(R.id.app_bar)));
        JsonObject sent = received("orders", "username", "9100000012");
        // document holds just the file name, rx.pdf, not the full path.
        assertEquals("medicine|700016|Kolkata|West Bengal|rx.pdf", sent.get("order_for").getAsString() + "|" + sent.get("pincode").getAsString()
                + "|" + sent.get("city").getAsString() + "|" + sent.get("state").getAsString() + "|" + sent.get("document").getAsString());
        // A prescription order is sent without an amount field.
        assertFalse(sent.has("amount"));
    }
}
