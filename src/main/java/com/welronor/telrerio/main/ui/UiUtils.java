/*
 * Shows a short Toasty info toast with the given message, built with the application context
 * instead of an activity.
 */
package com.welronor.telrerio.main.ui;

import android.widget.Toast;

import com.welronor.telrerio.main.MyApplication;

import es.dmoral.toasty.Toasty;

public class UiUtils {
    public static void showApplicationToast(String message) {
        Toasty.info(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
