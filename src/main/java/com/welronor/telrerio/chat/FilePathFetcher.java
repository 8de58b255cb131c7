package com.welronor.telrerio.chat;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * MIME type of a local file, taken from its extension.
 */
public class FilePathFetcher {

    /**
     * Returns "" rather than null for a missing or unknown extension: "scan.pdf" gives
     * "application/pdf", "scan" gives "".
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType == null ? "" : mimeType;
    }
}
