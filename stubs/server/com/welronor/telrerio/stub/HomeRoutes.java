// Stand-in for the Telrerio server's endpoints of the home screen and the account: FCM token registration, banners,
// the order buttons, orders and their texts, help queries, family members and the account switch, profile edits and
// the PIN reset, medical history, invoices and their PDFs, the video consult room (active appointments, platform,
// OpenTok room), the symptom categories, and the chatbot's agent (Dialogflow / api.ai v1 "query").
package com.welronor.telrerio.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.welronor.telrerio.stub.Backend.failure;
import static com.welronor.telrerio.stub.Backend.json;
import static com.welronor.telrerio.stub.Backend.reply;

public class HomeRoutes {

    /** The chatbot agent's intents: the words that pick one, and its reply; the first one answers with a hospital card. */
    private static final String[][] INTENTS = {
            {".*\\b(hospitals?|clinics?)\\b.*", "Here is a hospital I recommend."},
            {".*\\b(fever|cough|cold|pain|headache|sick)\\b.*", "Sorry to hear that. Ask me for a hospital and I will recommend one."},
            {".*\\b(fine|good|great|well)\\b.*", "Glad to hear that! I can recommend a hospital whenever you need one."},
            {".*\\b(hello|hi|hey)\\b.*", "Hello! How are you feeling today?"},
    };
    private static final String FALLBACK = "Sorry, I did not get that. I can recommend hospitals to you.";

    /**
     * Tables: "fcm_tokens" (registrations by number), "family" (members by their number, with their "main" account),
     * "medical_history" (entries a doctor recorded, by number), "opentok_rooms" (by session id); read:
     * "users", "hospitals", "hospital_links", "video_appointments" (by id). Records: "orders", "queries".
     */
    public void register(Backend b) {
        Map<String, JsonObject> users = b.table("users");
        Map<String, JsonObject> family = b.table("family");
        Map<String, JsonObject> videos = b.table("video_appointments");
        Map<String, JsonObject> rooms = b.table("opentok_rooms");

        b.route("POST", "telrerio/fcm/register", c -> {
            String token = c.param("token");
            if (!users.containsKey(c.param("username")) || token == null || token.isEmpty()) return failure("Unknown user or no token");
            b.table("fcm_tokens").put(c.param("username"), c.json());
            return json("result", "SUCCESS");
        });

        // home screen content: banners, the order buttons and the texts of the order confirmation
        b.route("GET", "telrerio/get_dynamic_content", c -> json("result", "SUCCESS", "data", List.of(
                json("android", true, "content_url", b.url() + "/banners/care.png"),
                json("android", false, "content_url", b.url() + "/banners/ios.png"))));
        // the pictures of the banners and of the chatbot's hospital card: one small PNG
        byte[] banner = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        b.openRoute("GET", "(banners|hospitals)/[^/]+", c -> new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new okio.Buffer().write(banner)));
        JsonObject buttons = json("covid_button", true, "medicine_order_active", true, "book_labtest_active", true,
                "android_font_size", "14", "order_med_text", "Order medicines", "book_lab_text", "Book a lab test");
        b.route("GET", "order/dynamic_order", c -> json("result", "SUCCESS", "error_reason", "", "data", buttons));
        JsonObject texts = json("confirm_order", "Thank you! We will call you to confirm your order.",
                "operating_hours", "Orders are taken 9 AM to 6 PM, Monday to Saturday.");
        b.route("POST", "order/global_dynamic_content", c -> {
            JsonObject data = new JsonObject();
            for (JsonElement key : c.json().getAsJsonArray("keys")) data.add(key.getAsString(), texts.get(key.getAsString()));
            return json("status", 200, "result", "SUCCESS", "error_reason", "", "data", data);
        });

        // an order of medicines or a lab test, with the prescription as the "document" part
        b.route("POST", "order", c -> {
            JsonObject order = new JsonObject();
            c.parts().forEach((name, part) -> order.addProperty(name, part.filename != null ? part.filename : part.text()));
            for (String key : new String[]{"username", "order_phone_number", "address", "city", "pincode", "state", "order_for"}) {
                if (!order.has(key) || order.get(key).getAsString().isEmpty()) return reply(400, failure(key + " is required"));
            }
            b.record("orders", order);
            return json("result", "SUCCESS");
        });
        b.route("POST", "videoapp/contact", c -> {
            if (c.param("query") == null || c.param("query").trim().isEmpty()) return failure("query is required");
            b.record("queries", c.json());
            return json("result", "SUCCESS");
        });

        // family: the main account's members; each member is an account of its own, "<main>-<n>"
        b.route("GET", "telrerio/family", c -> {
            if (!users.containsKey(c.query("username"))) return json("result", "FAILURE", "status", 404, "error_reason", "User does not exist");
            return json("result", "SUCCESS", "status", 200, "data", members(family, c.query("username")));
        });
        b.route("POST", "telrerio/family", c -> {
            String main = c.param("username"), name = c.param("name"), dob = c.param("dob");
            if (!users.containsKey(main)) return failure("User does not exist");
            if (name == null || name.trim().isEmpty() || dob == null || dob.isEmpty()) return failure("Name and date of birth are required");
            List<JsonObject> members = members(family, main);
            for (JsonObject m : members) {
                if (m.get("name").getAsString().equalsIgnoreCase(name.trim())) return failure(name.trim() + " is already a family member");
            }
            String number = main + "-" + (members.size() + 1);
            family.put(number, json("username", number, "name", name.trim(), "sex", c.param("sex"), "dob", dob,
                    "email", c.param("email"), "main", main));
            users.put(number, StartRoutes.profile(number, name.trim(), c.param("sex"), dob));
            return json("result", "SUCCESS");
        });
        b.route("POST", "telrerio/family/switch", c -> {
            String to = c.param("switch_to");
            if (!users.containsKey(to) || c.user() == null || !mainOf(family, to).equals(mainOf(family, c.user()))) {
                return failure("This account is not in your family");
            }
            return json("result", "SUCCESS", "data", json("for_user", to, "auth_token", b.login(to)));
        });

        // the profile edit (name, gender and, when given, the hospital code) and the PIN reset
        b.route("POST", "telrerio/patient_detail", c -> {
            JsonObject user = users.get(c.param("patient_username"));
            String name = c.param("name"), code = c.param("hospital_code");
            if (user == null || name == null || name.trim().isEmpty()) return failure("Unknown patient or no name");
            if (code != null && !StartRoutes.linkHospital(b, c.param("patient_username"), code)) {
                return failure("Invalid hospital code");
            }
            user.getAsJsonObject("user").addProperty("first_name", name.trim());
            user.addProperty("gender", c.param("gender"));
            return json("result", "SUCCESS");
        });
        b.openRoute("POST", "telrerio/user/reset_pin", c -> {
            JsonObject user = users.get(c.param("username"));
            String pin = c.param("device_id");
            if (user == null) return failure("No account with this number");
            if (pin == null || !pin.matches("\\d{4,6}")) return failure("The PIN must have 4 to 6 digits");
            user.addProperty("device_id", pin);
            return json("result", "SUCCESS");
        });

        // medical history: the profile's facts and what doctors recorded
        b.route("GET", "telrerio/get/patient/medicalprofile", c -> {
            JsonObject user = users.get(c.query("patient_number"));
            if (user == null) return failure("Patient not found");
            JsonObject data = json("name", user.getAsJsonObject("user").get("first_name"), "gender", user.get("gender"),
                    "date_of_birth", user.get("date_of_birth"));
            b.table("medical_history").getOrDefault(c.query("patient_number"), new JsonObject()).entrySet()
                    .forEach(e -> data.add(e.getKey(), e.getValue()));
            return json("result", "SUCCESS", "data", data);
        });

        // invoices: one per paid video consultation, and its PDF
        b.route("GET", "videoapp/fetch_invoices", c -> {
            String user = b.sessionUser(c.query("auth"));
            if (user == null) return failure("Session expired");
            List<JsonObject> invoices = new ArrayList<>();
            for (JsonObject v : videos.values()) {
                if (user.equals(v.get("user").getAsString()) && "paid".equals(v.get("payment_status").getAsString())
                        && !"0".equals(v.get("fees").getAsString())) {
                    invoices.add(json("creation_date", v.get("booking_date"), "doc_name", v.get("doctor_name"),
                            "url", b.url() + "/videoapp/invoice/" + v.get("appointment_id").getAsString() + ".pdf"));
                }
            }
            return json("result", "SUCCESS", "data", invoices);
        });
        b.openRoute("GET", "videoapp/invoice/(\\w+)\\.pdf", c -> {
            JsonObject v = videos.get(c.match.group(1));
            if (v == null || !"paid".equals(v.get("payment_status").getAsString())) return reply(404, failure("No such invoice"));
            return Backend.pdf("Invoice " + c.match.group(1) + ": video consultation with Dr. " + v.get("doctor_name").getAsString()
                    + " on " + v.get("booking_date").getAsString() + ", fee Rs. " + v.get("fees").getAsString());
        });

        // the video consult room: the patient's (and family's) open video appointments, their platform, the OpenTok room
        b.route("GET", "videoapp/active_appointments", c -> {
            List<String> patients = c.url.queryParameterValues("user");
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject v : videos.values()) {
                if (patients.contains(v.get("user").getAsString()) && VideoRoutes.active(v)) open.add(v);
            }
            return json("result", "SUCCESS", "data", open);
        });
        b.route("GET", "chime/get_video_platform/v2", c -> {
            JsonObject v = videos.get(String.valueOf(c.query("video_appointment_id")));
            if (v == null) return failure("No such appointment");
            return json("result", "SUCCESS", "video_platform", v.has("video_platform") ? v.get("video_platform").getAsString() : "opentok");
        });
        b.route("GET", "videoapp/OT/room/wait", c -> {
            String doctor = c.query("doctor"), patient = c.query("patient");
            if (videos.values().stream().noneMatch(v -> VideoRoutes.active(v) && v.get("doctor").getAsString().equals(doctor)
                    && v.get("user").getAsString().equals(patient))) {
                return failure("No consultation with this doctor");
            }
            String session = VideoRoutes.latestRoom(b, doctor, patient);
            if (session == null) session = VideoRoutes.openRoom(b, doctor, patient);
            return json("result", "SUCCESS", "data", json("token", rooms.get(session).get("token"), "session_id", session,
                    "apiKey", VideoRoutes.API_KEY));
        });

        // the symptom checker's categories, each naming the specialization of the doctors it leads to (AppointmentRoutes)
        List<JsonObject> categories = List.of(
                json("category", "fever and infection", "specialisation", "General Medicine",
                        "symptoms", List.of("Fever", "Chills", "Body ache", "Sore throat")),
                json("category", "skin", "specialisation", "Dermatology",
                        "symptoms", List.of("Rash", "Itching", "Acne", "Hair loss")),
                json("category", "heart", "specialisation", "Cardiology",
                        "symptoms", List.of("Chest pain", "Palpitations", "Breathlessness")));
        b.route("GET", "telrerio/get/category_symptoms", c -> json("result", "SUCCESS", "status", 200, "data", categories));

        // the chatbot's agent: the v1 "query" endpoint of api.ai, answering from the intent table
        b.openRoute("POST", "v1/query", c -> {
            String query = c.json().getAsJsonArray("query").get(0).getAsString();
            int intent = 0;
            while (intent < INTENTS.length && !query.toLowerCase().matches(INTENTS[intent][0])) intent++;
            String speech = intent < INTENTS.length ? INTENTS[intent][1] : FALLBACK;
            JsonObject fulfillment = json("speech", speech);
            if (intent == 0) fulfillment.add("data", json("google", card(b, speech, b.table("hospitals").values().iterator().next())));
            return json("id", UUID.randomUUID().toString(), "lang", "en", "sessionId", c.query("sessionId"),
                    "result", json("source", "agent", "resolvedQuery", query, "score", 1.0, "fulfillment", fulfillment,
                            "metadata", json("intentName", intent < INTENTS.length ? "intent" + intent : "fallback")),
                    "status", json("code", 200, "errorType", "success"));
        });
    }

    /** A main account's members. */
    private static List<JsonObject> members(Map<String, JsonObject> family, String main) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject m : family.values()) if (m.get("main").getAsString().equals(main)) members.add(m);
        members.sort((x, y) -> x.get("username").getAsString().compareTo(y.get("username").getAsString()));
        return members;
    }

    /** The main account of a number: its own, or the one it is a member of. */
    private static String mainOf(Map<String, JsonObject> family, String number) {
        return family.containsKey(number) ? family.get(number).get("main").getAsString() : number;
    }

    /** The Actions-on-Google payload of a hospital: a spoken line and a basic card with a directions button. */
    private static JsonObject card(Backend b, String speech, JsonObject hospital) {
        String name = hospital.get("hospital_name").getAsString();
        return json("richResponse", json("items", List.of(json("simpleResponse", json("textToSpeech", speech)),
                json("basicCard", json("title", name, "formattedText", "Open 24 hours, with emergency care",
                        "image", json("url", b.url() + "/hospitals/" + name.replace(' ', '-') + ".png"),
                        "buttons", List.of(json("title", "Get directions", "openUrlAction",
                                json("url", json("android", "geo:0,0?q=" + name.replace(' ', '+'))))))))));
    }
}
