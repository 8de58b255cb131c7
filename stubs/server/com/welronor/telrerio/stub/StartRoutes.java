// Stand-in for the Telrerio server's sign-in endpoints (OTP, login, profile, registration, hospital code) and the
// presence and call-log posts of MyApplication, with the socket room join it sends on connect.
package com.welronor.telrerio.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import static com.welronor.telrerio.stub.Backend.failure;
import static com.welronor.telrerio.stub.Backend.json;

public class StartRoutes {

    /** Tables: "users" (profile fields by number), "hospitals" (by code), "hospital_links" (a number's code); read: "linkages", "doctors". */
    public void register(Backend b) {
        Map<String, JsonObject> users = b.table("users");
        Map<String, JsonObject> hospitals = b.table("hospitals");
        Map<String, JsonObject> links = b.table("hospital_links");
        hospitals.put("CARE1", json("hospital_name", "City Care Hospital"));
        // the number OtpFragment logs in without an OTP (telrerio/app/login/)
        users.put("9000000000", profile("9000000000", "Test Patient", "Male", "1990-01-01"));

        b.openRoute("POST", "telrerio/check_username_exists", c -> json("result", users.containsKey(c.param("username"))));
        b.openRoute("POST", "telrerio/otp_service", c -> {
            String number = c.param("patient_num");
            if (number == null || number.isEmpty()) return failure("patient_num is required");
            b.record("otp_service", c.json());
            b.sendOtp(number);
            return json("result", "SUCCESS");
        });
        b.openRoute("POST", "telrerio/send_otp", c -> {
            String number = c.param("phone_number");
            if (number == null || number.isEmpty()) return failure("phone_number is required");
            return json("result", "OTP has been sent to the phone", "OTP", b.sendOtp(number));
        });
        b.openRoute("GET", "telrerio/check_validity", c -> {
            String number = c.query("patient_num");
            if (!b.checkOtp(number, c.query("otp"))) return json("result", "SUCCESS", "valid", false);
            return json("result", "SUCCESS", "valid", true, "data", json("auth_token", b.login(number), "for_user", number));
        });
        b.openRoute("POST", "telrerio/app/login", c -> {
            String number = c.param("username");
            if (!"patient".equals(c.param("login_type")) || !users.containsKey(number)) return failure("No patient with this number");
            return json("result", "SUCCESS", "data", json("auth_token", b.login(number), "for_user", number));
        });

        b.route("GET", "telrerio/user", c -> {
            JsonObject user = users.get(c.query("username"));
            return user == null ? failure("User does not exist") : json("result", "SUCCESS", "data", json("fields", user));
        });
        b.route("POST", "telrerio/user", c -> {
            String number = c.param("username");
            if (number == null || number.isEmpty()) return failure("username is required");
            if (users.putIfAbsent(number, profile(number, c.param("name"), c.param("gender"), c.param("dob"))) != null) {
                return failure("User already exists");
            }
            return json("result", "SUCCESS");
        });
        b.route("GET", "telrerio/patient_detail", c -> {
            JsonObject user = users.get(c.query("phone"));
            if (user == null) return failure("Patient not found");
            LocalDate dob = LocalDate.parse(user.get("date_of_birth").getAsString(), DateTimeFormatter.ofPattern("yyyy-M-d"));
            // the hospital of the number's hospital code, and the doctors it is linked with ("linkages": "patient|doctor")
            JsonArray doctors = new JsonArray();
            b.table("linkages").keySet().stream().filter(k -> k.startsWith(c.query("phone") + "|")).sorted()
                    .map(k -> b.table("doctors").get(k.substring(k.indexOf('|') + 1))).filter(d -> d != null)
                    .forEach(d -> doctors.add(json("doctor_name", d.get("name"))));
            return json("result", "SUCCESS", "data", json("patient_profile", json(
                    "name", user.getAsJsonObject("user").get("first_name"), "gender", user.get("gender"),
                    "age_year", Period.between(dob, LocalDate.now()).getYears(),
                    "identification_document", user.get("identification_document"),
                    "hospital_name", links.getOrDefault(c.query("phone"), json("hospital_name", "")).get("hospital_name")),
                    "linked_doctors", doctors));
        });

        b.route("GET", "videoapp/get/validate/hospitalcode", c -> {
            JsonObject hospital = hospitals.get(String.valueOf(c.query("hospital_code")).trim().toUpperCase());
            return hospital == null ? json("Valid", false) : json("Valid", true, "hospital_name", hospital.get("hospital_name"));
        });
        b.route("GET", "videoapp/post/edit/userprofile", c -> {
            if (c.user() == null) return failure("Unknown user");
            JsonObject link = links.getOrDefault(c.user(), json("hospital_code", "", "hospital_name", ""));
            return json("result", "SUCCESS", "hospital_code", link.get("hospital_code"), "hospital_name", link.get("hospital_name"));
        });
        b.route("POST", "videoapp/post/edit/userprofile", c -> {
            String number = c.param("patient_username") != null ? c.param("patient_username") : c.user();
            if (number == null || !linkHospital(b, number, c.param("hospital_code"))) return failure("Invalid hospital code");
            return json("result", "SUCCESS");
        });

        // presence and call logs: kept as sent, under the endpoint's last path segment
        for (String path : new String[]{"videoapp/post/UserStatusInsert", "videoapp/post/UserStatusDelete",
                "videoapp/post/VideoStreamInfoInsert", "telrerio/videoeventslogger"}) {
            b.route("POST", path, c -> {
                b.record(path.substring(path.lastIndexOf('/') + 1), c.json());
                return json("result", "SUCCESS");
            });
        }

        // MyApplication joins the room named by the user's number once its socket connects
        b.io.on("/", "joinRoom", (client, args) -> client.join(args.get(0).getAsString()));
        b.actions.put("expire", args -> {
            b.expireSessions(args[0]);
            return "sessions of " + args[0] + " ended";
        });
    }

    /** Links the number to the hospital of a code as typed (any case, spaces around); false when no hospital has it. */
    static boolean linkHospital(Backend b, String number, String code) {
        String key = String.valueOf(code).trim().toUpperCase();
        JsonObject hospital = b.table("hospitals").get(key);
        if (hospital != null) {
            b.table("hospital_links").put(number, json("hospital_code", key, "hospital_name", hospital.get("hospital_name")));
        }
        return hospital != null;
    }

    public static JsonObject profile(String number, String name, String gender, String dob) {
        return json("user", json("username", number, "first_name", name, "last_name", "", "email", ""),
                "phone", number, "gender", gender, "date_of_birth", dob, "subscription", "FREE",
                "subscription_date", "", "trial_period_end_date", "", "uhids", "", "doctors_linked", "",
                "identification_document", "");
    }
}
