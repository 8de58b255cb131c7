/*
 * Seeds two investigations for one patient by posting multipart forms straight to the test
 * backend: a report uploaded by the patient and a prescription uploaded by the doctor. The test
 * then opens the report module's list. It checks newest-first order, the date format and that the
 * doctor's prescription has no delete button. Tapping the prescription must open its file through
 * the app's content provider and log the access. Deleting the patient's own report must remove
 * only that record.
 */
package com.welronor.telrerio.report.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.R;
import com.welronor.telrerio.report.ReportDelegate;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReportsListActivityTest extends AppTest {

    /** What the doctor's side (or an earlier session) uploaded for the patient. */
    private static void upload(String user, String type, String title, String by, String date, String file) throws IOException {
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user", user)
                .addFormDataPart("type", type).addFormDataPart("title", title).addFormDataPart("uploaded_by", by)
                .addFormDataPart("creation_date", date)
                .addFormDataPart("uploaded_file", file, RequestBody.create(title.getBytes(StandardCharsets.UTF_8), null)).build();
        new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/telrerio/investigations/").post(form).build()).execute().close();
    }

    @Test
    public void opensAPrescriptionAndDeletesOwnReport() throws Exception {
        upload("9300000021", "Report", "Lipid profile", "patient", "2024-05-01", "lipid.pdf");
        upload("9300000021", "Prescription", "Antibiotics", "doctor", "2024-05-02", "rx.pdf");
        MyPrefs.putString(app(), "phone_id", "9300000021");
        Activity home = host();
        ReportDelegate.getInstance("Telrerio", "5.3.6").startReportModule(home);
        ReportsListActivity activity = next(home, ReportsListActivity.class);
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // Both seeded rows have to arrive before positions are read.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        // Row 0 is the prescription, whose creation date is the later of the two.
        View newest = row(rows, 0);
        assertEquals("Antibiotics", text(newest, R.id.investing_name));
        // The stored year-first date is shown day-month-year.
        assertEquals("02-05-2024", text(newest, R.id.investing_date));
        // The delete button is hidden for a record uploaded by the doctor.
        assertEquals(View.GONE, newest.findViewById(R.id.delete_report).getVisibility());
        newest.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Uri file = view.getData();
        // The URI belongs to the app's file provider, not to the backend, so the file was fetched
        // to the phone before being opened; reading it gives the title bytes that upload stored.
        assertEquals("com.telrerio.modules.provider.Telrerio", file.getAuthority());
        assertEquals("Antibiotics", new String(activity.getContentResolver().openInputStream(file).readAllBytes(), StandardCharsets.UTF_8));
        // The access log is written asynchronously, so the test waits for a row naming this
        // patient with a link that ends in the uploaded file name.
        waitFor(() -> backend.records("rx_access_log").stream().anyMatch(r -> r.get("username").getAsString().equals("9300000021")
                && r.get("prescription_link").getAsString().endsWith("/rx.pdf")));

        // Row 1 is the patient's own report; its delete button asks for confirmation before
        // anything is removed.
        row(rows, 1).findViewById(R.id.delete_report).performClick();
        confirm();
        // Both conditions are checked together: the toast alone does not show that the list has
        // already dropped the row.
        waitFor(() -> "Deleted Successfully".equals(ShadowToast.getTextOfLatestToast()) && rows.getAdapter().getItemCount() == 1);
        assertFalse(backend.table("investigations").values().stream().anyMatch(r -> r.get("title").getAsString().equals("Lipid profile")));
        // Only the report is gone; the doctor's prescription is still stored.
        assertTrue(backend.table("investigations").values().stream().anyMatch(r -> r.get("title").getAsString().equals("Antibiotics")));
    }
}
