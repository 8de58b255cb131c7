// Stand-in for PickiT (com.hbisoft.pickit.PickiT, JitPack only): turns a picked Uri into a file path. A file:// Uri
// gives its own path; any other Uri is copied into a temporary file in the cache directory.
package com.hbisoft.pickit;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PickiT {

    private static final String TEMP_DIR = "PickiT";

    private final Context context;
    private final PickiTCallbacks listener;

    public PickiT(Context context, PickiTCallbacks listener, Activity activity) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The stub ignores apiLevel, copies every non-file Uri alike and never calls the start or
     * progress callbacks. PickiT chooses its route by API level and provider, reports copy
     * progress and flags Drive and unknown-provider files.
     */
    public void getPath(Uri uri, int apiLevel) {
        if ("file".equals(uri.getScheme())) {
            listener.PickiTonCompleteListener(uri.getPath(), false, false, true, "");
            return;
        }
        File dir = new File(context.getCacheDir(), TEMP_DIR);
        File file = new File(dir, displayName(uri));
        dir.mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            listener.PickiTonCompleteListener(null, false, false, false, e.toString());
            return;
        }
        listener.PickiTonCompleteListener(file.getPath(), false, false, true, "");
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
        }
        return uri.getLastPathSegment();
    }

    public void deleteTemporaryFile(Context context) {
        File[] files = new File(context.getCacheDir(), TEMP_DIR).listFiles();
        if (files != null) for (File file : files) file.delete();
    }
}
