// Stand-in for the socket.io servers the app connects to (MyApplication's app-wide socket, XmppChatActivity1's
// "/chat", the OpenTok stand-in's "/opentok"): Engine.IO v4 over WebSocket or HTTP long-polling on the Backend's port,
// Socket.IO v5 text packets (CONNECT, EVENT, DISCONNECT; no acks or binary, the app uses neither), namespaces and rooms.
package com.welronor.telrerio.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

public class SocketIo {

    static final int PING_INTERVAL = 25000;

    /** Handles an event from a client; args are the event's arguments (without its name). */
    public interface Listener {
        void call(Client client, JsonArray args) throws Exception;
    }

    /** One client connection to one namespace. */
    public class Client {
        public final String id = UUID.randomUUID().toString();
        public final String namespace;
        /**
         * A real Socket.IO server puts each socket into a room named by its own id as soon as it
         * connects; here the set starts empty, so `to` reaches a client only through rooms it has
         * joined.
         */
        public final Set<String> rooms = ConcurrentHashMap.newKeySet();
        final Connection connection;

        Client(Connection connection, String namespace) {
            this.connection = connection;
            this.namespace = namespace;
        }

        public void emit(String event, Object... args) {
            JsonArray packet = new JsonArray();
            packet.add(event);
            for (Object arg : args) packet.add(Backend.GSON.toJsonTree(arg));
            connection.send("42" + prefix(namespace) + packet);
        }

        public void join(String room) {
            rooms.add(room);
        }
    }

    /** One Engine.IO connection: a WebSocket, or long-polling through a queue. */
    class Connection {
        final String sid = UUID.randomUUID().toString();
        final Map<String, Client> clients = new ConcurrentHashMap<>();
        final BlockingQueue<String> polls = new LinkedBlockingQueue<>();
        WebSocket webSocket;

        void send(String packet) {
            if (webSocket != null) webSocket.send(packet);
            else polls.add(packet);
        }
    }

    private final Backend backend;
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();
    private final Map<String, Listener> listeners = new ConcurrentHashMap<>();

    SocketIo(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.openRoute("GET", "socket.io", this::get);
        backend.openRoute("POST", "socket.io", this::post);
    }

    void start() {
        ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "socket.io ping");
            t.setDaemon(true);
            return t;
        });
        // One schedule pings every connection, counted from start rather than from each handshake.
        // Pongs ("3") are ignored, so a connection never times out, unlike Engine.IO, which closes
        // a connection when no pong arrives within pingTimeout.
        pinger.scheduleAtFixedRate(() -> connections.values().forEach(c -> c.send("2")),
                PING_INTERVAL, PING_INTERVAL, TimeUnit.MILLISECONDS);
    }

    /** Handles event from clients of a namespace ("/" or e.g. "/chat"). */
    public void on(String namespace, String event, Listener listener) {
        listeners.put(namespace + " " + event, listener);
    }

    public List<Client> clients(String namespace) {
        List<Client> list = new ArrayList<>();
        for (Connection c : connections.values()) {
            Client client = c.clients.get(namespace);
            if (client != null) list.add(client);
        }
        return list;
    }

    /** Emits to every client of the namespace in the room. */
    public void to(String namespace, String room, String event, Object... args) {
        for (Client c : clients(namespace)) if (c.rooms.contains(room)) c.emit(event, args);
    }

    // ---- Engine.IO

    private Object get(Backend.Call call) throws InterruptedException {
        if ("websocket".equals(call.query("transport"))) {
            Connection connection = new Connection();
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    connection.webSocket = webSocket;
                    webSocket.send(open(connection));
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    packet(connection, text);
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    webSocket.close(1000, null);
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    connections.remove(connection.sid);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    connections.remove(connection.sid);
                }
            });
        }
        if (call.query("sid") == null) return text(open(new Connection()));
        Connection connection = connections.get(call.query("sid"));
        if (connection == null) return unknownSession();
        String first = connection.polls.poll(PING_INTERVAL + 5000, TimeUnit.MILLISECONDS);
        if (first == null) return text("6");
        StringBuilder payload = new StringBuilder(first);
        for (String p; (p = connection.polls.poll()) != null; ) payload.append('\u001e').append(p);
        return text(payload.toString());
    }

    private Object post(Backend.Call call) {
        Connection connection = connections.get(String.valueOf(call.query("sid")));
        if (connection == null) return unknownSession();
        for (String p : new String(call.body, StandardCharsets.UTF_8).split("\u001e")) packet(connection, p);
        return text("ok");
    }

    private String open(Connection connection) {
        connections.put(connection.sid, connection);
        // A real Engine.IO server offers "websocket" under upgrades to a polling client; with the
        // empty list here, a polling client stays on long-polling.
        return "0" + Backend.json("sid", connection.sid, "upgrades", new String[0], "pingInterval", PING_INTERVAL,
                "pingTimeout", 20000, "maxPayload", 1000000);
    }

    private static MockResponse text(String body) {
        return new MockResponse().setHeader("Content-Type", "text/plain; charset=UTF-8").setBody(body);
    }

    private static MockResponse unknownSession() {
        return Backend.reply(400, Backend.json("code", 1, "message", "Session ID unknown"));
    }

    private void packet(Connection connection, String packet) {
        if (packet.startsWith("1")) connections.remove(connection.sid);
        else if (packet.startsWith("4")) message(connection, packet.substring(1));
        // "3" (pong) needs nothing
    }

    // ---- Socket.IO: <type>[<namespace>,][<ack id>][<json>]

    private void message(Connection connection, String s) {
        String namespace = "/";
        int i = 1;
        if (s.startsWith("/", 1)) {
            int comma = s.indexOf(',');
            namespace = comma < 0 ? s.substring(1) : s.substring(1, comma);
            i = comma < 0 ? s.length() : comma + 1;
        }
        while (i < s.length() && Character.isDigit(s.charAt(i))) i++;
        String data = s.substring(i);
        switch (s.charAt(0)) {
            case '0': {
                // Any namespace is accepted here, whereas a real Socket.IO server answers a
                // CONNECT to a namespace it has not defined with a CONNECT_ERROR packet.
                Client client = new Client(connection, namespace);
                connection.clients.put(namespace, client);
                connection.send("40" + prefix(namespace) + Backend.json("sid", client.id));
                break;
            }
            case '1':
                connection.clients.remove(namespace);
                break;
            case '2': {
                JsonArray args = JsonParser.parseString(data).getAsJsonArray();
                String event = args.remove(0).getAsString();
                Listener listener = listeners.get(namespace + " " + event);
                Client client = connection.clients.get(namespace);
                if (listener == null || client == null) {
                    // A real server drops an event that has no handler without a word; this stub
                    // prints it to stderr.
                    System.err.println("stub socket.io: no listener for " + namespace + " " + event);
                    break;
                }
                try {
                    listener.call(client, args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    private static String prefix(String namespace) {
        return namespace.equals("/") ? "" : namespace + ",";
    }
}
