// Stand-in for what a phone's system sets up before the app runs and Robolectric leaves undone: the manifest's
// content providers (ProcessLifecycleOwner's initializer) and the type names of the networks ("WIFI", "MOBILE").
package com.welronor.telrerio.stub;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class Host {

    /** Call once the Application exists (Robolectric creates it before the test). */
    public static void boot(Context app) {
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class).create();
        for (NetworkInfo network : app.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            ReflectionHelpers.setField(network, "mTypeName", network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }
}
