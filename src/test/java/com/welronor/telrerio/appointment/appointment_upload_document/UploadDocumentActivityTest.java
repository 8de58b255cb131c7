/*
 * Robolectric tests of the screen that uploads a report after a booking. A helper starts the
 * screen, opens its upload dialog and picks a source by its label from the source list. For the
 * gallery, a test ContentProvider returns the path of a temporary JPEG, and the picker's result is
 * fed back to the screen. For a drive link, the dialog checks the link before sending. Results are
 * checked in the stub backend's "investigations" table.
 */
package com.welronor.telrerio.appointment.appointment_upload_document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.AreaTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UploadDocumentActivityTest extends AreaTest {

    /** The gallery app's provider: one photo, with its file in the DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the screen queries the provider; query ignores its arguments and
         * always returns this one file's path.
         */
        static File photo;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A single "_data" column holds the file path.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{photo.getPath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // insert, delete and update do nothing, since the tests only query the gallery.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Set by chooseSource and read by the tests to reach the dialog's fields and submit button.
     */
    static AlertDialog upload;

    /** The upload screen after a booking, with its upload dialog (kept in upload) open and a source chosen. */
    static UploadDocumentActivity chooseSource(String patient, String option) {
        signIn(patient);
        UploadDocumentActivity screen = start(UploadDocumentActivity.class, new Intent().putExtra("DATE", "14/03/2024")
                .putExtra("TIME", "09:00").putExtra("DOCTOR_NAME", "Dr. Meera Das").putExtra("call_from_opd", "Calling From OPD"));
        click(screen.findViewById(R.id.upload_btn));
        upload = (AlertDialog) ShadowDialog.getLatestDialog();
        // The preview area opens a second dialog listing the sources; the loop clicks each item
        // whose label equals option, and clicks none if no label matches.
        click(upload.findViewById(R.id.preview_holder));
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < sources.getListView().getCount(); i++) {
            if (sources.getListView().getItemAtPosition(i).equals(option)) sources.getListView().performItemClick(null, i, i);
        }
        // Runs the main looper's pending tasks so the chosen source's action has finished before
        // the caller continues.
        idle();
        return screen;
    }

    static JsonObject uploadOf(String patient) {
        // Returns the first investigations record whose user is the patient, or null if none is
        // stored yet.
        return backend.table("investigations").values().stream().filter(d -> d.get("user").getAsString().equals(patient)).findFirst().orElse(null);
    }

    @Test
    public void uploadsAPhotoFromTheGallery() throws Exception {
        // A 40x30 bitmap compressed to JPEG at quality 90 gives a real file whose byte length is
        // compared with the stored file_size.
        Gallery.photo = File.createTempFile("scan", ".jpg");
        try (FileOutputStream out = new FileOutputStream(Gallery.photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registers Gallery under the authority that the content URI passed below uses.
        Robolectric.setupContentProvider(Gallery.class, "gallery.example");
        // Read permission is granted before the gallery source is chosen.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        UploadDocumentActivity screen = chooseSource("9200000601", "Choose from Gallery");
        // Hands the activity the screen started (the picker) a RESULT_OK with the photo's content
        // URI.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.example/photos/1")));
        ((EditText) upload.findViewById(R.id.et_report_name)).setText("Blood test");
        click(upload.findViewById(R.id.submit_btn));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Upload More", text(screen.findViewById(R.id.upload_btn)));
        JsonObject stored = uploadOf("9200000601");
        assertEquals("Blood test", stored.get("title").getAsString());
        assertEquals(Gallery.photo.length(), stored.get("file_size").getAsLong());
    }

    @Test
    public void aLinkThatIsNotADriveLinkIsNotSent() throws Exception {
        chooseSource("9200000602", "Add Google Drive Link");
        AlertDialog drive = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) drive.findViewById(R.id.et_report_name)).setText("X-ray");
        EditText link = drive.findViewById(R.id.et_drive_link);
        // A link outside drive.google.com sets an error on the field and keeps the dialog open.
        link.setText("https://docs.example.com/xray");
        confirm();
        assertEquals("Not a shareable drive link", link.getError().toString());
        assertTrue(drive.isShowing());

        // A drive.google.com file link is accepted, and the upload record stores it as
        // document_link.
        link.setText("https://drive.google.com/file/d/42/view");
        confirm();
        waitFor(() -> uploadOf("9200000602") != null);
        assertEquals("https://drive.google.com/file/d/42/view", uploadOf("9200000602").get("document_link").getAsString());
    }
}
