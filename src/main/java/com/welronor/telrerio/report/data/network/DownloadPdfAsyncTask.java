/*
 * Downloads a file over HTTPS on a background thread, saves it under the app's files directory and
 * passes it to HelperFunctions.openFile through a FileProvider URI. onPreExecute shows a
 * cancelable progress dialog. doInBackground streams the body to disk and publishes percentages,
 * which onProgressUpdate applies to that dialog. onPostExecute acts only when the failed flag was
 * set during the download, so the dialog and the flag are shared between the background and
 * main-thread callbacks.
 */
package com.welronor.telrerio.report.data.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.report.ReportDelegate;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import timber.log.Timber;

public class DownloadPdfAsyncTask extends AsyncTask<Void, Integer, Void> {
    private final Context mContext;
    private final String Url;
    private ProgressDialog progressDialog;
    /**
     * Set only in doInBackground's catch and read by onPostExecute, which AsyncTask runs after
     * doInBackground returns.
     */
    private boolean failed;

    public DownloadPdfAsyncTask(Context context, String url){
        this.Url = url;
        this.mContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Downloading...");
        progressDialog.setIndeterminate(true);
        // Starts indeterminate because the content length is unknown until the connection opens;
        // onProgressUpdate switches it to a 0 to 100 bar.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        HttpsURLConnection con = null;
        InputStream is = null;
        OutputStream output = null;
        try {
            URL url = new URL(Url);
            // The cast makes a non-HTTPS URL throw ClassCastException, which lands in the catch
            // below and marks the download failed.
            con = (HttpsURLConnection) url.openConnection();
            is = new BufferedInputStream(con.getInputStream());
            long currentTime = System.currentTimeMillis();
            File dir = new File(mContext.getFilesDir(), "mydir");
            if (!dir.exists()) {
                if (dir.mkdir()) {
                    Timber.d( "doInBackground: Directory Created");
                }
            }
            // The name is the current time in milliseconds plus the extension that HelperFunctions
            // derives from the URL, so repeated downloads of one link get separate files.
            File file = new File(dir,currentTime+HelperFunctions.getExtension(Url));
            if (file.createNewFile()) {
                Timber.d( "doInBackground: File Created");
            }
            // getContentLength is -1 when the server sends no length, which skips every progress
            // update and leaves the dialog indeterminate.
            int lenghtOfFile = con.getContentLength();
            output = new FileOutputStream(file);
            byte data[] = new byte[1024 * 1024]; //1 MB chunk size
            long total = 0;
            int i;
            while ((i = is.read(data)) > 0) {
                output.write(data, 0, i);
                total = total + i;
                // publishing the progress....
                if (lenghtOfFile > 0) { // only if total length is known
                    // For example, a 3,145,728-byte file after 1,048,576 bytes read gives
                    // 1,048,576 × 100 / 3,145,728 = 33. Because total is a long, the
                    // multiplication does not overflow for large files.
                    publishProgress((int) (total * 100 / lenghtOfFile));
                }
            }
            try {
                //Close the stream
                is.close();
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog.dismiss();
            //open the downloaded file
            File directory = new File(mContext.getFilesDir(), "mydir");
            File mFile = new File(directory, currentTime+HelperFunctions.getExtension(Url));
            // The authority must match a declared provider for the current APP_NAME, and the file
            // must lie under that provider's configured paths. Otherwise getUriForFile throws and
            // the download counts as failed.
            Uri fileUri = FileProvider.getUriForFile(
                    mContext,
                    "com.telrerio.modules.provider." + ReportDelegate.APP_NAME,
                    mFile);
            HelperFunctions.openFile(mContext, Url, fileUri);
        } catch (Exception e) {
            // Any failure in the download or opening is logged here and reported after the task ends.
            e.printStackTrace();
            failed = true;
        } finally {
            // Per the Closeable contract, closing again after the explicit closes has no effect;
            // these calls close streams left open when an exception skipped them.
            closeQuietly(is);
            closeQuietly(output);
            if (con != null) {
                con.disconnect();
            }
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        progressDialog.setMax(100);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgress(progress[0]);
    }
    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // On success the dialog was already dismissed inside doInBackground, so only the failure
        // path dismisses it here.
        if (failed) {
            progressDialog.dismiss();
            Toast.makeText(mContext, "Download failed", Toast.LENGTH_SHORT).show();
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
