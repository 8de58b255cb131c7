// Stand-in for what a phone's system sets up before the app runs and Robolectric leaves undone: the manifest's
// content providers (ProcessLifecycleOwner's initializer), the type names of the networks ("WIFI", "MOBILE") and a
// ringtone (AlertActivity plays it).
package com.welronor.telrerio.stub;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

public class Host {

    /** The process start: the manifest's providers, then the device. Call once the Application exists. */
    public static void boot(Context app) {
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class).create();
        device(app);
    }

    /** What the phone has: named networks and a ringtone. */
    public static void device(Context app) {
        for (NetworkInfo network : app.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            ReflectionHelpers.setField(network, "mTypeName", network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        Uri ringtone = Uri.parse("content://media/internal/audio/media/1");
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, ringtone.toString());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ringtone), new ShadowMediaPlayer.MediaInfo(30000, 0));
    }
}
