/*
 * Shows a report image full screen. On creation it reads the "image_url" argument, shows a
 * progress bar and starts DownloadImage. DownloadImage fetches and decodes the bitmap off the main
 * thread, then back on the main thread crops and scales the result into the ImageView and hides
 * the progress bar. The back button hands control to the host activity's back handling.
 */
package com.welronor.telrerio.chat;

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

import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class FragmentReportImageViewer extends Fragment {

    ImageView img_report;
    TextView tv_back_button;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_image_viewer, container, false);



        img_report = view.findViewById(R.id.image_report);




        tv_back_button = view.findViewById(R.id.back_button);
        tv_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();

            }
        });
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // The "image_url" argument must be set before the fragment is shown. Without arguments,
        // getArguments() returns null and this line throws.
        String url = getArguments().getString("image_url");
        new DownloadImage().execute(url);



        return view;
    }

    class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... URL) {

            // Only the first URL passed to execute is used.
            String imageURL = URL[0];

            Bitmap bitmap = null;
            try {
                // Download Image from URL and decode it
                bitmap = getBitmap(imageURL);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        /**
         * Any failure returns null. Connect and read each time out after 30 s.
         */
        private Bitmap getBitmap(String url) {
            java.net.HttpURLConnection con = null;
            InputStream is = null;
            Bitmap out_bmp = null;
            try {
                URL mURL = new URL(url);
                // The cast is to the HttpURLConnection base class, so both http and https URLs
                // work.
                con = (java.net.HttpURLConnection) mURL.openConnection();
                con.setReadTimeout(30000);
                con.setConnectTimeout(30000);
                is = con.getInputStream();
                Bitmap bmp = BitmapFactory.decodeStream(is);
                out_bmp = bmp;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (con != null) {
                    con.disconnect();
                }
            }

            return out_bmp;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            // extractThumbnail scales the image until it covers a 3000 by 3000 square, then crops
            // the centre. For example, a 1500 by 1000 bitmap is scaled by 3 to 4500 by 3000, then
            // cropped to 3000 by 3000. A null download result passes through as null and leaves
            // the view empty.
            Bitmap bmResized = ThumbnailUtils.extractThumbnail(result, 3000, 3000);

            // Set the Bitmap into the ImageView
            img_report.setImageBitmap(bmResized);
            // The bar is hidden whether or not the download succeeded.
            progressBar.setVisibility(View.GONE);
        }



    }
}
