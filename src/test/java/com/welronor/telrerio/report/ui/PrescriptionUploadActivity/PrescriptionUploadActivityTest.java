/*
 * Exercises uploading a patient's report into the backend's investigations table. The first test
 * enters through the report module's list, opens the upload screen from the add dialog and feeds
 * it a PDF through a faked picker result. It then names the report, submits it, passes the result
 * back to the list and checks the new row. The second test starts the upload screen directly. It
 * checks that a missing name and a link outside Google Drive are refused, then that a Drive link
 * is accepted. Both tests identify the patient through the phone_id preference.
 */
package com.welronor.telrerio.report.ui.PrescriptionUploadActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.R;
import com.welronor.telrerio.report.ReportDelegate;
import com.welronor.telrerio.report.ui.ReportsListActivity;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PrescriptionUploadActivityTest extends AppTest {

    /**
     * Returns the first investigations row for this user, or null. Each test uses its own phone
     * number, so rows left by other tests never match.
     */
    private JsonObject report(String user) {
        return backend.table("investigations").values().stream().filter(r -> r.get("user").getAsString().equals(user)).findFirst().orElse(null);
    }

    @Test
    public void pdfReportChosenFromTheListIsUploadedAndListed() throws Exception {
        MyPrefs.putString(app(), "phone_id", "9300000031");
        // Granted up front so choosing a file is not held up by a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = host();
        ReportDelegate.getInstance("Telrerio", "5.3.6").startReportModule(home);
        ReportsListActivity list = next(home, ReportsListActivity.class);
        // The empty message shows only once the first load has finished with no reports, so adding
        // starts from a known empty list.
        waitFor(() -> list.findViewById(R.id.tv_empty_msg).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.fab_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.card_report).performClick();
        // Kept so the test can later hand RESULT_OK back to the list for this same request.
        ShadowActivity.IntentForResult upload = shadowOf(list).getNextStartedActivityForResult();

        PrescriptionUploadActivity activity = start(PrescriptionUploadActivity.class, upload.intent);
        click(activity.findViewById(R.id.card_upload_file));
        pick(2); // Upload Document
        File pdf = new File(app().getCacheDir(), "scan");
        // The file begins with the PDF header bytes and its name has no extension, so the .pdf
        // checked on the stored name does not come from the file name.
        Files.write(pdf.toPath(), "%PDF-1.4 blood test".getBytes(StandardCharsets.US_ASCII));
        // Answers the picker intent the upload screen launched, passing back the file's URI as the
        // chosen document.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(pdf)));
        // The done card becomes visible only after the chosen file has been taken in.
        waitFor(() -> activity.findViewById(R.id.card_upload_done).getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.et_report_name)).setText("Blood test");
        activity.findViewById(R.id.card_upload_done).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject stored = report("9300000031");
        assertEquals("Blood test", stored.get("title").getAsString());
        assertEquals("Report", stored.get("type").getAsString());
        assertTrue(stored.get("uploaded_file").getAsString().endsWith(".pdf"));
        // Passing RESULT_OK to the list makes it load again, and the new report shows up as its
        // only row.
        shadowOf(list).receiveResult(upload.intent, Activity.RESULT_OK, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Blood test", text(row(rows, 0), R.id.investing_name));
    }

    @Test
    public void reportWithoutANameOrADriveLinkElsewhereIsRefused() throws Exception {
        MyPrefs.putString(app(), "phone_id", "9300000032");
        PrescriptionUploadActivity activity = start(PrescriptionUploadActivity.class, new Intent().putExtra("UPLOAD_TYPE", "Report"));
        activity.findViewById(R.id.card_upload_done).performClick();
        // With no name typed, done is refused with a toast before anything is sent.
        assertEquals("Please enter Report  name", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.card_upload_file));
        pick(3); // Add a Link
        Dialog drive = ShadowDialog.getLatestDialog();
        ((TextView) drive.findViewById(R.id.et_report_name)).setText("X-ray");
        ((TextView) drive.findViewById(R.id.et_drive_link)).setText("https://example.com/xray");
        drive.findViewById(R.id.card_upload_file).performClick();
        // A URL outside Google Drive is refused and the dialog stays open, so the same fields are
        // edited and submitted again.
        assertEquals("Enter a valid Google Drive link", ShadowToast.getTextOfLatestToast());

        ((TextView) drive.findViewById(R.id.et_drive_link)).setText("https://drive.google.com/file/d/xray");
        drive.findViewById(R.id.card_upload_file).performClick();
        waitFor(activity::isFinishing);
        // The accepted link is stored unchanged in document_link.
        assertEquals("https://drive.google.com/file/d/xray", report("9300000032").get("document_link").getAsString());
    }
}
