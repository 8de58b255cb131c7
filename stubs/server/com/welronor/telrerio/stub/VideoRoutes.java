// Stand-in for the Telrerio server's endpoints for video consultations (slots, booking, payment, reschedule, OpenTok rooms) and the doctor chat.
// The payment gateway is not served: a booking with a fee stays unpaid ("generated"); only a test sets it paid.
package com.welronor.telrerio.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

import static com.welronor.telrerio.stub.Backend.failure;
import static com.welronor.telrerio.stub.Backend.json;

public class VideoRoutes {

    /** Every doctor's daily video slots. */
    static final String[] SLOTS = {"0900-0930", "0930-1000", "1000-1030", "1700-1730", "1730-1800"};
    static final DateTimeFormatter CHAT_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    /** The OpenTok project key the rooms answer with. */
    static final String API_KEY = "46000001";

    /**
     * Tables: "doctors" (by number: name, specialization, fee, recurring_fee, recurring_days, video_platform, as
     * AppointmentRoutes keeps them), "video_appointments" (by id), "linkages" ("patient|doctor"), "opentok_rooms" (by
     * session id), "chat_files" (uploads by name); read: "users" (the patient's name). Records: "chat_messages",
     * "opentok_signals".
     */
    public void register(Backend b) {
        // the doctor's side, for the start command's `server <action> <args>`
        b.actions.put("video-call", a -> str(b.table("doctors").get(a[0]), "video_platform").equals("chime")
                ? AppointmentRoutes.chimeCall(b, a[0], a[1]) : Backend.GSON.toJson(call(b, a[0], a[1])));
        b.actions.put("doctor-joins", a -> { doctorJoins(b, roomOf(b, a[0], a[1])); return "joined " + a[0] + " " + a[1]; });
        b.actions.put("doctor-leaves", a -> { doctorLeaves(b, roomOf(b, a[0], a[1])); return "left " + a[0] + " " + a[1]; });
        b.actions.put("doctor-says", a -> doctorSays(b, a[0], a[1], String.join(" ", java.util.Arrays.copyOfRange(a, 2, a.length))).toString());
        Map<String, JsonObject> doctors = b.table("doctors");
        Map<String, JsonObject> appts = b.table("video_appointments");

        b.route("GET", "videoapp/get/doctor/availaible/slots", c -> {
            String doctor = c.query("doctor_number");
            if (!doctors.containsKey(doctor)) return failure("Doctor not found");
            JsonArray dates = new JsonArray();
            for (int i = 0; i < Integer.parseInt(c.query("for_next")); i++) {
                String date = LocalDate.now().plusDays(i).toString();
                JsonArray free = new JsonArray();
                for (String slot : SLOTS) if (booking(appts, doctor, date, slot) == null) free.add(slot);
                dates.add(json(date, free));
            }
            return json("result", "SUCCESS", "data", json("availaible_slots", json("dates", dates)));
        });
        // a follow-up: a consultation held with this doctor within his follow-up days before the date
        b.route("GET", "videoapp/is_followup", c -> {
            JsonObject doctor = doctors.get(c.query("doctor"));
            if (doctor == null) return failure("Doctor not found");
            LocalDate date = LocalDate.parse(c.query("booked_dt"));
            for (JsonObject a : appts.values()) {
                LocalDate held = LocalDate.parse(a.get("booking_date").getAsString());
                if (a.get("user").getAsString().equals(c.query("patient")) && a.get("doctor").getAsString().equals(c.query("doctor"))
                        && !a.has("cancelled") && (held.isBefore(LocalDate.now()) || str(a, "appointment_completed").equals("true"))
                        && !held.isAfter(date) && !held.plusDays(doctor.get("recurring_days").getAsInt()).isBefore(date)) {
                    return json("result", "Success", "follow-up", true, "id", a.get("id"));
                }
            }
            return json("result", "Success", "follow-up", false);
        });
        b.route("POST", "videoapp/post/book/appointment", c -> {
            String number = c.param("doctor_number"), patient = c.param("patient_number");
            String date = c.param("booking_date"), slot = c.param("booking_timeslot");
            JsonObject doctor = doctors.get(number);
            if (doctor == null || patient == null || patient.isEmpty()) return failure("Doctor or patient not found");
            String free = freeSlot(appts, number, date, slot);
            if (free != null) return failure(free);
            for (JsonObject a : appts.values()) {
                if (a.get("user").getAsString().equals(patient) && a.get("doctor").getAsString().equals(number) && active(a)) {
                    return failure("You already have a pending appointment with this doctor");
                }
            }
            boolean followUp = Boolean.parseBoolean(c.param("follow_up"));
            int amount = doctor.get(followUp ? "recurring_fee" : "fee").getAsInt();
            String id = String.valueOf(b.nextId());
            JsonObject a = json("doctor_name", doctor.get("name"), "specialization", doctor.get("specialization"),
                    "fees", doctor.get("fee"), "recurring_fees", doctor.get("recurring_fee"), "follow_up_duration", doctor.get("recurring_days"));
            a.addProperty("id", id);
            a.addProperty("appointment_id", id);
            a.addProperty("video_platform", doctor.get("video_platform").getAsString());
            a.addProperty("new_appointment_id", "None");
            a.addProperty("doctor", number);
            a.addProperty("user", patient);
            JsonObject user = b.table("users").containsKey(patient) ? b.table("users").get(patient).getAsJsonObject("user") : null;
            a.addProperty("user_name", user == null ? "" : (user.get("first_name").getAsString() + " " + user.get("last_name").getAsString()).trim());
            a.addProperty("booking_date", date);
            a.addProperty("timeslot", slot);
            a.addProperty("payment_status", amount == 0 ? "paid" : "generated");
            a.addProperty("amount", amount);
            a.addProperty("request_acknowledged", "notYet");
            a.addProperty("appointment_completed", "notYet");
            a.addProperty("follow_up", followUp);
            a.addProperty("is_followup_appointment", followUp);
            a.addProperty("follow_up_id", c.param("follow_up_id"));
            appts.put(id, a);
            if (amount == 0) return json("result", "SUCCESS", "data", json("id", id));
            return json("result", "SUCCESS", "data", json("id", id),
                    "payment", json("payment_link", b.url() + "/videoapp/pay/" + id, "amount", amount));
        });
        b.route("GET", "videoapp/completed_appointments_optimised", c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : appts.values()) {
                if (!a.get("user").getAsString().equals(c.query("user"))) continue;
                JsonObject row = a.deepCopy();
                if (a.has("cancelled")) {
                    row.addProperty("request_acknowledged", "true");
                    row.addProperty("appointment_completed", "false");
                }
                mine.add(row);
            }
            mine.sort((x, y) -> key(y).compareTo(key(x)));
            int page = Integer.parseInt(c.query("page"));
            return json("result", "SUCCESS", "data", Backend.page(mine, page, 20), "has_next", mine.size() > page * 20);
        });
        b.route("POST", "videoapp/appointment/cancel", c -> {
            JsonObject a = appts.get(c.param("id"));
            if (a == null || (c.user() != null && !c.user().equals(a.get("user").getAsString()))) return failure("Appointment not found");
            if (!active(a)) return failure("This appointment can no longer be cancelled");
            a.addProperty("cancelled", true);
            return json("result", "SUCCESS");
        });
        b.route("POST", "videoapp/reschedule", c -> {
            JsonObject a = appts.get(c.param("id"));
            if (a == null || !active(a)) return failure("Appointment not found");
            String free = freeSlot(appts, a.get("doctor").getAsString(), c.param("booking_date"), c.param("booking_timeslot"));
            if (free != null) return failure(free);
            a.addProperty("booking_date", c.param("booking_date"));
            a.addProperty("timeslot", c.param("booking_timeslot"));
            return json("result", "SUCCESS");
        });

        // payment: the link, a page that takes no payment, and the state the app polls
        b.route("GET", "videoapp/payment_link", c -> {
            JsonObject a = appts.get(c.query("id"));
            if (a == null || !str(a, "payment_status").equals("generated")) return failure("No payment due");
            return json("result", "SUCCESS", "p_link", b.url() + "/videoapp/pay/" + c.query("id"));
        });
        b.openRoute("GET", "videoapp/pay/(\\w+)", c -> {
            JsonObject a = appts.get(c.match.group(1));
            String text = a == null ? "Unknown appointment" : "Video consultation with Dr. " + a.get("doctor_name").getAsString()
                    + ": \u20b9" + a.get("amount").getAsString() + " due. Payments are not taken by this stand-in.";
            return new MockResponse().setHeader("Content-Type", "text/html; charset=UTF-8")
                    .setBody("<html><body><p>" + text + "</p></body></html>");
        });
        b.route("GET", "videoapp/confirm_status_razorpay", c -> {
            JsonObject a = appts.get(c.query("vid"));
            return json("state", a == null ? "failed" : str(a, "payment_status"));
        });

        // the doctors a patient is linked with (AppointmentRoutes links by a doctor's code too)
        Map<String, JsonObject> linkages = b.table("linkages");
        b.route("POST", "telrerio/interlinking", c -> {
            String doctor = c.param("doctor"), patient = c.param("patient");
            if (!doctors.containsKey(doctor) || patient == null || patient.isEmpty()) return failure("Doctor or patient not found");
            linkages.put(patient + "|" + doctor, json("linked_on", LocalDate.now().toString()));
            return json("result", "SUCCESS");
        });

        // doctor chat: socket.io "/chat" relays between the parties, each in the room of its number
        b.io.on("/chat", "connectUser", (client, args) -> client.join(args.get(0).getAsJsonObject().get("client_id").getAsString()));
        b.io.on("/chat", "disconnectUser", (client, args) -> client.rooms.clear());
        b.io.on("/chat", "msg", (client, args) -> {
            JsonObject m = args.get(0).getAsJsonObject();
            String to = m.get("receiver").getAsString();
            keepMessage(b, "patient", m.get("sender").getAsString(), to, m.has("data_url") ? m.toString()
                    : m.get("message_body").getAsString(), to);
            b.io.to("/chat", to, "newmsg", m);
        });
        b.route("POST", "messaging/get_patient_xmpp_messages", c -> {
            String me = c.param("patient_number") + "@";
            JsonArray messages = new JsonArray();
            for (JsonObject m : b.records("chat_messages")) {
                if (m.get("from").getAsString().startsWith(me) || m.get("to").getAsString().startsWith(me)) messages.add(m);
            }
            return json("result", "SUCCESS", "messages", messages);
        });
        Map<String, JsonObject> files = b.table("chat_files");
        b.route("POST", "mcenter/upload/fileShare", c -> {
            Backend.Part file = c.parts().get("file");
            if (file == null || c.parts().get("file_info") == null) return failure("file and file_info are required");
            String name = UUID.randomUUID() + "-" + file.filename;
            JsonObject info = Backend.GSON.fromJson(c.parts().get("file_info").text(), JsonObject.class);
            info.addProperty("content_type", file.contentType);
            info.addProperty("bytes", java.util.Base64.getEncoder().encodeToString(file.body));
            files.put(name, info);
            return json("result", "SUCCESS", "file_path", b.url() + "/mcenter/files/" + Backend.encode(name));
        });
        b.openRoute("GET", "mcenter/files/(.+)", c -> {
            JsonObject f = files.get(c.match.group(1));
            if (f == null) return Backend.reply(404, failure("No such file"));
            return new MockResponse().setHeader("Content-Type", f.get("content_type").getAsString())
                    .setBody(new okio.Buffer().write(java.util.Base64.getDecoder().decode(f.get("bytes").getAsString())));
        });

        // OpenTok rooms: the app's Session (stubs/lib ServerTransport) joins the room of its session id
        Map<String, JsonObject> rooms = b.table("opentok_rooms");
        b.io.on("/opentok", "connect_session", (client, args) -> {
            JsonObject o = args.get(0).getAsJsonObject(), room = rooms.get(o.get("session_id").getAsString());
            if (room == null || !room.get("token").getAsString().equals(o.get("token").getAsString())) {
                client.emit("session_error", "Invalid session or token");
                return;
            }
            client.join(o.get("session_id").getAsString());
            client.emit("connected");
            if (room.has("doctor_stream")) client.emit("streamCreated", room.get("doctor_stream").getAsString());
        });
        b.io.on("/opentok", "signal", (client, args) -> b.record("opentok_signals", args.get(0).getAsJsonObject()));
    }

    // ---- actions of the doctor's side (for tests and the start command)

    /** The doctor calls the patient: opens a room and returns the push (message_code 1226) that tells the app. */
    public static Map<String, String> call(Backend b, String doctor, String patient) {
        String session = openRoom(b, doctor, patient);
        Map<String, String> push = new HashMap<>();
        push.put("message_code", "1226");
        push.put("apikey", API_KEY);
        push.put("session_id", session);
        push.put("token", b.table("opentok_rooms").get(session).get("token").getAsString());
        push.put("doctor", doctor);
        push.put("docname", b.table("doctors").get(doctor).get("name").getAsString());
        return push;
    }

    /** The doctor publishes his stream in the room; the patient's session receives it. */
    public static void doctorJoins(Backend b, String session) {
        b.table("opentok_rooms").get(session).addProperty("doctor_stream", session + ":doctor");
        b.io.to("/opentok", session, "streamCreated", session + ":doctor");
    }

    /** The doctor hangs up: his stream leaves the room. */
    public static void doctorLeaves(Backend b, String session) {
        b.table("opentok_rooms").get(session).remove("doctor_stream");
        b.io.to("/opentok", session, "streamDestroyed", session + ":doctor");
    }

    /**
     * The doctor sends the patient a chat message; it is delivered at once when the patient's chat is connected.
     * Returns the CHAT-NOTIFICATION push that tells the app of it.
     */
    public static JsonObject doctorSays(Backend b, String doctor, String patient, String text) {
        String name = b.table("doctors").get(doctor).get("name").getAsString();
        keepMessage(b, "doctor", doctor, patient, text, patient);
        JsonObject message = json("sender", doctor, "senderName", name,
                "timestamp", String.valueOf(System.currentTimeMillis()), "message_body", text);
        b.io.to("/chat", patient, "newmsg", message);
        return json("message_code", "CHAT-NOTIFICATION", "data", message.toString());
    }

    // ---- helpers

    /** Opens a new OpenTok room of the doctor and the patient, with its own token; returns its session id. */
    static String openRoom(Backend b, String doctor, String patient) {
        // Real OpenTok session ids are created by the OpenTok service, and any number of tokens
        // can be signed for a session from the project's secret; here both the id and the token
        // are random UUID text, one token per room, and connect_session accepts only a token equal
        // to the stored one.
        String session = "S" + UUID.randomUUID().toString().replace("-", "");
        b.table("opentok_rooms").put(session, json("doctor", doctor, "patient", patient, "token", UUID.randomUUID().toString(),
                "opened", System.nanoTime()));
        return session;
    }

    /** The session id of the room of the doctor and the patient opened last (a call or the waiting room), or null. */
    static String latestRoom(Backend b, String doctor, String patient) {
        return b.table("opentok_rooms").entrySet().stream().filter(e -> e.getValue().get("doctor").getAsString().equals(doctor)
                && e.getValue().get("patient").getAsString().equals(patient))
                .max(java.util.Comparator.comparingLong(e -> e.getValue().get("opened").getAsLong())).map(Map.Entry::getKey).orElse(null);
    }

    private static String roomOf(Backend b, String doctor, String patient) {
        String session = latestRoom(b, doctor, patient);
        if (session == null) throw new IllegalArgumentException("no room of doctor " + doctor + " and patient " + patient);
        return session;
    }

    private static void keepMessage(Backend b, String userType, String from, String to, String body, String reader) {
        boolean online = false;
        for (SocketIo.Client client : b.io.clients("/chat")) online |= client.rooms.contains(reader);
        b.record("chat_messages", json("user_type", userType, "from", from + "@chat", "to", to + "@chat",
                "creation_time", LocalDateTime.now().format(CHAT_TIME), "body", body, "status", online ? 1 : 2));
    }

    /** Booked and neither cancelled, rejected, timed out nor held yet. */
    static boolean active(JsonObject a) {
        return !a.has("cancelled") && str(a, "appointment_completed").equals("notYet")
                && !str(a, "request_acknowledged").equals("false") && !str(a, "payment_status").equals("timeout");
    }

    /** A field, or "notYet" when absent (appointments other areas' tests put in). */
    static String str(JsonObject a, String key) {
        return a.has(key) ? a.get(key).getAsString() : "notYet";
    }

    static JsonObject booking(Map<String, JsonObject> appts, String doctor, String date, String slot) {
        for (JsonObject a : appts.values()) {
            if (a.get("doctor").getAsString().equals(doctor) && a.get("booking_date").getAsString().equals(date)
                    && a.get("timeslot").getAsString().equals(slot) && active(a)) return a;
        }
        return null;
    }

    /** Why the slot cannot be booked, or null when it is free. */
    static String freeSlot(Map<String, JsonObject> appts, String doctor, String date, String slot) {
        if (date == null || slot == null || !java.util.Arrays.asList(SLOTS).contains(slot)) return "Invalid slot";
        if (LocalDate.parse(date).isBefore(LocalDate.now())) return "This date has passed";
        if (booking(appts, doctor, date, slot) != null) return "This slot is no longer available";
        return null;
    }

    static String key(JsonObject a) {
        return a.get("booking_date").getAsString() + a.get("timeslot").getAsString();
    }
}
