// Stand-in for the OpenTok Android SDK (com.opentok.android.Session): keeps the session's state and listener and
// reaches its server through Session.transport (ServerTransport, or a loopback on this device).
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    /**
     * How every session reaches its server. A transport answers through the report* methods of
     * the session, publisher and subscriber, from any thread; they reach the listeners on the
     * main thread.
     */
    public interface Transport {
        void connect(Session session, String token);

        void disconnect(Session session);

        void publish(Session session, PublisherKit publisher);

        void unpublish(Session session, PublisherKit publisher);

        void subscribe(Session session, SubscriberKit subscriber);

        void unsubscribe(Session session, SubscriberKit subscriber);

        void sendSignal(Session session, String type, String data);
    }

    /** The stand-in backend's rooms when the system property telrerio.server names it, else a loopback. */
    private static final Transport transport = System.getProperty("telrerio.server") == null ? new Loopback()
            : new ServerTransport(System.getProperty("telrerio.server"));

    public static class Builder {
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(sessionId);
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String sessionId;
    private SessionListener listener;
    private boolean connected;

    Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        this.listener = listener;
    }

    public void connect(String token) {
        transport.connect(this, token);
    }

    public void disconnect() {
        transport.disconnect(this);
    }

    public void publish(PublisherKit publisher) {
        transport.publish(this, publisher);
    }

    public void unpublish(PublisherKit publisher) {
        if (publisher != null) transport.unpublish(this, publisher);
    }

    public void subscribe(SubscriberKit subscriber) {
        transport.subscribe(this, subscriber);
    }

    public void unsubscribe(SubscriberKit subscriber) {
        if (subscriber != null) transport.unsubscribe(this, subscriber);
    }

    public void sendSignal(String type, String data) {
        transport.sendSignal(this, type, data);
    }

    // Reports from the transport, delivered to the listener on the main thread.

    public void reportConnected() {
        MAIN.post(() -> {
            connected = true;
            if (listener != null) listener.onConnected(this);
        });
    }

    public void reportDisconnected() {
        MAIN.post(() -> {
            if (!connected) return;
            connected = false;
            if (listener != null) listener.onDisconnected(this);
        });
    }

    public void reportStreamReceived(Stream stream) {
        MAIN.post(() -> {
            if (listener != null) listener.onStreamReceived(this, stream);
        });
    }

    public void reportStreamDropped(Stream stream) {
        MAIN.post(() -> {
            if (listener != null) listener.onStreamDropped(this, stream);
        });
    }

    public void reportError(OpentokError error) {
        MAIN.post(() -> {
            if (listener != null) listener.onError(this, error);
        });
    }

    /** Connects to nothing but this device: every request succeeds and no other party joins. */
    static class Loopback implements Transport {
        public void connect(Session session, String token) {
            session.reportConnected();
        }

        public void disconnect(Session session) {
            session.reportDisconnected();
        }

        public void publish(Session session, PublisherKit publisher) {
            publisher.reportStreamCreated(new Stream(session.getSessionId() + ":" + System.identityHashCode(publisher)));
        }

        public void unpublish(Session session, PublisherKit publisher) {
            publisher.reportStreamDestroyed();
        }

        public void subscribe(Session session, SubscriberKit subscriber) {
            subscriber.reportConnected();
        }

        public void unsubscribe(Session session, SubscriberKit subscriber) {
            subscriber.reportDisconnected();
        }

        public void sendSignal(Session session, String type, String data) {
        }
    }
}
