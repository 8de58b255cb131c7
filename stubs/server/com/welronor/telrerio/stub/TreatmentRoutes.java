// Stand-in for the Telrerio server's endpoints for treatments, case summaries, medicine suggestions and adherence.
package com.welronor.telrerio.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okhttp3.mockwebserver.MockResponse;

import static com.welronor.telrerio.stub.Backend.failure;
import static com.welronor.telrerio.stub.Backend.json;

public class TreatmentRoutes {

    private static final DateTimeFormatter LOOSE_DATE = DateTimeFormatter.ofPattern("yyyy-M-d");

    /**
     * Tables: "treatments" (by id: name, patient who created it, target phone that takes it, doctor, start_date,
     * completed "yes"/"no", medicines, investigations: type "pathology"/"radiology", test), "medicines" (the catalogue,
     * by name); read: "doctors". Records: "adherence". Action: investigation.
     */
    public void register(Backend b) {
        Map<String, JsonObject> treatments = b.table("treatments");
        Map<String, JsonObject> medicines = b.table("medicines");
        medicine(medicines, "Paracetamol 500", "Tablet", "tablets", "Acetaminophen", "Liver disease", "Fever, pain", "Allergy", "Nausea");
        medicine(medicines, "Amoxicillin 250", "Capsule", "capsules", "Amoxicillin", "Penicillin allergy", "Infections", "Mononucleosis", "Rash, diarrhoea");
        medicine(medicines, "Metformin 500", "Tablet", "tablets", "Metformin", "Kidney disease", "Type 2 diabetes", "Acidosis", "Stomach upset");
        medicine(medicines, "Cetirizine 10", "Tablet", "tablets", "Cetirizine", "Driving", "Allergies", "Kidney failure", "Drowsiness");

        // the patient's treatments as the doctor's list shows them (model/pk/fields)
        b.route("GET", "telrerio/treatment", c -> {
            JsonArray data = new JsonArray();
            mine(treatments, c.user()).forEach(t -> data.add(json("pk", t.get("id").getAsString(), "model", "telrerio.treatment",
                    "fields", fields(t, false))));
            return json("result", "SUCCESS", "data", data);
        });
        b.route("DELETE", "telrerio/treatment", c -> {
            JsonObject t = treatments.get(String.valueOf(c.param("tid")));
            if (t == null || !isParty(t, c.param("username"))) return failure("Treatment not found");
            treatments.remove(t.get("id").getAsString());
            return json("result", "SUCCESS");
        });
        b.route("POST", "telrerio/(treatment|edit_treatment)", c -> {
            String name = c.param("name"), patient = c.param("patient_id");
            JsonArray medication = JsonParser.parseString(String.valueOf(c.param("medication"))).getAsJsonArray();
            if (name == null || name.trim().isEmpty() || medication.size() == 0) return failure("Name and medication are required");
            JsonObject t = active(treatments, patient, name);
            boolean edit = c.match.group(1).equals("edit_treatment");
            if (edit != (t != null)) return failure(edit ? "No treatment " + name + " to edit" : "Treatment " + name + " already exists");
            if (t == null) {
                t = json("id", b.nextId(), "name", name, "patient", patient, "target", c.param("target_phone_number"),
                        "doctor_name", "", "doctor_number", "", "completed", "no", "investigations", new JsonArray());
                treatments.put(t.get("id").getAsString(), t);
            }
            for (JsonElement m : medication) {
                JsonObject med = m.getAsJsonObject();
                med.addProperty("start_date", LocalDate.parse(med.get("start_date").getAsString(), LOOSE_DATE).toString());
            }
            t.add("medicines", medication);
            t.addProperty("start_date", medication.get(0).getAsJsonObject().get("start_date").getAsString());
            return json("result", "SUCCESS", "treatment_id", t.get("id").getAsString());
        });
        b.openRoute("GET", "telrerio/CaseSummary", c -> {
            JsonObject t = treatments.get(String.valueOf(c.query("tid")));
            if (t == null) return failure("Treatment not found");
            JsonObject treatment = json("model", "telrerio.treatment", "pk", t.get("id").getAsInt(), "fields", fields(t, true));
            return json("result", "SUCCESS", "case_summary_file", b.url() + "/media/case_summary_" + t.get("id").getAsString() + ".pdf",
                    "data", json("treatment", array(treatment), "notes", new JsonArray(),
                            "investigations", new JsonArray()));
        });
        b.openRoute("GET", "media/case_summary_(\\d+)\\.pdf", c -> treatments.containsKey(c.match.group(1))
                ? Backend.pdf("Case summary of " + treatments.get(c.match.group(1)).get("name").getAsString())
                : new MockResponse().setResponseCode(404));

        // the app's sync: its own and its care treatments, flat
        b.route("GET", "telrerio/get/patient/treatments", c -> {
            JsonArray data = new JsonArray();
            mine(treatments, c.query("patient_number")).forEach(t -> data.add(json("id", t.get("id").getAsString(), "name", t.get("name"),
                    "completed", t.get("completed"), "doctor_number", t.get("doctor_number"), "treatment_date", t.get("start_date"),
                    "user", t.get("target"), "medicine_details", t.get("medicines"))));
            return json("result", "SUCCESS", "data", data);
        });
        b.route("POST", "telrerio/get_treatments", c -> {
            JsonArray data = new JsonArray();
            mine(treatments, c.param("username")).filter(t -> t.get("completed").getAsString().equals("no"))
                    .forEach(t -> data.add(json("treatment_name", t.get("name"), "medicine_details", t.get("medicines"))));
            return json("result", "SUCCESS", "treatments", data);
        });
        b.route("POST", "telrerio/mark_treatment_as_done", c -> {
            JsonObject t = active(treatments, c.param("username"), c.param("name"));
            if (t == null) return failure("Treatment not found");
            t.addProperty("completed", "yes");
            return json("result", "SUCCESS");
        });
        b.route("POST", "telrerio/edit_medication_duration", c -> {
            JsonObject t = active(treatments, c.param("username"), c.param("treatment_name"));
            if (t == null) return failure("Treatment not found");
            for (String name : c.param("medicine_name").split("\\*")) {
                for (JsonElement m : t.getAsJsonArray("medicines")) {
                    JsonObject med = m.getAsJsonObject();
                    if (med.get("medicine_name").getAsString().equals(name)) med.addProperty("dur", c.param("new_duration"));
                }
            }
            return json("result", "SUCCESS");
        });

        // adherence: kept as sent; read back by the owner's sync and by whoever cares for the owner
        b.route("POST", "telrerio/create_adherence_entry", c -> {
            b.record("adherence", c.json());
            return json("result", "SUCCESS");
        });
        b.route("POST", "telrerio/get_all_activities", c -> {
            JsonObject data = new JsonObject();
            for (JsonObject a : adherence(b, c.param("username"), null)) {
                if (!data.has(a.get("treatment_name").getAsString())) data.add(a.get("treatment_name").getAsString(), new JsonArray());
                data.getAsJsonArray(a.get("treatment_name").getAsString()).add(json("due", due(a).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                        "medicine_name", a.get("medicine_name"), "activity_type", a.get("activity_type")));
            }
            return json("result", "SUCCESS", "data", data);
        });
        b.route("POST", "get_user_activities", c -> {
            String target = c.param("target_phone"), name = c.param("treatment_name");
            JsonObject t = active(treatments, c.param("username"), name);
            if (t == null || !t.get("target").getAsString().equals(target)) return failure("No treatment " + name + " in your care for " + target);
            JsonArray activities = new JsonArray();
            adherence(b, target, name).forEach(a -> activities.add(json("due_date_and_time", due(a).format(DateTimeFormatter.ofPattern("MM-dd-yyyy HH:mm")),
                    "medicine_name", a.get("medicine_name"), "activity_type", a.get("activity_type"))));
            return json("result", "SUCCESS", "activities", activities);
        });
        // the doctor orders an investigation on the patient's current treatment (the one he prescribed, else the latest)
        b.actions.put("investigation", a -> {
            String test = String.join(" ", java.util.Arrays.copyOfRange(a, 2, a.length));
            JsonObject doctor = b.table("doctors").get(a[0]);
            JsonObject t = mine(treatments, a[1]).filter(x -> x.get("completed").getAsString().equals("no"))
                    .sorted((x, y) -> Boolean.compare(x.get("doctor_number").getAsString().equals(a[0]), y.get("doctor_number").getAsString().equals(a[0])))
                    .reduce((x, y) -> y).orElse(null);
            if (doctor == null || t == null || test.isEmpty()) return "no doctor " + a[0] + ", current treatment of " + a[1] + " or test name";
            t.getAsJsonArray("investigations").add(json("type", test.matches("(?i).*\\b(x-?ray|scan|mri|ct|ultrasound|usg|sonography|mammogram)\\b.*")
                    ? "radiology" : "pathology", "test", test, "doctor_name", doctor.get("name")));
            return test + " ordered on " + t.get("name").getAsString();
        });
        b.route("POST", "telrerio/get_treatment_investigations", c -> {
            JsonObject t = active(treatments, c.param("username"), c.param("treatment_name"));
            if (t == null) return failure("Treatment not found");
            JsonArray pathology = new JsonArray(), radiology = new JsonArray();
            for (JsonElement i : t.getAsJsonArray("investigations")) {
                (i.getAsJsonObject().get("type").getAsString().equals("radiology") ? radiology : pathology).add(i.getAsJsonObject().get("test"));
            }
            return json("result", "SUCCESS", "user_investigations", array(json("pathology_test", pathology, "radiology_test", radiology)),
                    "doctor_investigations", t.getAsJsonArray("investigations"));
        });

        // the medicine catalogue
        b.route("POST", "telrerio/get_medicine_suggestions", c -> {
            String query = String.valueOf(c.param("query")).trim().toLowerCase();
            JsonArray list = new JsonArray();
            medicines.values().stream().filter(m -> query.length() > 2 && m.get("medicine_name").getAsString().toLowerCase().startsWith(query))
                    .sorted((x, y) -> x.get("medicine_name").getAsString().compareTo(y.get("medicine_name").getAsString()))
                    .forEach(m -> list.add(json("medicine_name", m.get("medicine_name"), "formulation_type", m.get("formulation_type"),
                            "dosage_info", m.get("dosage_info"), "id", m.get("id"))));
            return json("result", "SUCCESS", "list_medicines", list);
        });
        b.route("POST", "telrerio/get_medicine_details_given_name", c -> {
            JsonObject m = medicines.get(String.valueOf(c.param("name")));
            return m == null ? failure("Unknown medicine") : m;
        });
    }

    /** A doctor's prescription for a patient (the doctors' app writes these); returns the treatment's id. */
    public static String prescribe(Backend b, String patient, String name, String doctorName, String doctorNumber, JsonArray medicines) {
        JsonObject t = json("id", b.nextId(), "name", name, "patient", patient, "target", patient, "doctor_name", doctorName,
                "doctor_number", doctorNumber, "completed", "no", "medicines", medicines, "investigations", new JsonArray(),
                "start_date", medicines.get(0).getAsJsonObject().get("start_date").getAsString());
        b.table("treatments").put(t.get("id").getAsString(), t);
        return t.get("id").getAsString();
    }

    private static void medicine(Map<String, JsonObject> medicines, String name, String formulation, String dosage, String generic,
                                 String precaution, String indication, String contraIndication, String sideEffects) {
        medicines.put(name, json("id", String.valueOf(medicines.size() + 1), "medicine_name", name, "formulation_type", formulation,
                "dosage_info", dosage, "generic_name", generic, "precaution", precaution, "indication", indication,
                "contra_indication", contraIndication, "side_effects", sideEffects));
    }

    /** Treatments a phone created or takes. */
    private static Stream<JsonObject> mine(Map<String, JsonObject> treatments, String phone) {
        return treatments.values().stream().filter(t -> isParty(t, phone))
                .sorted((x, y) -> x.get("id").getAsInt() - y.get("id").getAsInt());
    }

    private static boolean isParty(JsonObject t, String phone) {
        return phone != null && (phone.equals(t.get("patient").getAsString()) || phone.equals(t.get("target").getAsString()));
    }

    /** The phone's uncompleted treatment of that name, or null. */
    private static JsonObject active(Map<String, JsonObject> treatments, String phone, String name) {
        return mine(treatments, phone).filter(t -> t.get("name").getAsString().equals(name) && t.get("completed").getAsString().equals("no"))
                .findFirst().orElse(null);
    }

    private static JsonObject fields(JsonObject t, boolean summary) {
        JsonObject f = json("name", t.get("name"), "doctor_name", t.get("doctor_name"), "doctor_number", t.get("doctor_number"),
                "doctor_telrerio_id", "", "dosage_details", t.get("start_date"), "completed_or_not", t.get("completed"),
                "target_phone_number_if_different", t.get("target"), "signs_symptoms", "", "secondary_user", "",
                "medicine_details", t.get("medicines"), "created_by", t.get("patient"));
        boolean care = !t.get("target").equals(t.get("patient"));
        // the summary's model types user and care_or_not as numbers
        f.add("care_or_not", Backend.GSON.toJsonTree(summary ? (Object) (care ? 1 : 0) : care ? "1" : "0"));
        if (!summary) f.add("user", t.get("target"));
        return f;
    }

    private static java.util.List<JsonObject> adherence(Backend b, String phone, String treatment) {
        return b.records("adherence").stream().filter(a -> a.get("username").getAsString().equals(phone)
                && (treatment == null || a.get("treatment_name").getAsString().equals(treatment))).collect(Collectors.toList());
    }

    /** The app sends due_date_and_time as MM/dd/yyyy HH:mm:ss. */
    private static LocalDateTime due(JsonObject a) {
        return LocalDateTime.parse(a.get("due_date_and_time").getAsString(), DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss"));
    }

    private static JsonArray array(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }
}
