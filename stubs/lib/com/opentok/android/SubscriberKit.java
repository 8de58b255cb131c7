// Stand-in for the OpenTok Android SDK (com.opentok.android.SubscriberKit): plays one remote stream into a plain
// View; its connection is reported by the session's transport.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class SubscriberKit {

    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError error);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final BaseVideoRenderer renderer;
    private final Stream stream;
    private SubscriberListener listener;

    SubscriberKit(Context context, Stream stream) {
        this.stream = stream;
        // The renderer wraps a plain View that stays blank, whereas the OpenTok SDK's default
        // renderer draws the subscribed video into its view.
        renderer = new BaseVideoRenderer(new View(context));
    }

    public void setSubscriberListener(SubscriberListener listener) {
        this.listener = listener;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public View getView() {
        return renderer.getView();
    }

    public Stream getStream() {
        return stream;
    }

    public void reportConnected() {
        main.post(() -> {
            if (listener != null) listener.onConnected(this);
        });
    }

    public void reportDisconnected() {
        main.post(() -> {
            if (listener != null) listener.onDisconnected(this);
        });
    }

    public void reportError(OpentokError error) {
        main.post(() -> {
            if (listener != null) listener.onError(this, error);
        });
    }
}
