package com.welronor.telrerio.main;

import static com.welronor.telrerio.stub.Backend.json;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Tests of the home and account area: a patient registered with the backend, and helpers for its screens. */
public abstract class SignedInTest extends AppTest {

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers the number with the backend: a woman born 1990-05-20, no ID document. */
    protected static void register(String number, String first, String last) {
        backend.table("users").put(number, json("user", json("username", number, "first_name", first + " " + last,
                "last_name", "", "email", ""), "phone", number, "gender", "Female", "date_of_birth", "1990-05-20",
                "subscription", "FREE", "identification_document", ""));
    }

    /** Registers the number, stores the prefs a login leaves and grants the permissions home asks for. */
    protected static void signIn(String number, String first, String last) {
        register(number, first, last);
        Context c = context();
        for (String[] p : new String[][]{{"phone_id", number}, {"PREF_MAIN_USER", number}, {"auth_token", backend.login(number)},
                {"pref_first_name", first}, {"pref_last_class", last}, {"main_account_name", first + " " + last},
                {"pref_student_dob", "1990-05-20"}, {"pref_gender", "Female"}}) {
            MyPrefs.putString(c, p[0], p[1]);
        }
        MyPrefs.putBoolean(c, "pref_registered", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** A paid video consultation with Dr. Meera Nair (9800000001) as a booking stores it, its slot starting at start. */
    protected static JsonObject videoAppointment(String id, String patient, LocalDateTime start) {
        DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HHmm");
        JsonObject a = json("id", id, "appointment_id", id, "new_appointment_id", "None", "user", patient, "user_name", "Asha Rao",
                "doctor", "9800000001", "doctor_name", "Meera Nair", "specialization", "General Physician", "fees", "500",
                "booking_date", start.toLocalDate().toString(), "timeslot", start.format(hhmm) + "-" + start.plusMinutes(30).format(hhmm),
                "payment_status", "paid", "request_acknowledged", "notYet", "appointment_completed", "notYet",
                "is_followup_appointment", false);
        backend.table("video_appointments").put(id, a);
        return a;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void type(TextView field, String text) {
        field.setText(text);
        idle();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Presses the positive button of the dialog shown last. */
    protected static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The message of the dialog shown last. */
    protected static String dialogMessage() {
        return text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message));
    }

    /** Lays a list out on a phone-sized area (the paused looper draws no frames), so its rows exist. */
    protected static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Builds the activity the given one started last, checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
