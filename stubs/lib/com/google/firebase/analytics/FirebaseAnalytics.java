// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): one instance, nothing collected.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
