package com.welronor.telrerio.main.utils;

import android.content.Context;

import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;

public class Utility {

    /**
     * Removes every locally stored treatment task, as when the account changes.
     */
    public static void deleteTreatment() {
        TasksDataSource.getInstance(MyApplication.getContext()).deleteAllTasks();
    }

    /**
     * Ends the session after the server rejected the token: the splash screen then routes to
     * login, and the old account's treatments are gone.
     */
    public static void logoutTasks(Context context) {
        MyPrefs.putBoolean(context, Constants.PREF_REGISTERED, false);
        MyPrefs.remove(context, Constants.AUTH_TOKEN);
        deleteTreatment();
    }
}
