/*
 * Holds the host app's name and version in static fields, which the report screens read, and opens
 * the report list. getInstance overwrites both fields on every call and creates the shared
 * instance only on the first call.
 */
package com.welronor.telrerio.report;

import android.content.Context;
import android.content.Intent;

import com.welronor.telrerio.report.ui.ReportsListActivity;

public class ReportDelegate {

    public static String APP_NAME, APP_VERSION;
    public static ReportDelegate reportDelegate;

    public static ReportDelegate getInstance(String appName, String appVersion){
        APP_NAME = appName;
        APP_VERSION = appVersion;
        if (reportDelegate == null) {
            synchronized (ReportDelegate.class) {
                reportDelegate = new ReportDelegate();
            }
        }
        return reportDelegate;
    }
    public void startReportModule(Context context){
        Intent intent = new Intent(context, ReportsListActivity.class);
        context.startActivity(intent);
    }
}
