/*
 * Keeps treatment dose tasks and per-treatment side effects in one SQLite file, reached through a
 * single shared instance. Every public method opens the writable database, runs one statement or
 * query, and closes the helper before returning, so no connection stays open between calls;
 * synchronized stops one call from closing the database under another. Task rows are written with
 * toValues and read back with fromCursor, whose column positions must match TASK_COLUMNS. Ids are
 * not generated on insert: addTask stores whatever id the Task carries, and getNextID gives one
 * past the highest stored.
 */
package com.welronor.telrerio.treatment.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.treatment.data.Task;

import java.util.ArrayList;

/**
 * Stores the treatment dose tasks, plus the side effects noted per treatment name. One shared
 * instance; every public method is synchronized because the main thread, AsyncTasks, Rx threads
 * and receivers call it at once.
 */
public class TasksDataSource
{
    private static final String TABLE_TASKS = "tasks";
    private static final String TABLE_SIDE_EFFECTS = "side_effects";
    /**
     * Order matters: fromCursor reads by position, so index 0 is id, 12 is date_due and 17 is
     * due_date_string.
     */
    private static final String[] TASK_COLUMNS = { "id", "name", "is_completed", "priority", "category",
            "has_date_due", "has_final_date_due", "is_repeating", "repeat_type", "repeat_interval",
            "date_created", "date_modified", "date_due", "gid", "notes", "is_ongoing", "remarks", "due_date_string" };

    private static TasksDataSource instance = null;
    private SQLiteDatabase db;
    private DatabaseHandler handler;

    private TasksDataSource(Context context)
    {
        // Keeps only the application context, so the singleton does not hold on to the activity or
        // receiver that first asked for it.
        this.handler = new DatabaseHandler(context.getApplicationContext(), Constants.DATABASE_VERSION);
    }

    public static synchronized TasksDataSource getInstance(Context context)
    {
        // Later calls return the first instance and ignore their context argument.
        if (instance == null)
            instance = new TasksDataSource(context);
        return instance;
    }

    private void open()
            throws SQLException
    {
        this.db = this.handler.getWritableDatabase();
    }

    private void close()
    {
        // Closing the helper closes db as well; the next open() gets it again.
        this.handler.close();
    }

    // MAX(id) + 1, or 1 for an empty table. The argument is a table name with an id column.
    public synchronized int getNextID(String table) {
        open();
        Cursor c = db.rawQuery("SELECT MAX(id) FROM " + table, null);
        // SQLite's MAX returns one row even on an empty table, holding NULL, which the cursor
        // reads as 0, so the result is 1; with ids 3 and 7 stored it is 8.
        int id = c.moveToFirst() ? c.getInt(0) + 1 : 1;
        c.close();
        close();
        return id;
    }

    public synchronized void addTask(Task task) {
        open();
        // A row whose id is already stored is not added: insert reports the conflict by returning
        // -1 rather than throwing.
        db.insert(TABLE_TASKS, null, toValues(task));
        close();
    }

    public synchronized void updateTask(Task task) {
        open();
        // Rewrites every column from the Task; when no row has its id, nothing changes.
        db.update(TABLE_TASKS, toValues(task), "id = ?", new String[]{ String.valueOf(task.getID()) });
        close();
    }

    public synchronized void deleteTask(Task task) {
        open();
        db.delete(TABLE_TASKS, "id = ?", new String[]{ String.valueOf(task.getID()) });
        close();
    }

    public synchronized void deleteAllTasks() {
        open();
        // Clears only the tasks table; side effects are removed per treatment name.
        db.delete(TABLE_TASKS, null, null);
        close();
    }

    public synchronized void deleteAllSideEffectsOfTreatment(String treatmentName) {
        open();
        // Matches the name exactly, case included.
        db.delete(TABLE_SIDE_EFFECTS, "treatment_name = ?", new String[]{ treatmentName });
        close();
    }

    // Returns null when no task has this id.
    public synchronized Task getTask(int id) {
        open();
        Cursor c = db.query(TABLE_TASKS, TASK_COLUMNS, "id = ?", new String[]{ String.valueOf(id) }, null, null, null);
        Task task = c.moveToFirst() ? fromCursor(c) : null;
        c.close();
        close();
        return task;
    }

    // Ordered by id, so the first task of a treatment is the one created first.
    public synchronized ArrayList<Task> getAllTasks() {
        ArrayList<Task> result = new ArrayList<>();
        open();
        // For an empty table isAfterLast is true at once, so the list comes back empty.
        Cursor c = db.query(TABLE_TASKS, TASK_COLUMNS, null, null, null, null, "id ASC");
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            result.add(fromCursor(c));
        }
        c.close();
        close();
        return result;
    }

    private static ContentValues toValues(Task task) {
        ContentValues values = new ContentValues();
        values.put("id", task.getID());
        values.put("name", task.getName());
        // ContentValues stores booleans, which SQLite keeps as 1 or 0; fromCursor turns them back
        // with != 0.
        values.put("is_completed", task.isCompleted());
        values.put("priority", task.getPriority());
        values.put("category", task.getCategory());
        values.put("has_date_due", task.hasDateDue());
        values.put("has_final_date_due", task.hasFinalDateDue());
        values.put("is_repeating", task.isRepeating());
        values.put("repeat_type", task.getRepeatType());
        values.put("repeat_interval", task.getRepeatInterval());
        values.put("date_created", task.getDateCreated());
        values.put("date_modified", task.getDateModified());
        values.put("date_due", task.getDateDue());
        values.put("gid", task.getgID());
        values.put("notes", task.getNotes());
        values.put("is_ongoing", task.isOngoing());
        values.put("remarks", task.getRemarks());
        values.put("due_date_string", task.getDueDateString());
        return values;
    }

    // Reads the columns in TASK_COLUMNS order.
    private static Task fromCursor(Cursor c) {
        // Any change to the constructor's parameter order must be mirrored here and in
        // TASK_COLUMNS.
        return new Task(c.getInt(0), c.getString(1), c.getInt(2) != 0, c.getInt(3), c.getInt(4),
                c.getInt(5) != 0, c.getInt(6) != 0, c.getInt(7) != 0, c.getInt(8), c.getInt(9),
                c.getLong(10), c.getLong(11), c.getLong(12), c.getString(13), c.getString(14),
                c.getInt(15) != 0, c.getString(16), c.getString(17));
    }

    private static class DatabaseHandler extends SQLiteOpenHelper {

        DatabaseHandler(Context context, int version) {
            // One database file; the version from Constants decides when onUpgrade runs.
            super(context, "treatment_tasks.db", null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF not exists " + TABLE_TASKS + "(id INTEGER PRIMARY KEY, name TEXT,"
                    + " is_completed INTEGER, priority INTEGER, category INTEGER, has_date_due INTEGER,"
                    + " has_final_date_due INTEGER, is_repeating INTEGER, repeat_type INTEGER,"
                    + " repeat_interval INTEGER, date_created INTEGER, date_modified INTEGER,"
                    + " date_due INTEGER, gid TEXT, notes TEXT, is_ongoing INTEGER, remarks TEXT,"
                    + " due_date_string TEXT)");
            db.execSQL("CREATE TABLE IF not exists " + TABLE_SIDE_EFFECTS
                    + "(id INTEGER PRIMARY KEY, treatment_name TEXT, side_effect TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only adds tables that are missing, because both statements use IF not exists; tables
            // already present keep their columns and rows.
            onCreate(db);
        }
    }
}
