// Stand-in for the Kommunicate SDK (io.kommunicate.KmConversationBuilder): there is no Kommunicate service to open a
// conversation with, so launching one reports a failure to the callback on the main thread.
package io.kommunicate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.kommunicate.callbacks.KmCallback;

public class KmConversationBuilder {

    public KmConversationBuilder(Context context) {
    }

    public KmConversationBuilder setSingleConversation(boolean singleConversation) {
        return this;
    }

    public void launchConversation(KmCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailure("No Kommunicate service for app id " + Kommunicate.getAppId()));
    }
}
