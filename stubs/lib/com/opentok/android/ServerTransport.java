// Stand-in for the OpenTok cloud as the OpenTok Android SDK reaches it: each Session joins the room of its session id
// on the stand-in backend (socket.io namespace "/opentok" at the given origin), receives the streams the backend
// announces there and sends it its signals. Publishing stays on this device, as Session.Loopback does it.
package com.opentok.android;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;

class ServerTransport extends Session.Loopback {

    private final String origin;
    private final Map<Session, Socket> sockets = new ConcurrentHashMap<>();
    /** The streams the backend announced, by id. */
    private final Map<String, Stream> streams = new ConcurrentHashMap<>();

    ServerTransport(String origin) {
        this.origin = origin.replaceAll("/+$", "");
    }

    public void connect(Session session, String token) {
        Socket socket = sockets.computeIfAbsent(session, s -> {
            Socket created = IO.socket(java.net.URI.create(origin + "/opentok"),
                    IO.Options.builder().setForceNew(true).setTransports(new String[]{"websocket"}).build());
            created.on("connected", args -> session.reportConnected());
            created.on("session_error", args -> session.reportError(new OpentokError(String.valueOf(args[0]), null)));
            created.on("streamCreated", args -> {
                Stream stream = new Stream((String) args[0]);
                streams.put(stream.getStreamId(), stream);
                session.reportStreamReceived(stream);
            });
            created.on("streamDestroyed", args -> {
                Stream stream = streams.remove((String) args[0]);
                if (stream != null) session.reportStreamDropped(stream);
            });
            return created;
        });
        socket.connect();
        socket.emit("connect_session", json("session_id", session.getSessionId(), "token", token));
    }

    public void disconnect(Session session) {
        Socket socket = sockets.remove(session);
        if (socket != null) socket.disconnect();
        session.reportDisconnected();
    }

    public void subscribe(Session session, SubscriberKit subscriber) {
        if (subscriber.getStream() != null && streams.get(subscriber.getStream().getStreamId()) == subscriber.getStream()) {
            subscriber.reportConnected();
        } else {
            subscriber.reportError(new OpentokError("The stream is not in the session", null));
        }
    }

    /** Dropped when the session is not connected, as the SDK drops it. */
    public void sendSignal(Session session, String type, String data) {
        Socket socket = sockets.get(session);
        if (socket != null) socket.emit("signal", json("session_id", session.getSessionId(), "type", type, "data", data));
    }

    private static JSONObject json(String... keyValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) o.put(keyValues[i], keyValues[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }
}
