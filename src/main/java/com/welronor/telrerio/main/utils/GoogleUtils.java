package com.welronor.telrerio.main.utils;

import android.app.Activity;

public class GoogleUtils {

    /**
     * Analytics tracking is not used in this build, so there is nothing to start.
     */
    public static void initiateTracker(Activity activity) {
    }
}
