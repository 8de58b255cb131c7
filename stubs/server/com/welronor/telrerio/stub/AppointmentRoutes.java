// Stand-in for the Telrerio server's endpoints for appointments, doctors, clinics, broadcasts, health articles and the Chime meeting,
// with the moves of the hospital and its doctors that the start command plays: visits, held appointments, broadcasts, the
// doctor joining and leaving a Chime meeting (as an attendee of the Chime SDK stand-in in this process).
package com.welronor.telrerio.stub;

import com.amazonaws.services.chime.sdk.meetings.audiovideo.AttendeeInfo;
import com.amazonaws.services.chime.sdk.meetings.audiovideo.AudioVideoFacade;
import com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger;
import com.amazonaws.services.chime.sdk.meetings.utils.logger.LogLevel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import static com.welronor.telrerio.stub.Backend.failure;
import static com.welronor.telrerio.stub.Backend.json;

public class AppointmentRoutes {

    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    private static final int SLOT_MINUTES = 30;
    private static final int PAGE = 20;

    /**
     * Tables: "doctors" (by number), "clinics" (by id; a doctor's clinics), "opd_bookings" (by pk, kept until
     * cancelled), "video_appointments" (by id: doctor, doctor_name, user, booking_date, timeslot, video_platform),
     * "visits" (by pk: patient_telrerio_id, doctor, start_time, feedback), "follow_ups" (by id), "content" (by id:
     * title, content as listed, the full body when the list leaves it out), "linkages" ("patient|doctor"),
     * "chime_meetings" (by appointment id); records "broadcasts" (username, received_on, message, from_name); read:
     * "users", "hospitals". Actions (the start command's "server <action>"): visit, completed, broadcast, chime-joins,
     * chime-leaves.
     */
    public void register(Backend b) {
        Map<String, AudioVideoFacade> doctorsIn = new ConcurrentHashMap<>(); // the doctor's session in a Chime meeting, by meeting id
        Map<String, JsonObject> doctors = b.table("doctors");
        Map<String, JsonObject> clinics = b.table("clinics");
        Map<String, JsonObject> bookings = b.table("opd_bookings");
        Map<String, JsonObject> videos = b.table("video_appointments");
        Map<String, JsonObject> visits = b.table("visits");
        Map<String, JsonObject> content = b.table("content");
        Map<String, JsonObject> linkages = b.table("linkages");
        Map<String, JsonObject> meetings = b.table("chime_meetings");
        doctors.put("9100000001", doctor("9100000001", "Asha Rao", "Cardiology"));
        doctors.put("9100000002", doctor("9100000002", "Vikram Sen", "Dermatology"));
        doctors.put("9100000003", doctor("9100000003", "Kabir Mehta", "General Medicine"));
        doctors.get("9100000001").addProperty("panel", true);
        doctors.get("9100000002").addProperty("multi_clinic", true);
        doctors.get("9100000003").addProperty("video_platform", "chime");
        doctors.get("9100000003").addProperty("fee", "0"); // free consultations: a booking needs no payment
        doctors.get("9100000003").addProperty("recurring_fee", "0");
        clinics.put("1", clinic("1", "9100000002", "Sen Skin Clinic", "Park Street", "10:00-13:00", "Mon", "Wed", "Fri", "Sat"));
        content.put("1", json("id", "1", "title", "Staying active with a heart condition", "content",
                "Walk for thirty minutes on most days.", "creation_date", "2024-03-14T09:00:00Z", "image_link", "", "image", ""));

        // ---- doctors and clinics
        b.route("GET", "appointment/settings", c -> {
            JsonObject d = doctorBy(doctors, c.query("q"));
            if (d == null) return failure("No such doctor");
            return json("status", 1, "result", "SUCCESS", "doctor", d.get("phone"), "department_username", d.get("department_username"),
                    "booking_duration", String.valueOf(SLOT_MINUTES), "multi_clinic", d.get("multi_clinic").getAsString());
        });
        b.route("GET", "appointment/timing", c -> {
            JsonObject d = doctors.get(c.query("for_doctor"));
            if (d == null) return failure("No such doctor");
            LocalDate first = LocalDate.of(Integer.parseInt(c.query("year")), Integer.parseInt(c.query("month")), 1);
            JsonObject available = new JsonObject();
            for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
                List<String> slots = freeSlots(bookings, clinics, d, day, c.query("clinic_id"));
                if (!slots.isEmpty()) available.add(day.toString(), Backend.GSON.toJsonTree(slots));
            }
            return json("result", "SUCCESS", "available", available);
        });
        b.route("GET", "videoapp/doctor_opd_listing/v2", c -> {
            Map<String, String> keys = Map.of("query", "name", "doctor_name", "name", "city", "city", "spl", "specialization",
                    "hospital_name", "from_type");
            List<JsonObject> shown = doctors.values().stream().filter(d -> keys.keySet().stream().allMatch(f -> c.query(f) == null
                    || lower(d, keys.get(f)).contains(c.query(f).toLowerCase(Locale.ROOT))
                    || f.equals("query") && lower(d, "specialization").contains(c.query(f).toLowerCase(Locale.ROOT))))
                    .sorted((x, y) -> lower(x, "name").compareTo(lower(y, "name"))).collect(Collectors.toList());
            int page = Integer.parseInt(c.query("page"));
            return json("result", "SUCCESS", "data", Backend.page(shown, page, PAGE), "has_next", page * PAGE < shown.size());
        });
        b.route("GET", "videoapp/doctor_listing", c -> json("result", "SUCCESS", "data", doctors.values().stream()
                .filter(d -> c.query("panel") == null || d.get("panel").getAsBoolean()).collect(Collectors.toList())));
        b.route("GET", "appointment/departments", c -> {
            Map<String, List<String>> departments = doctors.values().stream().collect(Collectors.groupingBy(
                    d -> d.get("specialization").getAsString(), Collectors.mapping(d -> d.get("name").getAsString(), Collectors.toList())));
            JsonArray data = new JsonArray();
            departments.forEach((name, names) -> data.add(json("department", name, "doctors", names)));
            return json("result", "SUCCESS", "data", data);
        });
        b.route("GET", "videoapp/get/doc_details", c -> {
            JsonObject d = doctors.get(c.query("phone"));
            return d == null ? failure("Doctor profile not found") : json("result", "SUCCESS", "data", d);
        });
        b.route("GET", "appointment/clinic/get", c -> {
            JsonArray data = new JsonArray(), timings = new JsonArray();
            for (JsonObject clinic : clinics.values()) {
                if (!clinic.get("doctor").getAsString().equals(c.query("doc_num"))) continue;
                data.add(json("id", clinic.get("id"), "clinic_name", clinic.get("clinic_name"), "clinic_address", clinic.get("clinic_address")));
                timings.add(json("clinic_name", clinic.get("clinic_name"), "timings", clinic.get("timings"), "days", clinic.get("days")));
            }
            return json("result", "SUCCESS", "data", data, "timings", timings);
        });
        b.route("GET", "telrerio/patient_linkages", c -> {
            JsonArray data = new JsonArray();
            for (JsonObject d : doctors.values()) {
                if (!linkages.containsKey(c.user() + "|" + d.get("phone").getAsString())) continue;
                data.add(json("doctor_name", d.get("name"), "specialization", d.get("specialization"), "phone", d.get("phone"),
                        "telrerio_id", d.get("telrerio_id"), "hospital_name", d.get("from_type"), "chat_active", true));
            }
            return json("result", "SUCCESS", "data", data);
        });
        b.route("POST", "telrerio/patient_linkages", c -> {
            String code = String.valueOf(c.param("code"));
            JsonObject d = doctors.values().stream().filter(x -> x.get("code").getAsString().equalsIgnoreCase(code)).findFirst().orElse(null);
            if (d == null) return failure("No doctor has this code");
            linkages.put(c.user() + "|" + d.get("phone").getAsString(), json("linked_on", LocalDate.now().toString()));
            return json("result", "SUCCESS");
        });

        // ---- OPD bookings
        b.route("POST", "appointment/booking", c -> {
            JsonObject r = c.json();
            JsonObject d = doctors.get(c.param("for_doctor"));
            if (d == null) return failure("No such doctor");
            String date = c.param("start_date"), time = c.param("booking_time"), clinic = c.param("clinic_id");
            if (date == null || time == null || !freeSlots(bookings, clinics, d, LocalDate.parse(date), clinic).contains(time)) {
                return failure("This slot is not available, please choose another one");
            }
            String pk = String.valueOf(b.nextId());
            JsonObject fields = json("doctor_name", d.get("name"), "bookingTime", time, "bookingDate", date, "patient_name",
                    r.get("patient_name"), "bookedOn", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                    "pk", pk, "hospital_name", r.get("from_type"), "completed", false,
                    "endTime", HM.format(LocalTime.parse(time).plusMinutes(SLOT_MINUTES)), "endDate", date,
                    "doctor_telrerio_id", d.get("telrerio_id"), "patient_telrerio_id", telrerioId(c.param("for_patient")),
                    "doctor_specialisation", d.get("specialization"), "department_username", r.get("department_username"),
                    "department_id", d.get("phone"), "clinic_id", clinic == null ? "" : clinic, "follow_up", r.get("follow_up"));
            bookings.put(pk, json("pk", pk, "model", "appointment.booking", "fields", fields, "patient", c.param("for_patient")));
            return json("result", "SUCCESS", "error_reason", "");
        });
        b.route("DELETE", "appointment/booking", c -> {
            JsonObject booking = bookings.get(String.valueOf(c.param("appointment_id")));
            if (booking == null || !booking.get("patient").getAsString().equals(c.user())) return failure("No such appointment");
            bookings.remove(booking.get("pk").getAsString());
            return json("result", "SUCCESS", "error_reason", "");
        });
        b.route("GET", "appointment/booking", c -> json("status", 1, "result", "SUCCESS", "error_reason", "", "data",
                bookings.values().stream().filter(x -> x.get("patient").getAsString().equals(c.query("patient"))).collect(Collectors.toList())));
        b.route("POST", "appointment/queue", c -> {
            JsonObject booking = bookings.get(String.valueOf(c.param("app_id")));
            if (booking == null) return failure("No such appointment");
            JsonObject f = booking.getAsJsonObject("fields");
            if (!f.has("queueNumber")) {
                long before = bookings.values().stream().map(x -> x.getAsJsonObject("fields")).filter(x -> x.has("queueNumber")
                        && x.get("department_id").equals(f.get("department_id")) && x.get("bookingDate").equals(f.get("bookingDate"))).count();
                f.addProperty("queueNumber", String.valueOf(before + 1));
            }
            return json("result", "SUCCESS", "data", json("token_number", f.get("queueNumber"), "for_doctor", f.get("doctor_name"),
                    "approx_start", f.get("bookingTime"), "approx_end", f.get("endTime"), "patient_name", f.get("patient_name")));
        });

        // ---- active appointments (OPD and video, from today on)
        b.route("GET", "videoapp/fetchappointments", c -> {
            JsonArray data = new JsonArray();
            for (JsonObject x : bookings.values()) {
                JsonObject f = x.getAsJsonObject("fields");
                if (!x.get("patient").getAsString().equals(c.query("user")) || f.get("completed").getAsBoolean()
                        || LocalDate.parse(f.get("bookingDate").getAsString()).isBefore(LocalDate.now())) continue;
                data.add(json("id", x.get("pk").getAsInt(), "date", LocalDate.parse(f.get("bookingDate").getAsString()).format(DMY),
                        "time", f.get("bookingTime"), "docname", f.get("doctor_name"), "type", "OPD Appointment"));
            }
            for (JsonObject v : videos.values()) {
                if (!v.get("user").getAsString().equals(c.query("user")) || v.has("cancelled")
                        || LocalDate.parse(v.get("booking_date").getAsString()).isBefore(LocalDate.now())) continue;
                data.add(json("id", v.get("id").getAsInt(), "date", LocalDate.parse(v.get("booking_date").getAsString()).format(DMY),
                        "time", v.get("timeslot"), "docname", v.get("doctor_name"), "type", "Video Appointment"));
            }
            return json("result", "SUCCESS", "status", 1, "data", data);
        });

        // ---- follow-up, visits and feedback (documents: VitalsRoutes' telrerio/investigations; video cancel: VideoRoutes)
        b.route("POST", "telrerio/follow_details", c -> {
            LocalDate last = LocalDate.parse(c.param("last_appointment_dt"), DMY), booked = LocalDate.parse(c.param("booked_dt"), DMY);
            String doctor = c.param("doctor"), patient = c.param("patient");
            JsonObject d = doctors.get(doctor);
            boolean seen = bookings.values().stream().anyMatch(x -> x.get("patient").getAsString().equals(patient)
                    && x.getAsJsonObject("fields").get("department_id").getAsString().equals(doctor)
                    && x.getAsJsonObject("fields").get("bookingDate").getAsString().equals(last.toString()))
                    || videos.values().stream().anyMatch(v -> v.get("user").getAsString().equals(patient)
                    && v.get("doctor").getAsString().equals(doctor) && v.get("booking_date").getAsString().equals(last.toString()));
            boolean followUp = d != null && seen && !booked.isBefore(last)
                    && !booked.isAfter(last.plusDays(d.get("recurring_days").getAsInt()));
            String id = followUp ? String.valueOf(b.nextId()) : "";
            if (followUp) b.table("follow_ups").put(id, c.json());
            return json("result", "Success", "follow_up", followUp, "id", id);
        });
        // the patient's most recently booked open appointment with the doctor (OPD or video) takes place: it ends now
        b.actions.put("completed", a -> {
            JsonObject opd = bookings.values().stream().filter(x -> x.get("patient").getAsString().equals(a[1])
                    && x.getAsJsonObject("fields").get("department_id").getAsString().equals(a[0])
                    && !x.getAsJsonObject("fields").get("completed").getAsBoolean()).max(Comparator.comparingInt(x -> x.get("pk").getAsInt())).orElse(null);
            JsonObject video = openVideo(b, a[0], a[1]);
            LocalDateTime end = LocalDateTime.now().withSecond(0).withNano(0), start = end.minusMinutes(SLOT_MINUTES);
            if (opd != null && (video == null || opd.get("pk").getAsInt() > video.get("id").getAsInt())) {
                JsonObject f = opd.getAsJsonObject("fields");
                f.addProperty("bookingDate", start.toLocalDate().toString());
                f.addProperty("bookingTime", HM.format(start));
                f.addProperty("endDate", end.toLocalDate().toString());
                f.addProperty("endTime", HM.format(end));
                f.addProperty("completed", true);
                return "OPD appointment " + opd.get("pk").getAsString() + " took place";
            }
            if (video == null) return "no open appointment of " + a[1] + " with " + a[0];
            DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HHmm");
            video.addProperty("booking_date", start.toLocalDate().toString());
            video.addProperty("timeslot", hhmm.format(start) + "-" + hhmm.format(end));
            video.addProperty("request_acknowledged", "true");
            video.addProperty("appointment_completed", "true");
            return "video appointment " + video.get("id").getAsString() + " took place";
        });
        b.route("GET", "telrerio_mapper/telrerio_id", c -> {
            String login = c.query("login_id");
            if (login == null || login.isEmpty()) return failure("login_id is required");
            return json("result", "SUCCESS", "data", List.of(json("fields", json("telrerio_id", telrerioId(login)))));
        });
        // the clinic records a finished visit of the patient with the doctor (the start command's "server visit")
        b.actions.put("visit", a -> {
            JsonObject d = doctors.get(a[0]);
            if (d == null) return "no doctor " + a[0];
            String pk = String.valueOf(b.nextId());
            visits.put(pk, json("pk", pk, "patient_telrerio_id", telrerioId(a[1]), "doctor", d.get("name"), "start_time",
                    LocalDateTime.now().minusMinutes(SLOT_MINUTES).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:00.000'Z'")),
                    "feedback", JsonNull.INSTANCE));
            return "visit " + pk + " of " + a[1] + " with Dr. " + d.get("name").getAsString() + " recorded";
        });
        b.route("GET", "doctor/visits", c -> json("result", "SUCCESS", "data", visits.values().stream()
                .filter(v -> v.get("patient_telrerio_id").getAsString().equals(c.query("patient_telrerio_id")))
                .map(v -> json("pk", v.get("pk"), "fields", json("start_time", v.get("start_time"), "doctor", v.get("doctor"),
                        "feedback", v.get("feedback")))).collect(Collectors.toList())));
        b.route("POST", "visit_feedback/logger", c -> {
            JsonObject visit = visits.get(String.valueOf(c.param("visit_id")));
            int rating = Integer.parseInt(c.param("rating"));
            if (visit == null) return failure("No such visit");
            if (rating < 1 || rating > 5) return failure("Rating must be from 1 to 5");
            JsonArray feedback = visit.has("feedback") && visit.get("feedback").isJsonArray() ? visit.getAsJsonArray("feedback") : new JsonArray();
            feedback.add(json("fields", json("rating", rating, "feedback", c.param("feedback"), "anonymous", c.json().get("anonymous"))));
            visit.add("feedback", feedback);
            return json("result", "SUCCESS");
        });

        // ---- broadcasts and articles
        // the hospital broadcasts a message to every patient, in the name of one of its doctors when the first word is his
        // number (the app shows the sender as a doctor); the start command's "server broadcast [<doctor>] <text>"
        b.actions.put("broadcast", a -> {
            boolean byDoctor = a.length > 1 && doctors.containsKey(a[0]);
            String text = String.join(" ", java.util.Arrays.copyOfRange(a, byDoctor ? 1 : 0, a.length));
            String from = (byDoctor ? doctors.get(a[0]).get("name") : b.table("hospitals").get("CARE1").get("hospital_name")).getAsString();
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            b.table("users").keySet().forEach(user -> b.record("broadcasts", json("username", user, "received_on", now,
                    "message", text, "from_name", from)));
            return "sent to " + b.table("users").size() + " patients";
        });
        b.route("GET", "mcenter/patient/get", c -> json("result", "SUCCESS", "data", b.records("broadcasts").stream()
                .filter(m -> m.get("username").getAsString().equals(c.query("username"))).collect(Collectors.toList())));
        b.route("GET", "content", c -> json("result", "SUCCESS", "content", new ArrayList<>(content.values())));
        b.route("GET", "content/get/content", c -> {
            JsonObject article = content.get(String.valueOf(c.query("id")));
            if (article == null) return failure("No such article");
            return json("result", "SUCCESS", "content", List.of(json("content", article.get(article.has("body") ? "body" : "content"))));
        });

        // ---- Chime meetings of video appointments (their platform: HomeRoutes)
        b.route("GET", "chime/get_meeting", c -> {
            String id = String.valueOf(c.query("appointment_id"));
            JsonObject v = videos.get(id);
            if (v == null || v.has("cancelled") || !v.get("user").getAsString().equals(c.user())) return failure("No such appointment");
            JsonObject meeting = meetings.computeIfAbsent(id, k -> meeting(k, v));
            return meeting.has("expired") ? failure("This meeting has ended") : meeting;
        });
        // the doctor joins or leaves the Chime meeting of his open video appointment with the patient
        b.actions.put("chime-joins", a -> {
            JsonObject v = openVideo(b, a[0], a[1]);
            if (v == null) return "no open video appointment of " + a[1] + " with " + a[0];
            JsonObject meeting = meetings.computeIfAbsent(v.get("id").getAsString(), k -> meeting(k, v));
            String meetingId = meeting.getAsJsonObject("Meeting").get("MeetingId").getAsString();
            if (meeting.has("expired") || doctorsIn.containsKey(meetingId)) return "the meeting has ended or the doctor is in it";
            JsonElement self = null;
            for (JsonElement attendee : meeting.getAsJsonArray("Attendee")) {
                if (attendee.getAsJsonObject().get("ExternalUserId").getAsString().equals(a[0])) self = attendee.getAsJsonObject().get("AttendeeId");
            }
            AudioVideoFacade doctor = new AudioVideoFacade(meetingId, new AttendeeInfo(self.getAsString(), a[0]), new ConsoleLogger(LogLevel.INFO));
            doctorsIn.put(meetingId, doctor);
            doctor.start();
            return "Dr. " + v.get("doctor_name").getAsString() + " joined meeting " + meetingId;
        });
        b.actions.put("chime-leaves", a -> {
            for (JsonObject v : videos.values()) {
                JsonObject meeting = meetings.get(v.get("id").getAsString());
                if (meeting == null || !v.get("doctor").getAsString().equals(a[0]) || !v.get("user").getAsString().equals(a[1])) continue;
                AudioVideoFacade doctor = doctorsIn.remove(meeting.getAsJsonObject("Meeting").get("MeetingId").getAsString());
                if (doctor != null) {
                    doctor.stop();
                    return "Dr. " + v.get("doctor_name").getAsString() + " left";
                }
            }
            return "Dr. " + a[0] + " is in no meeting with " + a[1];
        });
        b.route("POST", "chime/expire_token", c -> {
            String meetingId = c.param("meeting_id");
            for (JsonObject m : meetings.values()) {
                if (m.getAsJsonObject("Meeting").get("MeetingId").getAsString().equals(meetingId)) {
                    m.addProperty("expired", true);
                    return json("result", "SUCCESS");
                }
            }
            return failure("No such meeting");
        });
    }

    /** A doctor seen every day 09:00-13:00 and 16:00-19:00 at City Care Hospital, not on the video panel, his video calls on OpenTok. */
    public static JsonObject doctor(String phone, String name, String specialization) {
        JsonObject timings = new JsonObject();
        for (String day : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"}) {
            timings.add(day, Backend.GSON.toJsonTree(List.of("09:00-13:00", "16:00-19:00")));
        }
        return json("id", phone, "phone", phone, "salutation", "Dr.", "name", name, "specialization", specialization,
                "telrerio_id", "TD" + phone, "from_type", "City Care Hospital", "department_username", "citycare_" + phone,
                "fee", "500", "recurring_fee", "300", "recurring_days", "7", "city", "Kolkata", "state", "West Bengal",
                "area", "Park Street", "address", "12 Park Street", "image", "", "display_pic", "", "license_no", "WB-" + phone,
                "about_doctor", name + " has practised " + specialization + " for twelve years.", "qualification", "MD",
                "multi_clinic", false, "panel", false, "code", "DR" + phone.substring(phone.length() - 4), "available_timings", timings,
                "video_platform", "opentok");
    }

    public static JsonObject clinic(String id, String doctor, String name, String address, String timing, String... days) {
        return json("id", id, "doctor", doctor, "clinic_name", name, "clinic_address", address, "timings", List.of(timing), "days", days);
    }

    static String telrerioId(String phone) {
        return "TP" + phone;
    }

    private static JsonObject doctorBy(Map<String, JsonObject> doctors, String telrerioIdOrPhone) {
        for (JsonObject d : doctors.values()) {
            if (d.get("telrerio_id").getAsString().equals(telrerioIdOrPhone) || d.get("phone").getAsString().equals(telrerioIdOrPhone)) return d;
        }
        return null;
    }

    private static String lower(JsonObject d, String key) {
        return d.get(key).getAsString().toLowerCase(Locale.ROOT);
    }

    /** The day's slot start times ("HH:mm") that are still ahead and not booked: the doctor's hours, or the clinic's. */
    static List<String> freeSlots(Map<String, JsonObject> bookings, Map<String, JsonObject> clinics, JsonObject doctor, LocalDate day, String clinicId) {
        JsonArray ranges;
        if (clinicId != null && !clinicId.isEmpty()) {
            JsonObject clinic = clinics.get(clinicId);
            String weekDay = day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
            if (clinic == null || !clinic.getAsJsonArray("days").contains(Backend.GSON.toJsonTree(weekDay))) return List.of();
            ranges = clinic.getAsJsonArray("timings");
        } else {
            ranges = doctor.getAsJsonObject("available_timings").getAsJsonArray(day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH).toLowerCase(Locale.ROOT));
        }
        List<String> slots = new ArrayList<>();
        for (JsonElement range : ranges) {
            String[] ends = range.getAsString().split("-");
            for (LocalTime t = LocalTime.parse(ends[0]); !t.plusMinutes(SLOT_MINUTES).isAfter(LocalTime.parse(ends[1])); t = t.plusMinutes(SLOT_MINUTES)) {
                if (LocalDateTime.of(day, t).isBefore(LocalDateTime.now())) continue;
                String slot = HM.format(t);
                boolean booked = bookings.values().stream().map(x -> x.getAsJsonObject("fields")).anyMatch(f ->
                        f.get("department_id").equals(doctor.get("phone")) && f.get("bookingDate").getAsString().equals(day.toString())
                                && f.get("bookingTime").getAsString().equals(slot));
                if (!booked) slots.add(slot);
            }
        }
        return slots;
    }

    /** The patient's most recently booked open video appointment with the doctor, or null. */
    private static JsonObject openVideo(Backend b, String doctor, String patient) {
        return b.table("video_appointments").values().stream().filter(v -> v.get("doctor").getAsString().equals(doctor)
                && v.get("user").getAsString().equals(patient) && VideoRoutes.active(v)).max(Comparator.comparingInt(v -> v.get("id").getAsInt())).orElse(null);
    }

    /** The "chime" push of the doctor's call in the meeting of his open video appointment with the patient. */
    static String chimeCall(Backend b, String doctor, String patient) {
        JsonObject v = openVideo(b, doctor, patient);
        if (v == null) return "no open video appointment of " + patient + " with " + doctor;
        JsonObject push = b.table("chime_meetings").computeIfAbsent(v.get("id").getAsString(), k -> meeting(k, v)).deepCopy();
        push.addProperty("message_code", "chime");
        return Backend.GSON.toJson(push);
    }

    /** A new meeting for a video appointment: the doctor (with doc_name) and the patient as attendees. */
    private static JsonObject meeting(String appointmentId, JsonObject appointment) {
        String id = UUID.randomUUID().toString();
        String media = "wss://media.chime.example/" + id;
        // These MediaPlacement URLs point at a reserved example host that serves nothing, and the
        // JoinTokens below are random UUIDs, unlike the answer to an Amazon Chime CreateMeeting
        // call, whose URLs and tokens reach its media service.
        JsonObject placement = json("AudioHostUrl", media + "/audio", "AudioFallbackUrl", media + "/audio-fallback", "SignalingUrl",
                media + "/signal", "TurnControlUrl", media + "/turn", "ScreenDataUrl", media + "/screen", "ScreenViewingUrl",
                media + "/view", "ScreenSharingUrl", media + "/share");
        List<JsonObject> attendees = List.of(
                json("ExternalUserId", appointment.get("doctor"), "AttendeeId", UUID.randomUUID().toString(),
                        "JoinToken", UUID.randomUUID().toString(), "doc_name", appointment.get("doctor_name")),
                json("ExternalUserId", appointment.get("user"), "AttendeeId", UUID.randomUUID().toString(),
                        "JoinToken", UUID.randomUUID().toString()));
        return json("result", "SUCCESS", "status", 1, "bookin_id", appointmentId,
                "timestamp", json("timestamp", String.valueOf(System.currentTimeMillis() / 1000 + 3600)),
                "Meeting", json("MeetingId", id, "MediaRegion", "ap-south-1", "MediaPlacement", placement), "Attendee", attendees);
    }
}
