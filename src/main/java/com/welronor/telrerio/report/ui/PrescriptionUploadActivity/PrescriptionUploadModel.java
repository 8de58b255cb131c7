/*
 * Builds a multipart form and posts it to the investigations endpoint on a new thread, then
 * delivers the outcome to the presenter on the main thread. When documentLink is null the form
 * carries the file itself; otherwise it carries the link. Both forms also send type, user, title,
 * uploader and creation time and date. The most recent OkHttp Call is kept in a field, written by
 * the worker thread, so that cancelReport, called from the presenter, can abort the blocking
 * request. loadPrescriptions has an empty body.
 */
package com.welronor.telrerio.report.ui.PrescriptionUploadActivity;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PrescriptionUploadModel implements PrescriptionUploadModelContract {
    private static final String TAG = "PrescriptionUploadModel";

    /**
     * Null until the first upload thread creates its call. If cancelReport runs before then, its
     * NullPointerException is caught and printed.
     */
    private Call call;
    /**
     * Bound to the main looper so presenter callbacks, which update views, run on the UI thread
     * and not on the upload thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PrescriptionUploadActivityPresenter mPresenter;

    PrescriptionUploadModel (PrescriptionUploadActivityPresenter presenter) {
        mPresenter =  presenter;
    }
    @Override
    public void loadPrescriptions(String authToken, String username) {
    }

    @Override
    public void uploadReport(String username, String documentLink, String prescription_type, String document_name, String path, String mime_type, String date_range_begin, String date_range_end, String authToken) {
        new Thread(() -> {
            // The file body is built on both branches, so path and mime_type are read even when a
            // link is sent. Only the file branch attaches the body.
            File fileToUpload = new File(path);
            RequestBody fileBody = RequestBody.create(fileToUpload, MediaType.parse(mime_type));
            MultipartBody requestBody;
            // Formats with the device default locale as a four-digit year, two-digit month and
            // two-digit day joined by hyphens.
            SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            if (documentLink == null) {
                // The part's file name is the text after the last '/', so "dir/scan.pdf" becomes
                // "scan.pdf". A path with no slash gives lastIndexOf -1, plus 1 is 0, so the whole
                // path is used. creation_time is sent as epoch milliseconds.
                requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("type", prescription_type)
                    .addFormDataPart("user", username)
                    .addFormDataPart("uploaded_file", path.substring(path.lastIndexOf("/") + 1), fileBody)
                    .addFormDataPart("title", document_name)
                    .addFormDataPart("uploaded_by", "patient")
                    .addFormDataPart("creation_time", String.valueOf(System.currentTimeMillis()))
                    .addFormDataPart("creation_date", simpleDateFormat.format(new Date(System.currentTimeMillis())))
                    .build();
            } else {
                // The link branch sends a document_link part in place of uploaded_file and
                // attaches no file.
                requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("type", prescription_type)
                        .addFormDataPart("user", username)
                        .addFormDataPart("document_link", documentLink)
                        .addFormDataPart("title", document_name)
                        .addFormDataPart("uploaded_by", "patient")
                        .addFormDataPart("creation_time", String.valueOf(System.currentTimeMillis()))
                        .addFormDataPart("creation_date", simpleDateFormat.format(new Date(System.currentTimeMillis())))
                        .build();
            }
            // The region header comes from the stored preference and falls back to "India" when it
            // is absent. The auth token and username are sent as headers as well as in the form.
            Request request = new Request.Builder().url(Constants.URL + "telrerio/investigations/")
                    .post(requestBody)
                    .addHeader("Content-type", "multipart/form-data")
                    .addHeader("x-appname", "Telrerio")
                    .addHeader("x-apptype", "android")
                    .addHeader("x-appversion", "5.3.6")
                    .addHeader("x-appversion_code", "65")
                    .addHeader("Authentication-Token", authToken)
                    .addHeader("x-region", MyPrefs.getString(MyApplication.getContext(), "PREF_MAIN_USER_REGION", "India"))
                    .addHeader("x-debug", String.valueOf(Constants.DEBUG_STATUS))
                    .addHeader("x-username", username).addHeader("x-usertype", "PATIENT").build();
            try {
                // The call is stored before execute blocks, so cancelReport on another thread can
                // abort it mid-request.
                call = OkhttpClientManager.getClient().newCall(request);
                Response response = call.execute();
                Log.d(TAG, "uploadReport: Request: " + requestBody);
                // string() reads the whole body, so the body is consumed here and cannot be read
                // again.
                Log.d(TAG, "uploadReport: Response Body: " + response.body().string());
                // Both results reach the presenter on the main thread, which updates the screen.
                if (response.isSuccessful()) {
                    mainHandler.post(mPresenter::onUploadFileSuccess);
                }
                if (!response.isSuccessful()){
                    mainHandler.post(mPresenter::onUploadError);

                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "run: ", e);

                // A null message is mapped to "", and "Socket closed".contains("") is true, so it
                // posts no error. A message such as "closed" is also contained, so it posts none
                // either. A message like "timeout" is not contained, so onUploadError is posted.
                if (!"Socket closed".contains(e.getMessage() != null ? e.getMessage(): "")) {
                    mainHandler.post(mPresenter::onUploadError);
                }
            }
        }).start();
    }

    @Override
    public void cancelReport() {
        try {
            // Cancels only the call stored by the latest upload thread.
            call.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
