// Stand-in for the phone's shared storage as its other apps hand it out: the media store (content://media: the rows
// that the camera writes its photo into, the gallery's images, the files a document picker returns) and the
// contacts' phone numbers (content://com.android.contacts/data). The stand-in phone's `pick` puts the user's files
// and numbers here; the app reads them through its ContentResolver (query, getType, openInputStream).
package com.welronor.telrerio.stub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class Storage extends ContentProvider {

    /** Every row by its id, whichever table and authority it is under (one store for both registrations). */
    private static final Map<Long, ContentValues> rows = new TreeMap<>();
    private static long lastId;
    private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE};

    /** The phone's media store and contacts, as the app's ContentResolver reaches them. */
    public static void install() {
        Robolectric.setupContentProvider(Storage.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(Storage.class, ContactsContract.AUTHORITY);
    }

    /** Copies a file of this machine onto the phone's external storage, where file pickers list it. */
    public static File copy(File source) throws IOException {
        if (!source.isFile()) throw new FileNotFoundException("no file " + source);
        File copy = new File(Environment.getExternalStorageDirectory(), source.getName());
        copy.getParentFile().mkdirs();
        Files.copy(source.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return copy;
    }

    /** The row of a file on the phone, as a gallery (an image) or a document picker (any file) hands it out. */
    public static Uri add(File file) {
        String type = type(file);
        Uri table = type.startsWith("image/") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Files.getContentUri("external");
        return put(ContentUris.withAppendedId(table, ++lastId), new ContentValues(), file);
    }

    /** The row of a contact's phone number, as the contacts app hands it out for a phone pick. */
    public static Uri addNumber(String number) {
        ContentValues row = new ContentValues();
        row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        row.put(MediaStore.MediaColumns.MIME_TYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        row.put(MediaStore.MediaColumns._ID, ++lastId);
        rows.put(lastId, row);
        return ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, lastId);
    }

    /** The camera's part: the photo taken (the user's file) is saved into the row the app made for it (EXTRA_OUTPUT),
     *  under the row's title in Pictures. */
    public static void write(Uri output, File photo) throws IOException {
        ContentValues row = rows.get(ContentUris.parseId(output));
        if (row == null) throw new FileNotFoundException("no row " + output);
        String title = row.getAsString(MediaStore.MediaColumns.TITLE);
        String name = (title != null ? title : "IMG_" + row.getAsLong(MediaStore.MediaColumns._ID)) + photo.getName().replaceAll("^[^.]*", "");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        saved.getParentFile().mkdirs();
        Files.copy(photo.toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
        put(output, row, saved);
    }

    /** Fills the row of the URI with its file (path, name, type), stores it and lets the app's ContentResolver
     *  open it (openInputStream: through Robolectric's stream registry, as its file descriptors need java.io opened). */
    private static Uri put(Uri uri, ContentValues row, File file) {
        row.put(MediaStore.MediaColumns._ID, ContentUris.parseId(uri));
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.MIME_TYPE, type(file));
        rows.put(ContentUris.parseId(uri), row);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    private static String type(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "application/octet-stream";
    }

    private static ContentValues row(Uri uri) {
        try {
            return rows.get(ContentUris.parseId(uri));
        } catch (RuntimeException e) {
            return null; // a table, not a row
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** An app's new media row (the camera's output before the photo is taken): its values, no file yet. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values == null ? new ContentValues() : values);
        row.put(MediaStore.MediaColumns._ID, ++lastId);
        if (!row.containsKey(MediaStore.MediaColumns.MIME_TYPE)) row.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        rows.put(lastId, row);
        return ContentUris.withAppendedId(uri, lastId);
    }

    /** The row of the URI (or every row, for a table) with the asked columns; the size is the file's. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        ContentValues one = row(uri);
        for (ContentValues row : one != null ? List.of(one) : rows.values()) {
            if (one == null && (row.containsKey(ContactsContract.CommonDataKinds.Phone.NUMBER) != uri.getAuthority().equals(ContactsContract.AUTHORITY))) continue;
            Object[] values = new Object[columns.length];
            String path = row.getAsString(MediaStore.MediaColumns.DATA);
            for (int i = 0; i < columns.length; i++) {
                values[i] = columns[i].equals(MediaStore.MediaColumns.SIZE) && path != null ? new File(path).length() : row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        ContentValues row = row(uri);
        return row == null ? null : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = row(uri);
        if (row == null || values == null) return 0;
        row.putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ContentValues row = row(uri);
        return row != null && rows.values().remove(row) ? 1 : 0;
    }
}
