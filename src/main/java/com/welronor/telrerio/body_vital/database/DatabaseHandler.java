/*
 * Opens a local SQLite database and makes sure it holds one table of named measurements, with an
 * integer id, a name, a date, a unit and a measurement text. Both first creation and upgrades from
 * versions below 25 go through createParametersTable, whose IF NOT EXISTS makes a repeat call do
 * nothing. The schema version is not fixed here; callers pass it in. A static helper also shows a
 * one-button message dialog on an activity's UI thread.
 */
package com.welronor.telrerio.body_vital.database;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

public class DatabaseHandler extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "bodyvital.db";

    public static final String TABLE_PARAMETERS = "parameters";

    public static final String KEY_ID_PARAMETER = "id_parameter";

    public static final String KEY_PARAMETER_NAME = "parameter_name";

    public static final String KEY_PARAMETER_DATE = "parameter_date";

    public static final String KEY_PARAMETER_UNIT = "parameter_unit";

    public static final String KEY_PARAMETER_MEASUREMENT = "parameter_measurement";

    @Deprecated
    public static final String KEY_HAS_STOP_REPEATING_DATE = "hasStopRepeatingDate";

    @Deprecated
    public static final String KEY_STOP_REPEATING_DATE = "stopRepeatingDate";

    @Deprecated
    public static final String KEY_FINAL_DUE_DATE = "finalDueDate";

    /**
     * The version goes to SQLiteOpenHelper, which compares it with the one stored in the file and
     * calls onCreate for a new file or onUpgrade when the passed number is higher.
     */
    public DatabaseHandler(Context context, int version) {
        super(context, DATABASE_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(DatabaseHandler.class.getSimpleName(), "This is the version number: " + db.getVersion());

        createParametersTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(DatabaseHandler.class.getSimpleName(), "This is the version number: " + db.getVersion());
        // Only files older than 25 get the table here; an upgrade from 26 to 28, for example,
        // leaves the schema unchanged.
        if(oldVersion < 25) {
            createParametersTable(db);
        }
    }

    private void createParametersTable(SQLiteDatabase db) {
        // SQLite gives a DATETIME column numeric affinity, so the long values TasksDataSource
        // writes into parameter_date are kept as integers.
        String CREATE_LOVED_ONE_VALUE_TABLE = "CREATE TABLE IF not exists " + TABLE_PARAMETERS + "("
                + KEY_ID_PARAMETER + " INTEGER PRIMARY KEY," + KEY_PARAMETER_NAME + " TEXT,"
                + KEY_PARAMETER_DATE + " DATETIME," + KEY_PARAMETER_UNIT + " TEXT," + KEY_PARAMETER_MEASUREMENT + " TEXT )";

        db.execSQL(CREATE_LOVED_ONE_VALUE_TABLE);
    }

    /**
     * Can be called from any thread, because the dialog is built inside runOnUiThread.
     */
    public static void displayDialog(final Activity activity, final String message)
    {
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // A dialog cannot attach a window to an activity that is finishing, so in that
                // case the message is dropped.
                if (!activity.isFinishing()) {
                    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("OK", null).create().show();
                }
            }
        });
    }
}
