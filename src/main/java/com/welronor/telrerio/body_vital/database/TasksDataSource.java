/*
 * Gives data access to the parameters table through a DatabaseHandler at schema version 28. Each
 * public method calls open to set the shared db field to a writable database, runs one query,
 * insert or delete, and then closes the helper. No connection stays open between calls.
 * addParameter chains getNextIDParameter and addNewParameter to store a row under the next free
 * id. getParameter and getParametersSize load every row and work on them in memory.
 */
package com.welronor.telrerio.body_vital.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class TasksDataSource
{
    private static TasksDataSource instance = null;
    private SQLiteDatabase db;
    private DatabaseHandler handler;

    private TasksDataSource()
    {
    }

    private TasksDataSource(Context context)
    {
        // 28 is the schema version handed to the helper, which runs onUpgrade for files stored at
        // a lower number.
        this.handler = new DatabaseHandler(context, 28);
    }

    // A fresh instance is created on every call
    public static synchronized TasksDataSource getInstance(Context context)
    {
        instance = new TasksDataSource(context);
        return instance;
    }


    // Get Last ID in Master Table Increase and Return it
    public  int getNextIDParameter(String parameter){
        // MAX over an empty table still returns one row holding NULL, which getInt reads as 0, so
        // the first id is 1. With ids 1, 2 and 5, MAX is 5 and 6 is returned. The table name comes
        // from the caller.
        int id = 1;
        String query = "SELECT MAX(id_parameter) FROM "+parameter;
        open();
        Cursor c =  db.rawQuery(query,null);
        if(c.moveToFirst()){
            id = c.getInt(0);
            id++;
            c.close();
            close();
            return id;
        }else{
            c.close();
            close();
            return id;
        }
    }

    /**
     * Every method that touches db calls this first, because close leaves the field pointing at a
     * closed database.
     */
    private void open()
            throws SQLException
    {
        this.db = this.handler.getWritableDatabase();
    }


    private void close()
    {
        this.handler.close();
    }

    // Add Item
    public void addNewParameter(ParameterTask parameterTask) {
        open();
        ContentValues values = new ContentValues();

        // The id is written explicitly. A row whose id already exists is not stored, since insert
        // reports a primary-key clash by returning -1 rather than by throwing.
        values.put("id_parameter", Integer.valueOf(parameterTask.getId()));
        values.put("parameter_name", parameterTask.getParameter());
        values.put("parameter_date", Long.valueOf(parameterTask.getDate()));
        values.put("parameter_unit", parameterTask.getUnit());
        values.put("parameter_measurement", parameterTask.getMeasurement());
        // Insert row.
        db.insert("parameters", null, values);
        close();
    }

    // Get All Data
    public ArrayList<ParameterTask> getAllParameters() {
        ArrayList<ParameterTask> result = new ArrayList<>();

        open();

        String[] columns = { "id_parameter", "parameter_name", "parameter_date", "parameter_unit", "parameter_measurement" };

        // No ORDER BY is given, so rows come back in whatever order SQLite returns them.
        Cursor c = this.db.query("parameters", columns, null, null, null, null, null);


        // Column indices are looked up once, outside the loop.
        int idIndex = c.getColumnIndex("id_parameter");
        int nameIndex = c.getColumnIndex("parameter_name");
        int dateIndex = c.getColumnIndex("parameter_date");
        int unitIndex = c.getColumnIndex("parameter_unit");
        int measurementIndex = c.getColumnIndex("parameter_measurement");

        // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs and an empty list is returned.
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            result.add(new ParameterTask(c.getInt(idIndex) , c.getString(nameIndex), c.getLong(dateIndex), c.getString(unitIndex), c.getString(measurementIndex)));
        }
        c.close();
        close();

        return result;
    }


    // Delete Parameter
    public void deleteParameter(int id) {
        open();
        // id is the primary key, so at most one row is removed; an unknown id removes none.
        db.delete("parameters", DatabaseHandler.KEY_ID_PARAMETER + "=" + id, null);
        close();
    }


    @Override
    protected Object clone()
            throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException("Clone is not allowed.");
    }

    /**
     * Loads every row and keeps those whose name matches params exactly, including case.
     */
    public static ArrayList<ParameterTask> getParameter(Context context, String params)
    {
        ArrayList<ParameterTask> result = new ArrayList<>();
        TasksDataSource dataSource = getInstance(context);
        ArrayList<ParameterTask> allParameters = dataSource.getAllParameters();

        for(ParameterTask parameterTask: allParameters) {
            if(parameterTask.getParameter().equals(params))
                result.add(parameterTask);
        }
        return result;
    }

    public static ParameterTask addParameter(TasksDataSource tasks, String parameter, long date, String unit, String measurement) {
        // The id 1 is only a placeholder until the next free id is read.
        ParameterTask parameterTask = new ParameterTask(1, parameter, date, unit, measurement);
        // Assign the next free id
        parameterTask.setId(tasks.getNextIDParameter("parameters"));
        //add to db
        tasks.addNewParameter(parameterTask);
        return parameterTask;
    }

    public int getParametersSize() {
        // Counts by loading and building every row.
        ArrayList<ParameterTask> parameterTasks =  getAllParameters();
        return  parameterTasks.size();
    }

    public int deleteAllParameters(){
        open();
        // A null where clause deletes all rows, and delete returns how many were removed.
        int i = db.delete("parameters", null, null);
        close();
        return i;
    }
}
