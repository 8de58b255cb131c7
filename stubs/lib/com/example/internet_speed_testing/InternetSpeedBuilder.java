// Stand-in for internet_speed_testing (com.example.internet_speed_testing.InternetSpeedBuilder, JitPack only):
// measures the speed to a URL on a background thread, count rounds of one download (GET) and one upload (POST of
// 64 KiB), and reports each round's speeds in bits per second to the listener on the main thread.
package com.example.internet_speed_testing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

public class InternetSpeedBuilder {

    public interface OnEventInternetSpeedListener {
        void onDownloadProgress(int count, ProgressionModel progressModel);

        void onUploadProgress(int count, ProgressionModel progressModel);

        void onTotalProgress(int count, ProgressionModel progressModel);
    }

    private static final int UPLOAD_BYTES = 64 * 1024;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnEventInternetSpeedListener listener;

    public InternetSpeedBuilder(Activity activity) {
    }

    public void setOnEventInternetSpeedListener(OnEventInternetSpeedListener listener) {
        this.listener = listener;
    }

    public void start(String url, int count) {
        new Thread(() -> {
            for (int i = 1; i <= count; i++) {
                ProgressionModel model;
                try {
                    model = new ProgressionModel(measure(url, false), measure(url, true));
                } catch (IOException e) {
                    return;
                }
                int round = i;
                main.post(() -> {
                    listener.onDownloadProgress(round, model);
                    listener.onUploadProgress(round, model);
                    listener.onTotalProgress(round, model);
                });
            }
        }, "InternetSpeedBuilder").start();
    }

    /** Bits per second of one GET (the body read in full) or one POST of UPLOAD_BYTES. */
    private static BigDecimal measure(String url, boolean upload) throws IOException {
        long begin = System.nanoTime();
        long bytes = 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (upload) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(UPLOAD_BYTES);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(new byte[UPLOAD_BYTES]);
                }
                connection.getResponseCode();
                bytes = UPLOAD_BYTES;
            } else {
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream()) {
                    for (int n; (n = in.read(buffer)) > 0; ) bytes += n;
                }
            }
        } finally {
            connection.disconnect();
        }
        long nanos = Math.max(1, System.nanoTime() - begin);
        return BigDecimal.valueOf(bytes * 8 * 1_000_000_000d / nanos);
    }
}
