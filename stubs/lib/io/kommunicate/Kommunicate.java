// Stand-in for the Kommunicate SDK (io.kommunicate.Kommunicate): keeps the app id it is initialised with.
package io.kommunicate;

import android.content.Context;

public class Kommunicate {

    private static String appId;

    public static void init(Context context, String applicationId) {
        appId = applicationId;
    }

    public static String getAppId() {
        return appId;
    }
}
