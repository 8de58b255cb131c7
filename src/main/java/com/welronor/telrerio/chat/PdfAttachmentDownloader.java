/*
 * Downloads a PDF from a URL into app-private storage and opens it in a PDF viewer, with a
 * progress dialog shown meanwhile. The constructor's context is used for the dialogs, the files
 * directory, the FileProvider lookup and starting the viewer, so it needs to be an activity
 * context. onPreExecute shows an indeterminate dialog. doInBackground streams the file to disk and
 * publishes percentages, and onProgressUpdate makes the dialog determinate when the first
 * percentage arrives.
 */
package com.welronor.telrerio.chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class PdfAttachmentDownloader extends AsyncTask<Void,Integer,Void> {
    Context mContext;
    String Url;
    ProgressDialog progressDialog;
    public PdfAttachmentDownloader(Context context,String url){
        mContext  = context;
        Url = url;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Downloading...");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);

        progressDialog.show();
    }
    @Override
    protected Void doInBackground(Void... unused) {

        java.net.HttpURLConnection pdfConnection = null;
        InputStream inputStream = null;
        OutputStream outstream = null;
        try {

            URL pdfurl = new URL(Url);
            pdfConnection = (java.net.HttpURLConnection) pdfurl.openConnection();
            inputStream = new BufferedInputStream(pdfConnection.getInputStream());
            long currentTimeInMills = System.currentTimeMillis();

            // Files go into a "mydir" folder under the app's files directory. Each is named by
            // System.currentTimeMillis() plus ".pdf", so every download writes a new file and
            // earlier files are kept.
            File direct = new File(mContext.getFilesDir(), "mydir");

            if(!direct.exists()){
                direct.mkdir();
            }
            File pdfFile = new File(direct, currentTimeInMills+".pdf");
            pdfFile.createNewFile();
            // getContentLength returns -1 when the server sends no length. In that case no
            // progress is published and the dialog stays indeterminate.
            int totalSize = pdfConnection.getContentLength();

            outstream = new FileOutputStream(pdfFile);
            byte[] buffer = new byte[1024 * 1024];
            int bufferLength = 0;
            int total = 0;
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                outstream.write(buffer, 0, bufferLength);
                total += bufferLength;
                if (totalSize > 0) {
                    // The 100L makes the product a long, so it cannot overflow int for files over
                    // about 21 MB. For example, 600,000 of 1,200,000 bytes gives 50.
                    publishProgress((int) ((total * 100L) / totalSize));
                }
            }
            try {
                // Both streams are closed before the viewer is launched, so the file is complete
                // on disk when the viewer reads it.
                inputStream.close();
                outstream.close();
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            progressDialog.dismiss();
            final File file = new File(direct, currentTimeInMills+".pdf");

            // The authority must match a provider declared with this "com.telrerio.modules.provider."
            // prefix plus APP_NAME, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(mContext, "com.telrerio.modules.provider." + XmppChatDelegate.APP_NAME, file);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setDataAndType(uri, "application/pdf");
            // This lets the viewer app read the content URI; the file sits in private storage, so
            // the viewer could not open it otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(intent);

                } else {
                    AlertDialog.Builder dialog_box = new AlertDialog.Builder(mContext).setMessage("No available application to download" + "pdf ");
                    // doInBackground runs off the main thread, so the alert is posted to the main
                    // looper to be shown.
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> dialog_box.create().show());
                }
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Any failure, such as an unreachable URL or a FileProvider authority that does not
            // match, dismisses the dialog and opens no viewer.
            progressDialog.dismiss();
        } finally {
            try {
                if (inputStream != null) inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (outstream != null) outstream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (pdfConnection != null) {
                pdfConnection.disconnect();
            }
        }

        return null;

    }
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // Runs on the main thread for each published percentage. The first call switches the
        // dialog from indeterminate to a 0 to 100 bar.
        progressDialog.setMax(100);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgress(progress[0]);
    }
    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

    }
}
