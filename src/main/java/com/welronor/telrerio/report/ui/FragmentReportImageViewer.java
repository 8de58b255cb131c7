/*
 * Shows one image fetched over HTTPS from the "image_url" fragment argument. A spinner shows while
 * the image loads, and the back button defers to the host activity's back handling. onCreateView
 * binds the views and starts the inner DownloadImage task, which fetches and decodes the bitmap
 * off the main thread and fills the ImageView when it finishes.
 */
package com.welronor.telrerio.report.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welronor.telrerio.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class FragmentReportImageViewer extends Fragment {

    private ImageView img_report;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_report_image_viewer, container, false);
        img_report = (ImageView) view.findViewById(R.id.image_report);
        TextView tv_back_button = (TextView) view.findViewById(R.id.back_button);
        tv_back_button.setOnClickListener((view1) -> {
            requireActivity().onBackPressed();
        });
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Without arguments no download starts and the progress bar stays visible.
        if (getArguments() != null) {
            String imageurl = getArguments().getString("image_url");
            new DownloadImage().execute(imageurl);
        }

        return view;
    }

    class DownloadImage extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... URL) {
            String imageURL = URL[0];
            return getBitmap(imageURL);
        }

        private Bitmap getBitmap(String imageURL) {
            Bitmap bitmap = null;
            HttpsURLConnection connection = null;
            InputStream input = null;
            try {
                URL url = new URL(imageURL);
                connection = (HttpsURLConnection) url.openConnection();
                // Both timeouts are 30 seconds; a stalled server ends in a caught exception and a
                // null bitmap.
                connection.setReadTimeout(30 * 1000);
                connection.setConnectTimeout(30 * 1000);
                input = connection.getInputStream();
                // decodeStream returns null when the bytes are not a decodable image, and
                // onPostExecute treats that like a failed download.
                bitmap = BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                // Extracting a thumbnail at the bitmap's own width and height yields an image of
                // the same size.
                Bitmap oredBitmap = ThumbnailUtils.extractThumbnail(bitmap, bitmap.getWidth(), bitmap.getHeight());
                img_report.setImageBitmap(oredBitmap);
            }
            // The spinner is hidden whether or not a bitmap arrived; on failure the ImageView
            // stays empty.
            progressBar.setVisibility(View.GONE);
        }
    }
}
