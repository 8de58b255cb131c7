package com.welronor.telrerio.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

public class HelperUtils {

    /**
     * Copies a picked document (a content stream with no file path) into the cache directory and
     * returns the copy's path, also when reading fails. The copy is named ".pdf" only when the
     * content starts with the PDF signature "%PDF", so callers can judge the type from the
     * extension.
     */
    public String openDocument(Context context, InputStream inputStream) {
        String path = new File(context.getCacheDir(), "document_" + System.currentTimeMillis()).getPath();
        try (InputStream in = new BufferedInputStream(inputStream)) {
            in.mark(4);
            byte[] head = new byte[4];
            int read = in.read(head);
            in.reset();
            boolean pdf = read == 4 && "%PDF".equals(new String(head, StandardCharsets.US_ASCII));
            if (pdf) {
                path += ".pdf";
            }
            try (OutputStream out = new FileOutputStream(path)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
        } catch (IOException e) {
            Timber.e(e, "openDocument: ");
        }
        return path;
    }
}
