package com.welronor.telrerio.appointment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.model.BookOpdRequest;
import com.welronor.telrerio.stub.AppointmentRoutes;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import java.io.IOException;
import java.time.LocalDate;

import org.robolectric.Robolectric;

/** Helpers of the appointment, doctor, content and meeting tests: a signed-in patient, screens, rows. */
public abstract class AreaTest extends AppTest {

    /** Signs the patient in as the login does (session token, phone_id, name) and sets the delegates up as the home screen does. */
    public static void signIn(String phone) {
        MyPrefs.putString(MyApplication.getContext(), "auth_token", backend.login(phone));
        MyPrefs.putString(MyApplication.getContext(), "phone_id", phone);
        MyPrefs.putString(MyApplication.getContext(), "PREF_MAIN_USER", phone);
        MyPrefs.putString(MyApplication.getContext(), "pref_first_name", "Ria");
        MyPrefs.putString(MyApplication.getContext(), "pref_last_class", "Bose");
        MyPrefs.putString(MyApplication.getContext(), "username", "Ria Bose");
        AppointmentDelegate.getInstance("Telrerio", "5.3.6");
    }


    /** A doctor of City Care Hospital, seen every day 09:00-13:00 and 16:00-19:00. */
    public static void doctor(String phone, String name) {
        backend.table("doctors").put(phone, AppointmentRoutes.doctor(phone, name, "Paediatrics"));
    }

    /** Books a slot for the signed-in patient with the app's booking request; returns the booking's fields. */
    public static JsonObject book(String doctorNo, LocalDate day, String time) throws IOException {
        String patient = MyPrefs.getString(MyApplication.getContext(), "phone_id", "");
        OkhttpClientManager.getInstance("Telrerio", "5.3.6").postRequest(Constants.URL + "appointment/booking", new Gson().toJson(
                new BookOpdRequest("patient", patient, doctorNo, "Ria Bose", day.toString(), "", time, "City Care Hospital", "", false, "")));
        return backend.table("opd_bookings").values().stream().filter(b -> b.get("patient").getAsString().equals(patient)
                && b.getAsJsonObject("fields").get("bookingTime").getAsString().equals(time)).findFirst().get().getAsJsonObject("fields");
    }

    /** A screen the app's own screens start from. */
    public static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity started last, as the system would start it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row at a position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
