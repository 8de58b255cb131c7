/*
 * Lets a patient attach documents to an appointment, one at a time: a camera photo, a gallery
 * image, a PDF or Word file, or a Google Drive link. Each upload goes through
 * UploadDocumentViewModel. The upload button opens a form dialog, and tapping its preview area
 * opens a source menu. That menu checks runtime permissions and launches a camera, gallery or
 * file-picker activity, and onActivityResult then writes a path and MIME type into the shared
 * currentDocument. Submit checks the title and path before callApi observes the view model's
 * LiveData, and a success swaps in a fresh currentDocument for the next upload. Skip and back
 * leave the screen for a target chosen from the intent extras.
 */
package com.welronor.telrerio.appointment.appointment_upload_document;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BitmapCompat;
import androidx.lifecycle.ViewModelProvider;

import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.AppointmentSuccessActivity;
import com.welronor.telrerio.chat.video.VideoCallHistoryActivity;
import com.welronor.telrerio.chat.video.VideoPrepareTutorialFragment;
import com.welronor.telrerio.databinding.ActivityUploadDocumentBinding;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.utils.Status;
import com.nbsp.materialfilepicker.MaterialFilePicker;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

public class UploadDocumentActivity extends AppCompatActivity {
    private TextView mInstructions;
    /**
     * Dialog of the current form, saved when it shows so callApi's observer can close it once a
     * result arrives.
     */
    private DialogInterface mInterface;

    /**
     * This field and the view fields below are rebound to the newest form dialog's views on every
     * launchUploadDialog call, and onActivityResult writes into whichever dialog was bound last.
     */
    private ProgressBar progressBar;
    private ImageView mPreview;
    /**
     * Labels of the source menu; choices are matched by label text because the array has four or
     * five entries depending on SDK level.
     */
    private String[] reportOptions;
    private UploadDocumentViewModel mViewModel;
    /**
     * The single upload being built. Form dialog, drive-link dialog, result handlers and callApi
     * all read or write it.
     */
    private UploadDocument currentDocument;
    /**
     * Permission request codes; the activity result codes 1, 2 and 3 (camera, gallery, file
     * picker) are separate numbers.
     */
    private static final int CAMERA_PERMISSION = 10;
    private static final int GALLERY_PERMISSION = 11;
    private static final int PDF_PERMISSION = 12;
    /**
     * MediaStore row the camera writes into, kept from openCameraActivity until the request-code-1
     * result.
     */
    private Uri capturedUri;
    /**
     * Path from the last camera, gallery or picker result; showPdfViews reads it for the icon and
     * file name.
     */
    private String finalPath;
    private LinearLayout pdfView;
    private ImageView docImg;
    private TextView pdfTv;
    /**
     * Intent extras. data is only tested for being non-empty, while date, time and doctor name are
     * passed on to the success screen.
     */
    private String data,mDate,mTime,mDoctorName;
    private ActivityUploadDocumentBinding binding;

    public static UploadDocumentActivity newInstance() {
        return new UploadDocumentActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUploadDocumentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // From Android 11 (R) the document-picker entry is left out of the menu.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            reportOptions = new String[]{
                    getResources().getString(R.string.takePhoto),
                    getResources().getString(R.string.uploadFromGallery),
                    getResources().getString(R.string.uploadDriveLink),
                    getResources().getString(R.string.cancel)};
        } else {
            reportOptions = new String[]{
                    getResources().getString(R.string.takePhoto),
                    getResources().getString(R.string.uploadFromGallery),
                    getResources().getString(R.string.upload_document),
                    getResources().getString(R.string.uploadDriveLink),
                    getResources().getString(R.string.cancel)};

        }

        mViewModel = new ViewModelProvider(this).get(UploadDocumentViewModel.class);
        currentDocument = new UploadDocument();
        // Uploads are tagged with the "phone_id" stored in prefs, or "" when none is stored.
        currentDocument.setUser(MyPrefs.getString(this, "phone_id", ""));
        // Each extra may be null when the caller did not set it.
        if(getIntent() != null){
            data = getIntent().getStringExtra("data");
            mDate = getIntent().getStringExtra("DATE");
            mTime = getIntent().getStringExtra("TIME");
            mDoctorName = getIntent().getStringExtra("DOCTOR_NAME");
        }
        setupListeners();
    }

    private void setupListeners() {
        binding.skipBtn.setOnClickListener(view -> {
            // Only the presence of "call_from_opd" matters; its value is never read.
            if (getIntent() != null && getIntent().hasExtra("call_from_opd")) {
                moveToOPDAppointmentList();
            } else {
                moveToVideoAppointmentList();
            }
        });
        binding.uploadBtn.setOnClickListener(view -> launchUploadDialog());
    }

    private void moveToVideoAppointmentList() {
        Intent intent;
        // A non-empty "data" extra sends the user back to the call history with CLEAR_TOP, which
        // drops any activities above an existing instance. Otherwise the tutorial screen opens
        // with no flags.
        if(data != null && !data.isEmpty()){
            intent = new Intent(UploadDocumentActivity.this, VideoCallHistoryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }else{
            intent = new Intent(UploadDocumentActivity.this, VideoPrepareTutorialFragment.class);
        }
        startActivity(intent);
        // Finished so that back from the next screen does not return here.
        finish();
    }

    private void moveToOPDAppointmentList() {
        // The three extras are forwarded as received, null included.
        Intent intent = new Intent(UploadDocumentActivity.this, AppointmentSuccessActivity.class);
        intent.putExtra("DATE", mDate);
        intent.putExtra("TIME", mTime);
        intent.putExtra("DOCTOR_NAME", mDoctorName);
        startActivity(intent);
        finish();
    }

    private void launchUploadDialog() {
        final AlertDialog alertDialog;
        // A new dialog is built on each tap, and the view fields below are pointed at it.
        View view = getLayoutInflater().inflate(R.layout.layout_upload, null);
        alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();

        RadioGroup group = view.findViewById(R.id.doc_type);
        CardView previewHolder = view.findViewById(R.id.preview_holder);
        docImg = view.findViewById(R.id.doc_img);
        mPreview = view.findViewById(R.id.preview);
        pdfTv = view.findViewById(R.id.pdf_tv);
        pdfView = view.findViewById(R.id.pdf_preview);
        Button cancelBtn, submitBtn;

        EditText title;

        title = view.findViewById(R.id.et_report_name);
        cancelBtn = view.findViewById(R.id.cancel_btn);
        submitBtn = view.findViewById(R.id.submit_btn);
        progressBar = view.findViewById(R.id.progress_bar);
        mInstructions = view.findViewById(R.id.click_to_upload);

        previewHolder.setOnClickListener(view1 -> launchSelectionDialog());
        // The type is reset to Report on each open, so a Prescription choice from an earlier
        // upload does not carry over.
        currentDocument.setType("Report");
        group.setOnCheckedChangeListener((radioGroup, id) -> {
            // Any checked id other than report_rb counts as Prescription.
            if (id == R.id.report_rb) {
                currentDocument.setType("Report");
            } else {
                currentDocument.setType("Prescription");
            }
        });

        // Buttons are wired once the dialog shows, so submit can keep it open on validation
        // errors.
        alertDialog.setOnShowListener(dialogInterface -> {
            mInterface = dialogInterface;

            cancelBtn.setOnClickListener(view12 -> dialogInterface.dismiss());

            submitBtn.setOnClickListener(view12 -> {
                // The title is checked first, then the file path; neither failure closes the
                // dialog.
                if (title.getText().toString().isEmpty()) {
                    title.setError("Required");
                } else {
                    // Only a camera, gallery or picker result sets this path; a drive link does
                    // not.
                    if (currentDocument.getUploadedFilePath() == null) {
                        Toasty.error(UploadDocumentActivity.this, "Please select a document").show();
                    } else {
                        // The bar is hidden again by callApi's observer when a result comes in.
                        progressBar.setVisibility(View.VISIBLE);
                        currentDocument.setTitle(title.getText().toString());
                        callApi();
                    }
                }
            });
        });
        alertDialog.show();
    }

    private void callApi() {
        // The view model returns the same LiveData on every call, and each call here adds another
        // observer to it, tied to this activity's lifecycle.
        mViewModel.getUploadDocuments(currentDocument).observe(this, resource -> {
            if (progressBar != null) progressBar.setVisibility(View.GONE);
            // Closes the form on both success and error; mInterface stays null until a form dialog
            // has been shown.
            if (mInterface != null) mInterface.dismiss();
            if (resource.getStatus() == Status.SUCCESS) {
                Toasty.success(UploadDocumentActivity.this, "Uploaded Successfully").show();
                // A fresh document is used after success, so the next upload starts with no path,
                // title or link. Its type is set again when the form opens.
                currentDocument = new UploadDocument();
                currentDocument.setUser(MyPrefs.getString(UploadDocumentActivity.this, "phone_id", ""));
                binding.uploadBtn.setText(R.string.upload_more);
                binding.skipBtn.setText(R.string.next);
            } else {
                // Falls back to a generic message when the resource carries none.
                Toasty.error(UploadDocumentActivity.this, resource.getMessage() == null ? "Something went wrong" : resource.getMessage()).show();
            }
        });
    }

    private void launchSelectionDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setItems(reportOptions, (dialogInterface, i) -> {
                    // Compared by label rather than index, since the index of later entries shifts
                    // when upload_document is absent.
                    if (reportOptions[i].equals(getResources().getString(R.string.takePhoto))) {//take photo from camera
                        // Below Android M, permissions are granted at install, so the camera opens
                        // straight away.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int hasCameraPermission = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName());
                            int hasWriteStoragePermission = getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName());
                            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED ||
                                    hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                                // Asks only for the missing permissions. The CAMERA_PERMISSION
                                // result handler then opens the camera if they are granted.
                                checkPermissionsForMarshMallow(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION);
                            }
                            // Opens immediately only when both were already granted; otherwise
                            // this waits for the permission callback.
                            if (hasCameraPermission == PackageManager.PERMISSION_GRANTED && hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                                openCameraActivity();
                            }

                        } else {
                            openCameraActivity(); //because permission already granted
                        }

                    } else if (reportOptions[i].equals(getResources().getString(R.string.uploadFromGallery))) {//upload from gallery
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            if (getPackageManager().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                                // Requests READ_EXTERNAL_STORAGE and CAMERA, but the
                                // GALLERY_PERMISSION handler looks only at the first grant result.
                                checkPermissionsForMarshMallow(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, GALLERY_PERMISSION);

                            } else {
                                openGallery();
                            }
                        } else {
                            openGallery(); //because permission already granted
                        }

                    } else if (reportOptions[i].equals(getResources().getString(R.string.upload_document))) {//upload doc/pdf
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int hasReadStoragePermission = getPackageManager().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getPackageName());
                            int hasWriteStoragePermission = getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName());

                            if (hasReadStoragePermission == PackageManager.PERMISSION_GRANTED && hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                                openDocumentPicker();
                            } else {
                                checkPermissionsForMarshMallow(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PDF_PERMISSION);
                            }

                        } else {
                            openDocumentPicker();
                        }

                    } else if (reportOptions[i].equals(getResources().getString(R.string.uploadDriveLink))) {
                        // The drive link option needs no permission.
                        openDriveLinkDialog();
                    }

                    // The menu closes after every choice, including cancel, which matches no
                    // branch.
                    dialogInterface.dismiss();
                })
                .setTitle("Upload Document")
                .create();

        alertDialog.show();
    }

    private void openDriveLinkDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_upload_drive_link, null);

        final AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("Upload Drive Link")
                .setView(view)
                .setPositiveButton("Upload", null)
                .setNegativeButton("Cancel", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .setCancelable(false)
                .create();

        EditText title, driveLink;
        title = view.findViewById(R.id.et_report_name);
        driveLink = view.findViewById(R.id.et_drive_link);
        alertDialog.setOnShowListener(dialogInterface -> {
            // getButton returns the button only after the dialog has been shown, which is why this
            // runs in the show listener.
            Button positiveButton = ((AlertDialog) alertDialog).getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(view1 -> {
                if (title.getText().toString().isEmpty()) {
                    title.setError("Required");
                } else if (driveLink.getText().toString().isEmpty()) {
                    driveLink.setError("Required");
                } else if (!driveLink.getText().toString().startsWith("https://drive.google.com/")) {
                    driveLink.setError("Not a shareable drive link");
                } else {
                    currentDocument.setTitle(title.getText().toString());
                    // Once a link is set, the view model sends the link form and ignores any file
                    // path chosen earlier.
                    currentDocument.setDocumentLink(driveLink.getText().toString());
                    callApi();
                    // Closes at once without waiting for the result. callApi's observer dismisses
                    // mInterface, which belongs to the form dialog if one was shown.
                    dialogInterface.dismiss();
                }
            });
        });
        alertDialog.show();
    }

    public void openCameraActivity() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // An empty MediaStore image row is inserted first, and its URI is given to the camera as
        // EXTRA_OUTPUT so the full-size photo lands there. Its title is "Image File name", then a
        // random number from 0 to 198988, then "111".
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Image File name" + new Random().nextInt(198989) + "111");
        capturedUri = getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedUri);
        // Request code 1 is handled in onActivityResult.
        startActivityForResult(intent, 1);

    }


    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 2; the result's data URI points to the picked image.
        startActivityForResult(intent, 2);
    }

    public void openDocumentPicker() {

        // Request code 3. The regex is case-sensitive: "scan.pdf" and "a.docx" match, but "A.PDF"
        // does not.
        new MaterialFilePicker()
                // Pass a source of context. Can be:
                .withActivity(this)
                .withRequestCode(3)
                // With the file filter
                .withFilter(Pattern.compile(".*\\.(pdf|doc|docx)$")) // Filtering files and directories by file name using regexp
                .start();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                // The camera URI is turned into a file path because the upload reads a File from
                // that path.
                finalPath = getRealPathFromURI(capturedUri);
                mPreview.setImageURI(capturedUri);
                // Always labelled image/jpeg.
                currentDocument.setFileType("image/jpeg");
                currentDocument.setUploadedFilePath(finalPath);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {


            Uri imageUri = data.getData();
            String filePath = null;
            String[] fileColumn = {MediaStore.Images.Media.DATA};
            // With a null uri or cursor, or no path column or row, filePath stays null and the
            // document keeps its previous path. decodeFile then returns null, which leads to the
            // "Unsupported file format" toast.
            if (imageUri != null) {
                Cursor cursor = getApplicationContext().getContentResolver().query(imageUri, fileColumn, null, null, null);
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(fileColumn[0]);
                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                        filePath = cursor.getString(columnIndex);
                        finalPath = filePath;
                        // Gallery picks are labelled image/jpeg whatever their actual format.
                        currentDocument.setFileType("image/jpeg");
                        currentDocument.setUploadedFilePath(finalPath);
                    }
                    cursor.close();
                }
            }

            Bitmap bitmap = BitmapFactory.decodeFile(filePath);

            android.graphics.Matrix matrix = new android.graphics.Matrix();
            // Every gallery image is turned 90 degrees before preview, whatever its stored
            // orientation.
            matrix.setRotate(90);
            Bitmap rotatedBitmap = bitmap == null ? null : Bitmap.createBitmap(bitmap,
                    0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);

            // The full-size rotated bitmap is shown first, and showScaledPreview may replace it
            // with a scaled copy.
            mPreview.setImageBitmap(rotatedBitmap);

            showScaledPreview(rotatedBitmap);
        }

        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // The file picker returns the chosen path in "result_file_path".
            finalPath = data.getStringExtra("result_file_path");
            if (finalPath != null) {
                // Only the suffix "pdf" decides: "report.pdf" becomes application/pdf, while
                // "report.doc" and "report.docx" both become application/msword.
                if (finalPath.endsWith("pdf")) {
                    currentDocument.setFileType("application/pdf");
                } else {
                    currentDocument.setFileType("application/msword");
                }
                currentDocument.setUploadedFilePath(finalPath);
                showPdfViews();
            } else {
                Toasty.error(UploadDocumentActivity.this, "Something went wrong!").show();
                Log.d("UploadDocumentActivity", "onActivityResult: Final Path is null");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showPdfViews() {
        // Clears any earlier image so only the file-style preview shows.
        mPreview.setImageBitmap(null);
        mInstructions.setVisibility(View.GONE);
        if (finalPath.endsWith("pdf")) {
            docImg.setImageResource(R.drawable.ic_pdf);
        } else {
            docImg.setImageResource(R.drawable.ic_word);
        }
        pdfView.setVisibility(View.VISIBLE);
        // Shows the part after the last '/', so "/storage/Download/scan.pdf" becomes "scan.pdf".
        pdfTv.setText(finalPath.substring(finalPath.lastIndexOf("/") + 1));
    }

    /*
    Scales the image to 512 px wide and shows it if it stays under 10 MB
     */
    private void showScaledPreview(Bitmap rotatedBitmap) {
        if (rotatedBitmap != null) {
            int width = 512;
            // Keeps the aspect ratio. For example, a 2000 by 1500 bitmap gives 1500 * (512 /
            // 2000.0) = 384, so it is scaled to 512 by 384.
            int height = (int) (rotatedBitmap.getHeight() * (width / (double) rotatedBitmap.getWidth()));

            Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                    rotatedBitmap, width, height, true);

            // The check and its toast affect only the preview; the path already set on
            // currentDocument stays as it is.
            if (isSizeLessThan(resizedBitmap))
                mPreview.setImageBitmap(resizedBitmap);
            else
                Toasty.error(UploadDocumentActivity.this, "Size is greater than 10 Mb, upload a smaller file", Toast.LENGTH_LONG).show();
        } else {
            Toasty.error(UploadDocumentActivity.this, "Unsupported file format !", Toast.LENGTH_LONG).show();
        }

    }

    private boolean isSizeLessThan(Bitmap bitmap) {
        // Measures the bitmap's memory allocation, not the file size. A 512 by 384 ARGB_8888
        // bitmap takes 512 * 384 * 4 = 786432 bytes.
        long size = BitmapCompat.getAllocationByteCount(bitmap);
        final long quality = 10 * 1024 * 1024; //10MB in Bytes
        return size < quality;
    }

    /**
     * Returns the DATA column of the first row. Any exception falls back to the newest row of the
     * external images table, the photo just taken.
     */
    public String getRealPathFromURI(Uri contentUri) {
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
            String result = null;
            if (cursor != null) {
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // The moveToFirst result is not checked, so with no rows getString throws and the
                // catch below falls back to the newest image.
                cursor.moveToFirst();
                result = cursor.getString(column_index);
                cursor.close();
            }
            // Null when the resolver returns no cursor.
            return result;
        } catch (Exception e) {
            return getOriginalImagePath();
        }

    }

    private String getOriginalImagePath() {
        String path = null;

        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        // Sorted by _ID ascending, so the last row is the most recently inserted image.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media._ID);

        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToLast();
            path = cursor.getString(column_index);
            cursor.close();
        }
        return path;
    }


    public void checkPermissionsForMarshMallow(String[] permissionsList, int id) {
        final List<String> permissionsList1 = new ArrayList<>();
        // Keeps only the permissions not yet granted. For example, with camera granted and storage
        // not, only storage is requested and grantResults has one entry.
        for (String p : permissionsList) {

            int result = ContextCompat.checkSelfPermission(this, p);

            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionsList1.add(p);

            }
        }
        // When everything is already granted, no request is made and onRequestPermissionsResult is
        // not called.
        if (!permissionsList1.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsList1.toArray(new String[0]), id);
        }
    }

    private void showRequestDialog(String title, String message, int id) {
        int style;
        AlertDialog.Builder builder;
        // From API 21 the device-default light dialog theme is used.
        if (Build.VERSION.SDK_INT >= 21) {
            style = android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth;
            builder = new AlertDialog.Builder(this, style);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(title)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // OK opens this app's page in system settings. It is started for result with
                    // the permission request code, which onActivityResult does not handle.
                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    i.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(i, id);
                }).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result, as from an interrupted request, goes only to super.
        if (grantResults.length == 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        if (requestCode == CAMERA_PERMISSION) {
            boolean somePermissionForeverDenied = false;
            // Index 0 is the first permission that was still missing, which need not be CAMERA.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Two results mean both camera and storage were missing. One result means only one
                // was asked for, and its grant is enough to open the camera.
                if (grantResults.length > 1) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        openCameraActivity();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // After a denial, a false rationale means the user chose not to be
                            // asked again, so only then does the settings dialog show; a plain
                            // denial does nothing.
                            if (!shouldShowRequestPermissionRationale(permissions[1])) {
                                somePermissionForeverDenied = true;
                            }
                        } else {
                            somePermissionForeverDenied = true;
                        }
                        if (somePermissionForeverDenied) {

                            showRequestDialog("Camera Permission Required", "We require permissions to use camera.Please grant camera permissions from app settings", requestCode);

                        }
                    }

                } else {
                    openCameraActivity();
                }

            } else {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        somePermissionForeverDenied = true;
                    }
                } else {
                    somePermissionForeverDenied = true;
                }
                if (somePermissionForeverDenied) {

                    showRequestDialog("Camera & Storage Permission Required", "We require permission to store pictures taken from your camera. Please grant camera and external storage permissions from app settings", requestCode);

                }
            }
        } else if (requestCode == GALLERY_PERMISSION) {
            boolean somePermissionForeverDenied = false;
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        somePermissionForeverDenied = true;
                    }
                } else {
                    somePermissionForeverDenied = true;
                }
                if (somePermissionForeverDenied) {

                    showRequestDialog("Storage Permission Required", "We require permission to access external storage. Please grant external storage permissions from app settings", requestCode);

                }

            }
        } else {
            // Every other request code, in practice PDF_PERMISSION, opens the file picker when the
            // first result is granted.
            boolean somePermissionForeverDenied = false;
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openDocumentPicker();

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        somePermissionForeverDenied = true;
                    }
                } else {
                    somePermissionForeverDenied = true;
                }
                if (somePermissionForeverDenied) {

                    showRequestDialog("Storage Permission Required", "We require permission to access external storage. Please grant external storage permissions from app settings", requestCode);

                }

            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onBackPressed() {
        // Back always returns to the call history with CLEAR_TOP, whatever "call_from_opd" or
        // "data" hold.
        Intent i = new Intent(this, VideoCallHistoryActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
}
