package com.welronor.telrerio.main;

import static com.welronor.telrerio.stub.Backend.json;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.gson.JsonObject;
import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.time.LocalDateTime;

/** Tests of the home and account area: a patient registered with the backend. */
public abstract class SignedInTest extends AppTest {

    /** Registers the number with the backend: a woman born 1990-05-20, no ID document. */
    protected static void register(String number, String first, String last) {
        backend.table("users").put(number, json("user", json("username", number, "first_name", first + " " + last,
                "last_name", "", "email", ""), "phone", number, "gender", "Female", "date_of_birth", "1990-05-20",
                "subscription", "FREE", "identification_document", ""));
    }

    /** Registers the number, stores the prefs a login leaves and grants the permissions home asks for. */
    protected static void signIn(String number, String first, String last) {
        register(number, first, last);
        AppTest.signIn(number, first, last);
        MyPrefs.putString(app(), "main_account_name", first + " " + last);
        MyPrefs.putString(app(), "pref_student_dob", "1990-05-20");
        MyPrefs.putString(app(), "pref_gender", "Female");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** A paid video consultation with Dr. Meera Nair (9800000001), its slot starting at start. */
    protected static JsonObject videoAppointment(String id, String patient, LocalDateTime start) {
        return videoAppointment(id, patient, "9800000001", "Meera Nair", start);
    }
}
