/*
 * Keeps the app name and version code that callers pass in static fields, which each getInstance
 * call overwrites. It also creates one shared instance lazily. startBroadcastModule opens the
 * broadcast history screen.
 */
package com.welronor.telrerio.broadcast;

import android.content.Context;
import android.content.Intent;

public class BroadcastDelegate {
    private static BroadcastDelegate contentDelegate = null;
    /**
     * Read by BroadcastHistoryMessagesActivity for its HTTP client and, when null, taken as a sign
     * that the app's static state was reset.
     */
    static String APP_NAME, VERSION_CODE;

    public static BroadcastDelegate getInstance(String APP_NAME, String versionCode) {
        BroadcastDelegate.APP_NAME = APP_NAME;
        BroadcastDelegate.VERSION_CODE = versionCode;
        if (contentDelegate == null) {
            createInstance();
        }
        return contentDelegate;
    }

    private static void createInstance() {
        if (contentDelegate == null) {
            // The second null check inside the lock keeps two threads from both creating an
            // instance.
            synchronized (BroadcastDelegate.class) {
                if (contentDelegate == null) {
                    contentDelegate = new BroadcastDelegate();
                }

            }

        }

    }

    public void startBroadcastModule(Context context){
        context.startActivity(new Intent(context, BroadcastHistoryMessagesActivity.class));
    }
}
