// Stand-in for the phone's permission state as the package manager reports it: Robolectric's checkPermission answers
// granted for every permission the app's manifest names; on a phone a runtime (dangerous) permission is denied until
// the user allows it, as checkSelfPermission already says here. The stand-in phone (Device) installs this shadow.
package com.welronor.telrerio.stub;

import static android.Manifest.permission.*;

import android.app.ApplicationPackageManager;

import java.util.Set;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class RuntimePermissions extends ShadowApplicationPackageManager {

    /** The platform's permissions of the dangerous protection level, which the user grants at run time
     *  (Robolectric's own permission table names only a few). */
    private static final Set<String> RUNTIME = Set.of(CAMERA, RECORD_AUDIO, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION,
            ACCESS_BACKGROUND_LOCATION, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO,
            READ_MEDIA_AUDIO, READ_CONTACTS, WRITE_CONTACTS, GET_ACCOUNTS, READ_CALENDAR, WRITE_CALENDAR, READ_PHONE_STATE,
            READ_PHONE_NUMBERS, CALL_PHONE, READ_CALL_LOG, WRITE_CALL_LOG, SEND_SMS, RECEIVE_SMS, READ_SMS, BODY_SENSORS,
            ACTIVITY_RECOGNITION, POST_NOTIFICATIONS, BLUETOOTH_CONNECT, BLUETOOTH_SCAN);

    /** The app's runtime permissions as the user left them (`allow` / `deny`); others as Robolectric has them. */
    @Implementation
    @Override
    protected int checkPermission(String permName, String pkgName) {
        if (pkgName.equals(RuntimeEnvironment.getApplication().getPackageName()) && RUNTIME.contains(permName)) {
            return RuntimeEnvironment.getApplication().checkSelfPermission(permName);
        }
        return super.checkPermission(permName, pkgName);
    }
}
