/*
 * Loads every treatment task from the TasksDataSource singleton, using the context that
 * MyApplication.onCreate stores.
 */
package com.welronor.telrerio.main;

import com.welronor.telrerio.treatment.data.Task;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;

import java.util.ArrayList;

public class UpcomingActivitiesFetcher {
    public static ArrayList<Task> fetchAllTasks() {
        return TasksDataSource.getInstance(MyApplication.getContext()).getAllTasks();
    }
}
