// Stand-in for the OpenTok Android SDK (com.opentok.android.PublisherKit): a local media publisher with a plain View
// for its preview; its stream is reported by the session's transport.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class PublisherKit {

    /**
     * onError is never called in this stub, while the SDK calls it when publishing or the camera
     * fails.
     */
    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final BaseVideoRenderer renderer;
    private PublisherListener listener;
    private Stream stream;

    PublisherKit(Context context) {
        renderer = new BaseVideoRenderer(new View(context));
    }

    public void setPublisherListener(PublisherListener listener) {
        this.listener = listener;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public View getView() {
        return renderer.getView();
    }

    public void reportStreamCreated(Stream created) {
        main.post(() -> {
            stream = created;
            if (listener != null) listener.onStreamCreated(this, created);
        });
    }

    public void reportStreamDestroyed() {
        main.post(() -> {
            Stream destroyed = stream;
            stream = null;
            if (destroyed != null && listener != null) listener.onStreamDestroyed(this, destroyed);
        });
    }
}
