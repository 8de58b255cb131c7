// Stand-in for the Telrerio servers: one okhttp MockWebServer on 127.0.0.1 serving the app's REST calls, its
// socket.io connections (SocketIo) and the speed-test download on one origin, with its data in memory.
// Each area adds its endpoints in its own *Routes file, registered in the constructor.
package com.welronor.telrerio.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class Backend {

    public static final Gson GSON = new Gson();
    /** The header the app sends its session token in (NetworkAPI, HomeFragment.uploadReport). */
    public static final String TOKEN_HEADER = "Authentication-Token";

    /** Answers one request: a MockResponse as is, a String as the JSON text, anything else through Gson (200). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    public final SocketIo io = new SocketIo(this);
    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, JsonObject>> tables = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> records = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private static Backend shared;
    /** What the outside parties do, by name, for the start command's "server <name> <args>"; each *Routes adds its own. */
    public final Map<String, Action> actions = new ConcurrentHashMap<>();

    /** One move of an outside party (e.g. the doctor joins a call); the result is printed. */
    public interface Action {
        Object run(String... args) throws Exception;
    }

    public Backend() {
        io.register();
        // the speed test (MyApplication, OpenTokServerActivity) downloads from and uploads to the bare origin
        openRoute("GET", "", c -> new MockResponse().setBody(new Buffer().write(new byte[256 * 1024])));
        openRoute("POST", "", c -> json("received", c.body.length));
        new StartRoutes().register(this);
        new HomeRoutes().register(this);
        new AppointmentRoutes().register(this);
        new VideoRoutes().register(this);
        new TreatmentRoutes().register(this);
        new VitalsRoutes().register(this);
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) and returns the origin, e.g. "http://127.0.0.1:8080". */
    public String start(int port) throws IOException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return Backend.this.dispatch(new Call(request));
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        io.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** One backend per class loader, started on a free port; it sets the property "telrerio.server" to its origin. */
    public static synchronized Backend shared() {
        if (shared == null) {
            try {
                Backend backend = new Backend();
                System.setProperty("telrerio.server", backend.start(0));
                shared = backend;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return shared;
    }

    // ---- routes

    /** A route that needs no session: a request with an unknown or expired token still reaches it. */
    public void openRoute(String method, String pathPattern, Handler handler) {
        routes.add(new Route(method, pathPattern, handler, true));
    }

    /** pathPattern is a regex matched against the whole normalised path (no leading, trailing or repeated "/"). */
    public void route(String method, String pathPattern, Handler handler) {
        routes.add(new Route(method, pathPattern, handler, false));
    }

    private MockResponse dispatch(Call c) {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(c.path);
            if (!route.method.equals(c.method) || !m.matches()) continue;
            if (!route.open && !c.token.isEmpty() && !sessions.containsKey(c.token)) {
                return reply(401, json("result", "auth_token_refresh_required", "error_reason", "Session expired"));
            }
            c.match = m;
            try {
                Object body = route.handler.handle(c);
                return body instanceof MockResponse ? (MockResponse) body : reply(200, body);
            } catch (Exception e) {
                e.printStackTrace();
                return reply(500, failure(e.toString()));
            }
        }
        System.err.println("stub backend: no route for " + c.method + " /" + c.path);
        return reply(404, failure("No route for " + c.method + " /" + c.path));
    }

    public static MockResponse reply(int status, Object body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
                .setBody(body instanceof String ? (String) body : GSON.toJson(body));
    }

    /** A JSON object from key, value pairs (values through Gson). */
    public static JsonObject json(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        return o;
    }

    public static JsonObject failure(String reason) {
        return json("result", "FAILURE", "error_reason", reason);
    }

    /** The rows of one page (pages count from 1, size rows each). */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.min((page - 1) * size, rows.size());
        return rows.subList(from, Math.min(from + size, rows.size()));
    }

    /** A file's name as one segment of a URL's path, percent-encoded (the routes match the decoded path). */
    public static String encode(String name) {
        return java.net.URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** A one-page PDF showing one line of text. */
    public static MockResponse pdf(String text) {
        String content = "BT /F1 12 Tf 20 60 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        return new MockResponse().setHeader("Content-Type", "application/pdf").setBody(new Buffer().writeString(
                "%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n"
                + "2 0 obj <</Type /Pages /Kids [3 0 R] /Count 1>> endobj\n"
                + "3 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 600 120] /Contents 4 0 R"
                + " /Resources <</Font <</F1 <</Type /Font /Subtype /Type1 /BaseFont /Helvetica>>>>>>>> endobj\n"
                + "4 0 obj <</Length " + content.length() + ">> stream\n" + content + "\nendstream endobj\n"
                + "trailer <</Root 1 0 R>>\n%%EOF\n", StandardCharsets.ISO_8859_1));
    }

    public Object act(String name, String... args) throws Exception {
        Action action = actions.get(name);
        if (action == null) throw new IllegalArgumentException("no server action " + name + "; known: " + actions.keySet());
        return action.run(args);
    }

    // ---- state

    /** A new id, unique among everything the backend numbers (bookings, treatments, reports, files). */
    public int nextId() {
        return ids.incrementAndGet();
    }

    /** A named in-memory table (e.g. "users" by number, "hospitals" by code), created on first use. */
    public Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    }

    /** What the server received and kept under a name (e.g. "UserStatusInsert", "videoeventslogger"). */
    public List<JsonObject> records(String name) {
        return records.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    public void record(String name, JsonObject entry) {
        records(name).add(entry);
    }

    /** Issues a new session token for a user. */
    public String login(String user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    /** The user of a live session, or null. */
    public String sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Ends every session of a user: its token then answers HTTP 401. */
    public void expireSessions(String user) {
        sessions.values().removeIf(user::equals);
    }

    /** Sends "the SMS": a new random 4-digit OTP for the number, replacing any earlier one. */
    public String sendOtp(String number) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(number, otp);
        return otp;
    }

    /** The OTP last sent to the number and not yet used, or null. */
    public String otp(String number) {
        return otps.get(number);
    }

    /** True when otp is the one sent to the number; it is then used up. */
    public boolean checkOtp(String number, String otp) {
        return number != null && otp != null && otps.remove(number, otp);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;
        final boolean open;

        Route(String method, String pathPattern, Handler handler, boolean open) {
            this.method = method;
            this.pattern = Pattern.compile(pathPattern.replaceAll("^/+|/+$", ""));
            this.handler = handler;
            this.open = open;
        }
    }

    /** One request as a handler sees it. */
    public class Call {
        public final String method;
        /** The path without leading, trailing or repeated "/" and without the query, e.g. "telrerio/user". */
        public final String path;
        public final HttpUrl url;
        public final okhttp3.Headers headers;
        public final byte[] body;
        /** The session token sent, "" when none. */
        public final String token;
        /** The route's regex match, for its groups. */
        public Matcher match;
        private JsonObject json;
        private Map<String, Part> parts;

        Call(RecordedRequest r) {
            method = r.getMethod();
            url = r.getRequestUrl();
            path = String.join("/", url.pathSegments()).replaceAll("/+", "/").replaceAll("^/|/$", "");
            headers = r.getHeaders();
            body = r.getBody().readByteArray();
            String t = r.getHeader(TOKEN_HEADER);
            token = t == null ? "" : t;
        }

        public String header(String name) {
            return headers.get(name);
        }

        public String query(String name) {
            return url.queryParameter(name);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object; empty when it is not one. */
        public JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(text());
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        /** The parts of a multipart body by name; empty for other bodies. */
        public Map<String, Part> parts() throws IOException {
            if (parts == null) {
                parts = new LinkedHashMap<>();
                String type = header("Content-Type");
                MediaType mediaType = type == null ? null : MediaType.parse(type);
                if (mediaType != null && mediaType.type().equals("multipart")) {
                    try (MultipartReader reader = new MultipartReader(new Buffer().write(body), mediaType.parameter("boundary"))) {
                        for (MultipartReader.Part p; (p = reader.nextPart()) != null; ) {
                            String disposition = p.headers().get("Content-Disposition");
                            parts.put(attribute(disposition, "name"), new Part(attribute(disposition, "filename"),
                                    p.headers().get("Content-Type"), p.body().readByteArray()));
                        }
                    }
                }
            }
            return parts;
        }

        /** A value by name from the query, the JSON body, a form body or a multipart part, else null. */
        public String param(String name) throws IOException {
            String v = query(name);
            JsonElement j = json().get(name);
            if (v == null && j != null && !j.isJsonNull()) v = j.isJsonPrimitive() ? j.getAsString() : j.toString();
            String type = header("Content-Type");
            if (v == null && type != null && type.startsWith("application/x-www-form-urlencoded")) {
                v = HttpUrl.get("http://form/?" + text()).queryParameter(name);
            }
            if (v == null && parts().containsKey(name)) v = parts().get(name).text();
            return v;
        }

        /** The caller: the user of the session token, else the "x-username" header, else null. */
        public String user() {
            String user = sessionUser(token);
            String header = header("x-username");
            return user != null ? user : header == null || header.isEmpty() ? null : header;
        }
    }

    private static String attribute(String disposition, String name) {
        Matcher m = Pattern.compile("(?:^|;)\\s*" + name + "=\"([^\"]*)\"").matcher(disposition == null ? "" : disposition);
        return m.find() ? m.group(1) : null;
    }

    /** One part of a multipart body. */
    public static class Part {
        public final String filename;
        public final String contentType;
        public final byte[] body;

        Part(String filename, String contentType, byte[] body) {
            this.filename = filename;
            this.contentType = contentType;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }
}
