// Stand-in for the Telrerio server's endpoints for body vitals, reports and the socket.io doctor chat, with a
// stand-in doctor who writes when a run asks him to (doctorReply, the start command's "server socket-chat-reply").
package com.welronor.telrerio.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static com.welronor.telrerio.stub.Backend.failure;
import static com.welronor.telrerio.stub.Backend.json;

public class VitalsRoutes {

    /** The stand-in doctor (AppointmentRoutes keeps his full record). */
    public static final String DOCTOR = "9100000001";

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /**
     * Tables: "vital_logs" (by user and creation time), "investigations" (reports and prescriptions by id, their files
     * served under media/); read: "doctors" (AppointmentRoutes' records, by number). Records: "socket_chat_messages"
     * (as sent), "chat_uploads" (the form fields), "chat_toggle", "rx_access_log".
     */
    public void register(Backend b) {
        b.actions.put("socket-chat-reply", a -> { doctorReply(b, a[0], a[1], String.join(" ", java.util.Arrays.copyOfRange(a, 2, a.length))); return "sent"; });
        Map<String, JsonObject> vitals = b.table("vital_logs");
        Map<String, JsonObject> reports = b.table("investigations");

        b.route("POST", "telrerio/get_all_measurements", c -> {
            String user = c.param("username");
            JsonArray logs = new JsonArray();
            vitals.values().stream().filter(v -> v.get("user").getAsString().equals(user)).forEach(logs::add);
            return json("result", "SUCCESS", "logs", logs);
        });
        b.route("POST", "telrerio/add_measurements", c -> {
            String user = c.param("username"), name = c.param("parameter_name"), value = c.param("parameter_value");
            if (empty(user) || empty(name) || empty(value)) return failure("username, parameter_name and parameter_value are required");
            String time = c.param("creation_time");
            vitals.put(user + "/" + time, json("user", user, "name", name, "value", value,
                    "unit", c.param("parameter_unit"), "log_time", time));
            return json("result", "SUCCESS");
        });
        b.route("POST", "delete_measurement_log", c -> vitals.remove(c.param("username") + "/" + c.param("creation_time")) == null
                ? failure("No such measurement") : json("result", "SUCCESS"));

        b.route("GET", "telrerio/investigations", c -> {
            String user = c.query("user");
            JsonArray data = new JsonArray();
            reports.values().stream().filter(r -> r.get("user").getAsString().equals(user)).forEach(data::add);
            return json("result", "SUCCESS", "data", data);
        });
        b.route("POST", "telrerio/investigations", c -> {
            String user = c.param("user"), title = c.param("title");
            Backend.Part file = c.parts().get("uploaded_file");
            if (empty(user) || empty(title) || file == null && empty(c.param("document_link"))) {
                return Backend.reply(400, failure("user, title and a file or document_link are required"));
            }
            int id = b.nextId();
            JsonObject report = json("id", id, "user", user, "title", title, "type", c.param("type"),
                    "uploaded_by", c.param("uploaded_by"), "creation_time", c.param("creation_time"),
                    "creation_date", c.param("creation_date"), "document_link", c.param("document_link"));
            if (file != null) {
                report.addProperty("uploaded_file", store(b, id, file));
                report.addProperty("file_size", file.body.length);
            } else {
                report.addProperty("uploaded_file", ""); // a link-only report: the field is still sent
            }
            reports.put(String.valueOf(id), report);
            return json("result", "SUCCESS", "id", id);
        });
        b.route("POST", "telrerio/delete_patient_reports", c -> {
            JsonObject report = reports.get(String.valueOf(c.param("id")));
            if (report == null || !report.get("user").getAsString().equals(c.param("patient_number"))
                    || !"patient".equals(report.get("uploaded_by").getAsString())) {
                return failure("No report of the patient with this id");
            }
            reports.remove(String.valueOf(c.param("id")));
            return json("result", "SUCCESS");
        });
        b.route("POST", "telrerio/rx_access_log", c -> {
            b.record("rx_access_log", c.json());
            return json("result", "SUCCESS");
        });
        b.openRoute("GET", "media/(\\d+)/[^/]+", c -> {
            byte[] file = files.get(c.match.group(1));
            return file == null ? Backend.reply(404, failure("No such file")) : new MockResponse().setBody(new Buffer().write(file));
        });

        b.route("GET", "chat/allowed_extensions", c -> json("status", "success", "data", Map.of("pdf", "application/pdf",
                "png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg")));
        b.route("GET", "chat/users/get", c -> {
            String user = c.query("sender");
            Map<String, JsonObject> receivers = new LinkedHashMap<>();
            for (JsonObject m : conversation(b, user, null)) {
                boolean sent = m.get("from").getAsString().equals(user);
                String other = m.get(sent ? "to" : "from").getAsString(), side = sent ? "receiver_" : "sender_";
                receivers.putIfAbsent(other, json("machine_id", other, "name", m.get(side + "name"),
                        "age", m.get(side + "age"), "gender", m.get(side + "gender"),
                        "last_message_time", m.get("epoch")));
            }
            return json("status", "success", "receivers", receivers.values());
        });
        b.route("GET", "chat/history", c -> {
            List<JsonObject> all = conversation(b, c.query("sender"), c.query("receiver"));
            int size = Integer.parseInt(c.query("size")), page = Integer.parseInt(c.query("page"));
            return json("status", "success", "data", Backend.page(all, page, size),
                    "pagination_details", json("has_next", page * size < all.size()));
        });
        b.route("POST", "chat/upload_file", c -> {
            Backend.Part file = c.parts().get("file");
            if (file == null || empty(file.filename)) return Backend.reply(400, json("status", "failure", "error_reason", "file is required"));
            JsonObject upload = new JsonObject();
            for (String part : new String[]{"file_name", "attachment_type", "from", "to", "from_type", "to_type"}) upload.addProperty(part, c.param(part));
            b.record("chat_uploads", upload);
            int dot = file.filename.lastIndexOf('.');
            return json("status", "success", "file_url", store(b, b.nextId(), file),
                    "file_name", dot < 0 ? file.filename : file.filename.substring(0, dot),
                    "attachment_type", dot < 0 ? "" : file.filename.substring(dot + 1).toLowerCase());
        });

        // the app shows only the messages that come back: each goes to the sending client and both parties' rooms
        b.io.on("/", "chatMessage", (client, args) -> {
            JsonObject message = args.get(0).getAsJsonObject();
            deliver(b, message);
            if (!client.rooms.contains(message.get("from").getAsString())) client.emit("message", message);
        });
        b.io.on("/", "toggle", (client, args) -> b.record("chat_toggle", args.get(0).getAsJsonObject()));
    }

    /** A doctor writes to a patient: stored and delivered as the doctor's own app would send it. */
    public static void doctorReply(Backend b, String doctor, String patient, String text) {
        deliver(b, json("message", text, "from", doctor, "to", patient, "from_type", "doctor", "to_type", "patient",
                "epoch", System.currentTimeMillis(), "sender_name", b.table("doctors").get(doctor).get("name"), "message_type", "text"));
    }

    private static void deliver(Backend b, JsonObject message) {
        b.record("socket_chat_messages", message);
        b.io.to("/", message.get("from").getAsString(), "message", message);
        b.io.to("/", message.get("to").getAsString(), "message", message);
    }

    /** A patient's messages, with one other party or with anyone (other null), newest first. */
    private static List<JsonObject> conversation(Backend b, String user, String other) {
        return b.records("socket_chat_messages").stream()
                .filter(m -> m.get("from").getAsString().equals(user) && (other == null || m.get("to").getAsString().equals(other))
                        || m.get("to").getAsString().equals(user) && (other == null || m.get("from").getAsString().equals(other)))
                .sorted(Comparator.comparingLong((JsonObject m) -> m.get("epoch").getAsLong()).reversed())
                .collect(Collectors.toList());
    }

    private String store(Backend b, int id, Backend.Part file) {
        files.put(String.valueOf(id), file.body);
        return b.url() + "/media/" + id + "/" + Backend.encode(file.filename);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
