/*
 * Lets the user choose one thing to send to a doctor: a camera photo, a gallery image, a document,
 * or a Drive link typed into a dialog. It uploads that choice through
 * PrescriptionUploadActivityPresenter. The presenter is given this activity, and the overridden
 * view methods are how it opens pickers, swaps views, shows progress and finishes the screen. Each
 * picker returns through onActivityResult under request code 1, 2 or 3, which stores the chosen
 * file's path in FINAL_PATH. That field is the shared state read later to build the MIME type and
 * the upload request. Permission requests use codes 10 to 12 and are resolved in
 * onRequestPermissionsResult, which reopens the matching picker once access is granted.
 */
package com.welronor.telrerio.report.ui.PrescriptionUploadActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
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
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.utils.HelperUtils;
import com.nbsp.materialfilepicker.MaterialFilePicker;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import timber.log.Timber;

public class PrescriptionUploadActivity extends AppCompatActivity implements PrescriptionUploadActivityView {

    /**
     * Permission request codes, kept apart from the picker request codes 1 to 3, so
     * onRequestPermissionsResult can tell which picker to reopen.
     */
    private static final int CAMERA_PERMISSION = 10;
    private static final int GALLERY_PERMISSION = 11;
    private static final int PDF_PERMISSION = 12;
    /**
     * Content URI of the MediaStore row the camera writes into. It is saved in onSaveInstanceState
     * and restored in onCreate so it survives a recreation while the camera app is in front.
     */
    private Uri capturedUri;
    private Activity mActivity;
    /**
     * Labels of the upload-options dialog. showUploadOptionsDialog matches the tapped label
     * against the same string resources, so the order here only sets the display order.
     */
    private String[] options;
    private ImageView imgToBeUploaded, imgEdit, imgPlaceholder, imgPdf;
    private TextView tvPdf, cardUploadFile, cardUploadToServer;
    private EditText etReportName;
    private EditText etDriveLink;

    private PrescriptionUploadActivityPresenter mPresenter;
    /**
     * Local path of the picked file, empty until a file is chosen. onActivityResult sets it; it is
     * read for the upload, the MIME type, the size check and the PDF label.
     */
    private String FINAL_PATH = "";
    private String uploadType = "";
    private ProgressDialog progressDialog;
    /**
     * Worker threads that copy a picked document out of its content URI off the main thread;
     * onDestroy shuts them down.
     */
    private final ExecutorService service = Executors.newFixedThreadPool(4);
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            capturedUri = savedInstanceState.getParcelable("capturedUri");
        }
        setContentView(R.layout.activity_ipd_upload);
        mActivity = PrescriptionUploadActivity.this;
        progressDialog = new ProgressDialog(mActivity);
        // Labels the screen and is sent with every upload as the document type.
        this.uploadType = getIntent().getStringExtra("UPLOAD_TYPE");

        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Upload " + uploadType);

        ImageView backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(v -> {
            onBackPressed();
        });
        HelperFunctions.changeToolbarTitle(toolbar, "PoppinsBold.otf");

        options = new String[]{getString(R.string.takePhoto), getString(R.string.uploadFromGallery), getString(R.string.upload_document), getString(R.string.uploadLink), getString(R.string.cancel)};

        attachViews();
        attachListeners();

        if (uploadType != null) {
            ((TextView) findViewById(R.id.tv_upload_type)).setText("Upload " + uploadType);
            ((TextView) findViewById(R.id.tv_upload_label)).setText("Uploaded " + uploadType + " will be sent to doctor");
            // Prescriptions hide the drive-link field.
            if (uploadType.equals("Prescription")) {
                etDriveLink.setVisibility(View.GONE);
            }
        }
        // Created after attachListeners, which works because the listener lambdas only read
        // mPresenter when tapped.
        mPresenter = new PrescriptionUploadActivityPresenter(this);
    }

    private void attachViews() {
        cardUploadFile = (TextView) findViewById(R.id.card_upload_file);
        cardUploadToServer = (TextView) findViewById(R.id.card_upload_done);
        imgToBeUploaded = (ImageView) findViewById(R.id.img_prescription);
        imgPlaceholder = (ImageView) findViewById(R.id.img_placeholder);
        imgEdit = (ImageView) findViewById(R.id.img_edit);
        imgPdf = (ImageView) findViewById(R.id.img_pdf);
        tvPdf = (TextView) findViewById(R.id.tv_pdf_name);
        etReportName = (EditText) findViewById(R.id.et_report_name);
        etReportName.setHint("Enter name of " + uploadType);
        etDriveLink = (EditText) findViewById(R.id.et_drive_link);
    }

    void showGoogleDriveDialog() {
        // Inflated without a parent because the AlertDialog supplies the container, hence the lint
        // suppression.
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(this).inflate(R.layout.drive_dialog_layout, null, false);
        TextView etName = dialogView.findViewById(R.id.et_report_name);
        TextView etGoogleDriveLink = dialogView.findViewById(R.id.et_drive_link);
        TextView tvUpload = dialogView.findViewById(R.id.card_upload_file);
        dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(true)
                .create();

        // Both fields must be non-empty, and the link, lower-cased, must contain the Drive sharing
        // prefix. Otherwise an error toast shows and the dialog stays up.
        dialog.setOnShowListener(dialog -> {
            tvUpload.setOnClickListener(view -> {
                if (!etName.getText().toString().isEmpty() && !etGoogleDriveLink.getText().toString().isEmpty()) {
                    if (etGoogleDriveLink.getText().toString().toLowerCase().contains("https://drive.google.com/")) {
                        uploadDriveLink(etName.getText().toString(), etGoogleDriveLink.getText().toString());
                    } else {
                        Toasty.error(this, "Enter a valid Google Drive link").show();
                    }
                } else {
                    Toasty.error(this, "Name or Link cannot be empty").show();
                }
            });
        });

        dialog.show();
    }

    private void attachListeners() {
        cardUploadToServer.setOnClickListener(view -> {
            // The presenter validates the name; onReportNameValid and onReportNameInvalid below
            // are the matching view callbacks.
            mPresenter.validateDocumentName(etReportName.getText().toString(), null);
        });

        cardUploadFile.setOnClickListener(v -> mPresenter.onUploadOptionsDialogClicked());

        imgEdit.setOnClickListener(v -> mPresenter.onEditOptionsDialogClicked());
    }

    /**
     * Sends a link instead of a file: the link goes as the second upload argument and the dialog
     * title as the name. FINAL_PATH is usually empty here, so getExtension finds no dot and the
     * MIME type comes out empty. Unlike onReportNameValid, this path shows the dialog built in
     * onCreate and does not check connectivity first.
     */
    private void uploadDriveLink(String title, String link) {
        String phone_id = MyPrefs.getString(mActivity, "phone_id", "");
        String currentDate = HelperFunctions.convertLongToDate(System.currentTimeMillis(), 4);
        File file = new File(FINAL_PATH);
        String mimeType = getMimeType(file);
        String authToken = MyPrefs.getString(mActivity, "auth_token", "");
        progressDialog.setMessage("Uploading link...");
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        // The timestamp is the current millisecond count as a string; HelperFunctions formats the
        // upload date with mode 4.
        mPresenter.uploadImage(phone_id, link, uploadType, title, FINAL_PATH, mimeType, String.valueOf(System.currentTimeMillis()), currentDate, authToken);
    }

    @Override
    public void onReportNameValid() {
        String phone_id = MyPrefs.getString(mActivity, "phone_id", "");
        String currentDate = HelperFunctions.convertLongToDate(System.currentTimeMillis(), 4);
        File file = new File(FINAL_PATH);
        String mimeType = getMimeType(file);
        String authToken = MyPrefs.getString(mActivity, "auth_token", "");
        // The upload only proceeds with a network connection; otherwise a dialog asks the user to
        // connect and nothing is sent.
        if (HelperFunctions.isInternetAvailable(this)) {
            mPresenter.uploadImage(phone_id, null, uploadType, etReportName.getText().toString(), FINAL_PATH, mimeType, String.valueOf(System.currentTimeMillis()), currentDate, authToken);
        } else {
            HelperFunctions.displayDialog(this, "Please connect to a stable Internet.");
        }
    }

    @Override
    public void onReportNameInvalid() {
        HelperFunctions.displayToast(this, "Please enter " + uploadType + "  name");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the camera. The photo is already at capturedUri, so its file path is looked
        // up and the preview is shown straight from the URI, without the size check the gallery
        // path applies.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            FINAL_PATH = getRealPathFromURI(capturedUri);
            imgToBeUploaded.setImageURI(capturedUri);
            mPresenter.onImageBitmapSet();
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // Request 2 is the gallery. The picked URI is queried for its MediaStore data column
            // to get a file path. If the column is absent or the cursor is empty, picturePath
            // stays null and FINAL_PATH keeps its old value.
            Uri selectedImage=data.getData();
            String[] filePathColumn={MediaStore.Images.Media.DATA};
            String picturePath=null;
            if (selectedImage!=null) {
                Cursor cursor = getApplicationContext().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                        picturePath = cursor.getString(columnIndex);
                        FINAL_PATH = picturePath;
                    }
                    cursor.close();
                }
            }
            showScaledPreview(BitmapFactory.decodeFile(picturePath));
        }
        // Request 3 is a document from either branch of openDocument; this is a separate if, not
        // part of the chain above.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (data != null) {
                    Timber.i("onActivityResult: URI %s", data.getData());
                    Uri uri = data.getData();
                    // Copying may be slow, so it runs on the executor. The MIME check and the
                    // presenter call are posted back to the main thread, because views may only be
                    // touched there.
                    service.execute(() -> {
                        try {
                            InputStream inputStream = getContentResolver().openInputStream(uri);
                            // HelperUtils turns the stream into a local file path, and FINAL_PATH
                            // is written from the worker thread.
                            FINAL_PATH = new HelperUtils().openDocument(this, inputStream);
                            Timber.i("run: PATH %s", FINAL_PATH);
                            File file = new File(FINAL_PATH);
                            new Handler(Looper.getMainLooper()).post(() -> {
                                // Only a file whose extension maps to the PDF MIME type reaches
                                // the presenter; anything else brings up a dialog.
                                if (getMimeType(file).equals("application/pdf")) {
                                    mPresenter.onPdfSelected();
                                } else {
                                    new AlertDialog.Builder(mActivity)
                                            .setMessage("Please select a pdf file")
                                            .setPositiveButton("OK", null)
                                            .create()
                                            .show();
                                }
                            });
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            new Handler(Looper.getMainLooper()).post(() ->
                                    Toasty.error(mActivity, "Unable to open the selected file", Toast.LENGTH_LONG).show());
                        }
                    });
                }
            } else {
                // Below Android 11 the result comes from MaterialFilePicker, which returns a file
                // path in the result_file_path extra. No MIME check runs here, so doc and docx
                // files also pass.
                FINAL_PATH = data.getStringExtra("result_file_path");
                mPresenter.onPdfSelected();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Scales the preview to 512 pixels wide and keeps the aspect ratio: 2048×1536 becomes 512×384,
     * since 1536 × 512/2048 = 384. The file at FINAL_PATH must be under 10 × 1024 × 1024 =
     * 10,485,760 bytes to be shown and reported to the presenter. A null bitmap means the file
     * could not be decoded.
     */
    private void showScaledPreview(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, 512, (int) (bitmap.getHeight() * (512.0 / bitmap.getWidth())), true);
            if (new File(FINAL_PATH).length() < (10 * (1024 * 1024))) {
                imgToBeUploaded.setImageBitmap(resizedBitmap);
                mPresenter.onImageBitmapSet();
            } else {
                Toasty.error(mActivity, "Size is greater than 10 Mb, upload a smaller file", Toast.LENGTH_LONG).show();
            }
        } else
            Toasty.error(mActivity, "Unsupported file format !", Toast.LENGTH_LONG).show();
    }

    /**
     * Resolves a content URI to a file path through the MediaStore data column, and returns null
     * when the query gives no cursor. An empty cursor makes getString throw, which also lands in
     * the catch below.
     */
    public String getRealPathFromURI(Uri contentUri) {
        try {
            String result = null;
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor != null) {
                try {
                    int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                    cursor.moveToFirst();
                    result = cursor.getString(column_index);
                } finally {
                    cursor.close();
                }
            }
            return result;
        } catch (Exception e) {
            // The fallback reads the external image table rather than contentUri: its newest row,
            // the photo just taken.
            return getOriginalImagePath();
        }
    }

    private String getOriginalImagePath() {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Sorting on _ID is what makes the last row the newest insert. Returns null when the query
        // yields no cursor.
        Cursor cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media._ID);
        String path = null;
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(projection[0]);
            // Takes the last row of all external images in the order they were added.
            cursor.moveToLast();
            path = cursor.getString(column_index);
            cursor.close();
        }
        return path;
    }

    /**
     * Returns an empty string, not null, when MimeTypeMap does not know the extension, so callers
     * can call equals on the result. For example, "scan.pdf" gives "pdf", which gives
     * "application/pdf".
     */
    public String getMimeType(File file) {
        String fileType = getExtension(file.getName());
        String mimeType = "";
        if (MimeTypeMap.getSingleton().hasExtension(fileType)) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType);
        }
        return mimeType;
    }

    // This method is used to get the extension of a file.
    private String getExtension(String fileName) {
        // Scans from the end for the last dot and stops before index 0. So "a.b.pdf" gives "pdf",
        // while ".pdf" and "notes" both give "".
        char[] chars = fileName.toCharArray();
        for (int i = chars.length - 1; i > 0; i--) {
            if (chars[i] == '.') {
                return fileName.substring(i + 1);
            }
        }
        return "";
    }

    @Override
    public void showUploadOptionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // The Cancel entry matches no branch and only dismisses the dialog.
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals(getString(R.string.uploadLink))) {
                showGoogleDriveDialog();
            } else if (options[item].equals(getString(R.string.takePhoto))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int hasCameraPermission = mActivity.getPackageManager().checkPermission(Manifest.permission.CAMERA, mActivity.getPackageName());
                    int hasWritePermission = mActivity.getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, mActivity.getPackageName());

                    // Requests whichever of camera and write storage is missing. The camera opens
                    // now only if both were already granted; otherwise onRequestPermissionsResult
                    // opens it after the user answers.
                    if (hasCameraPermission != PackageManager.PERMISSION_GRANTED || hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                        checkPermissionsForMarshMallow(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION);
                    }

                    if (hasCameraPermission == PackageManager.PERMISSION_GRANTED && hasWritePermission == PackageManager.PERMISSION_GRANTED) {
                        openCameraActivity();
                    }
                } else {
                    openCameraActivity();
                }
            } else if (options[item].equals(getString(R.string.uploadFromGallery))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int hasReadPermission = mActivity.getPackageManager().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, mActivity.getPackageName());

                    if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
                        // Read storage is missing on this branch, so it is always first in the
                        // filtered request, which is the result index the GALLERY_PERMISSION
                        // branch checks.
                        checkPermissionsForMarshMallow(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, GALLERY_PERMISSION);
                    } else {
                        openGallery();
                    }
                } else {
                    openGallery();
                }
            } else if (options[item].equals(getString(R.string.upload_document))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int hasReadPermission = mActivity.getPackageManager().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, mActivity.getPackageName());
                    int hasWritePermission = mActivity.getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, mActivity.getPackageName());

                    if (hasReadPermission != PackageManager.PERMISSION_GRANTED || hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                        checkPermissionsForMarshMallow(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PDF_PERMISSION);
                    } else {
                        openDocument();
                    }
                } else {
                    openDocument();
                }
            }
            dialog.dismiss();
        }).setTitle("Upload Document").create().show();
    }

    @Override
    public void openCameraActivity() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues values = new ContentValues();
        // The title is built by string concatenation, so a random draw of 4021 gives "Image File
        // name4021111", not a sum.
        values.put(MediaStore.Images.Media.TITLE, "Image File name" + (new Random().nextInt(198989)) + 111);
        // An empty MediaStore row is inserted first so the camera has a content URI to write the
        // full-size photo to; request code 1 brings it back.
        capturedUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedUri);
        startActivityForResult(cameraIntent, 1);
    }

    @Override
    public void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, 2);
    }

    @Override
    public void openDocument() {
        // On Android 11 and later, the system document picker is limited to PDF. Older versions
        // use MaterialFilePicker with a pattern that also admits .doc and .docx. Both report back
        // under request code 3.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.setType("application/pdf");
            startActivityForResult(intent, 3);
        } else {
            new MaterialFilePicker()
                    .withActivity(this)
                    .withRequestCode(3)
                    .withFilter(Pattern.compile(".*\\.(pdf|doc|docx)$"))
                    .withTitle("Select a document")
                    .start();
        }
    }

    @Override
    public void showEditOptionsDialog() {
        // Any choice other than Edit is treated as Remove.
        final String[] options = {getString(R.string.edit), getString(R.string.remove)};

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals(getString(R.string.edit))) {
                mPresenter.onEditButtonSelected();
            } else {
                mPresenter.onRemoveButtonSelected();
            }
        }).create().show();
    }

    @Override
    public void hideViewsOnImageRemoved() {
        // Returns the screen to its picking state: the preview and PDF row are cleared, the
        // placeholder and pick button shown, and the upload button hidden. hidePlaceHolderViews
        // below does the reverse.
        imgToBeUploaded.setImageDrawable(null);
        imgEdit.setVisibility(View.INVISIBLE);
        imgPlaceholder.setVisibility(View.VISIBLE);
        cardUploadToServer.setVisibility(View.INVISIBLE);
        cardUploadFile.setVisibility(View.VISIBLE);
        imgPdf.setVisibility(View.INVISIBLE);
        tvPdf.setVisibility(View.INVISIBLE);
        etReportName.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePlaceHolderViews() {
        imgPlaceholder.setVisibility(View.INVISIBLE);
        imgEdit.setVisibility(View.VISIBLE);
        cardUploadFile.setVisibility(View.INVISIBLE);
        cardUploadToServer.setVisibility(View.VISIBLE);
        etReportName.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPrescriptionUploadProgress() {
        // Replaces the field with a new dialog, so hideProgress and showError dismiss this one
        // rather than the one made in onCreate.
        progressDialog = new ProgressDialog(PrescriptionUploadActivity.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Uploading");
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (dialog, which) -> {
            mPresenter.onUploadCancel();
            dialog.dismiss();
        });
        progressDialog.show();
    }

    @Override
    public void onPrescriptionUploadSuccess() {
        // Reports RESULT_OK and closes. onBackPressed does the same, so the caller gets RESULT_OK
        // whether or not anything was uploaded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showPdfViews() {
        tvPdf.setVisibility(View.VISIBLE);
        imgPdf.setVisibility(View.VISIBLE);
        // set the files icon
        if (FINAL_PATH.endsWith("pdf"))
            imgPdf.setImageResource(R.drawable.ic_pdf);
        else imgPdf.setImageResource(R.drawable.ic_word);
        // Only the ending is checked, so any name ending in pdf gets the PDF icon and every other
        // document gets the other icon. The label is the name after the last slash.
        tvPdf.setText(FINAL_PATH.substring(FINAL_PATH.lastIndexOf("/") + 1));
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showError() {
        // Skips the dialog once the activity is destroyed, since a dialog cannot be shown on a
        // finished window.
        if (!mActivity.isDestroyed()) {
            progressDialog.dismiss();
            HelperFunctions.displayDialog(mActivity, getString(R.string.error_something_went_wrong));
        }
    }

    /**
     * Requests only the permissions not yet granted, so the result indices follow this filtered
     * list, not the array passed in. When every permission is held, nothing is requested and no
     * result callback arrives.
     */
    public void checkPermissionsForMarshMallow(String[] permissions, int requestCode) {
        List<String> permission = new ArrayList<>();
        for (String value : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, value) != PackageManager.PERMISSION_GRANTED) {
                permission.add(value);
            }
        }
        if (!permission.isEmpty()) {
            ActivityCompat.requestPermissions(mActivity, permission.toArray(new String[0]), requestCode);
        }
    }

    private void showRequestDialog(String title, String message, int requestCode) {

        AlertDialog.Builder builder = null;
        // Uses the device-default light dialog theme on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    Intent i = new Intent();
                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    i.setData(Uri.fromParts("package", this.getPackageName(), null));
                    // The settings screen is started with the permission request code, which
                    // matches none of the picker codes 1 to 3, so its return does nothing in
                    // onActivityResult.
                    startActivityForResult(i, requestCode);
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result means the request was interrupted, so no picker is opened.
        if (grantResults.length == 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // Indices follow the filtered request. If camera was already held and only write storage
        // was asked for, grantResults has one entry and index 0 is write storage, so the
        // single-entry branch opens the camera.
        if (requestCode == CAMERA_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (grantResults.length > 1) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        openCameraActivity();
                    } else {
                        //permission for write external storage not granted
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // A false rationale after a denial means the system will not prompt
                            // again, so the user is sent to app settings. When it is true nothing
                            // is shown, and the user can retry from the menu.
                            if (!shouldShowRequestPermissionRationale(permissions[1])) {
                                showRequestDialog("Camera Permission Required", "We require permissions to use camera." + "Please grant camera permissions from app settings", requestCode);
                            }
                        } else {
                            showRequestDialog("Camera Permission Required", "We require permissions to use camera." + "Please grant camera permissions from app settings", requestCode);
                        }
                    }
                } else {
                    openCameraActivity();
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        showRequestDialog("Camera & Storage Permission Required", "We require permission to store pictures taken from your camera. " + "Please grant camera and external storage permissions from app settings", requestCode);
                    }
                } else {
                    showRequestDialog("Camera & Storage Permission Required", "We require permission to store pictures taken from your camera. " + "Please grant camera and external storage permissions from app settings", requestCode);
                }
            }
        } else if (requestCode == GALLERY_PERMISSION) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        showRequestDialog("Storage Permission Required", "We require permission to access external storage. " + "Please grant external storage permissions from app settings", requestCode);
                    }
                } else {
                    // if below Marshmallow, we can't know if "never ask again" was checked
                    showRequestDialog("Storage Permission Required", "We require permission to access external storage. " + "Please grant external storage permissions from app settings", requestCode);
                }
            }
        } else {
            // This branch covers PDF_PERMISSION and any other code.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openDocument();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        showRequestDialog("Storage Permission Required", "We require permission to access external storage. " + "Please grant external storage permissions from app settings", requestCode);
                    }
                } else {
                    // if below Marshmallow, we can't know if "never ask again" was checked
                    showRequestDialog("Storage Permission Required", "We require permission to access external storage. " + "Please grant external storage permissions from app settings", requestCode);
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera URI so request 1 can still find the photo if the activity was recreated
        // in the meantime.
        outState.putParcelable("capturedUri", capturedUri);
    }

    @Override
    protected void onDestroy() {
        // shutdown refuses new copy tasks but lets one that is already running finish.
        service.shutdown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK on every back press, even when nothing was uploaded.
        setResult(RESULT_OK);
        finish();
    }
}
