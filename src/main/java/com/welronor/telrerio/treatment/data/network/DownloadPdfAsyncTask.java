/*
 * Downloads a PDF from a URL into a timestamp-named file in the app's private files folder while a
 * progress dialog is shown, then asks the system to open it in a PDF viewer. onPreExecute shows an
 * indeterminate dialog on the UI thread. doInBackground streams the body to disk in 8 KiB chunks
 * and publishes percentages, which onProgressUpdate turns into a determinate 0–100 bar.
 * onPostExecute dismisses the dialog. The file is shared through a FileProvider content URI with
 * read permission granted, and if no installed app handles application/pdf a message dialog is
 * posted instead.
 */
package com.welronor.telrerio.treatment.data.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import java.io.File;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class DownloadPdfAsyncTask extends AsyncTask<Void, Integer, Void> {
    Context mContext;
    String Url;
    ProgressDialog progressDialog;

    public DownloadPdfAsyncTask(Context context, String url) {
        this.mContext = context;
        this.Url = url;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Downloading...");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(progressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            //Create a new PDF file in the app's files folder

            long timpstamp = System.currentTimeMillis();

            // Downloads go into a mydir subfolder of internal storage, which is created on the
            // first download.
            File file = new File(mContext.getFilesDir(), "mydir");
            if (!file.exists()) {
                file.mkdir();
            }
            // The millisecond timestamp gives downloads started at different moments distinct
            // names, so they do not overwrite each other.
            File pdfFile = new File(file, timpstamp + ".pdf");

            Request request = new Request.Builder()
                    .url(Url)
                    .build();
            Response response = OkhttpClientManager.getOkHttpClientBuilder().build() .newCall(request).execute();
            ResponseBody body = response.body();
            long contentLength = body.contentLength();
            BufferedSource source = body.source();

            BufferedSink sink = Okio.buffer(Okio.sink(pdfFile));
            Buffer sinkBuffer = sink.buffer();

            long totalBytesRead = 0;
            int bufferSize = 8 * 1024;
            try {
                // Each read moves up to 8 KiB from the response into the sink's own buffer, emit
                // writes it to the file, and read returns -1 at end of body. Progress is a share
                // of the declared length, e.g. 409600 of 819200 bytes gives 50.
                for (long byteCount; (byteCount = source.read(sinkBuffer, bufferSize)) != -1; ) {
                    sink.emit();
                    totalBytesRead += byteCount;
                    publishProgress((int) ((totalBytesRead * 100) / contentLength));
                }

                sink.flush();
            } finally {
                sink.close();
                source.close();
            }

            File pdfDownloadFile = new File(file, timpstamp + ".pdf");

            Uri uri = FileProvider.getUriForFile(
                    mContext, "com.telrerio.modules.provider.Telrerio",
                    pdfDownloadFile);

            Intent intentUrl = new Intent(Intent.ACTION_VIEW);
            intentUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);

            intentUrl.setDataAndType(uri, "application/pdf");
            // The read grant lets the viewer open the private file through the content URI without
            // any storage permission.
            intentUrl.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                if (intentUrl.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(intentUrl);
                } else {
                    AlertDialog.Builder message = new AlertDialog.Builder(mContext).setMessage("No available application to downloadpdf ");
                    // doInBackground runs on a worker thread, so the alert is posted to the main
                    // looper to be shown.
                    new Handler(Looper.getMainLooper()).post(() -> message.create().show());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // The first update switches the dialog from its indeterminate start to a fixed 0–100 bar.
        progressDialog.setMax(100);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        progressDialog.dismiss();
        super.onPostExecute(aVoid);
    }
}
