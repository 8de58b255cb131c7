package com.welronor.telrerio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welronor.telrerio.database.AppDatabaseKt;
import com.welronor.telrerio.main.service.FirebaseMessageReceivingService;
import com.welronor.telrerio.stub.Backend;
import com.welronor.telrerio.stub.Host;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Base of the app's tests: the stand-in backend runs, and the address setting points the app at it; helpers for screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Backend backend;
    private static final TimeZone ZONE = TimeZone.getDefault();

    @BeforeClass
    public static void startBackend() {
        backend = Backend.shared();
    }

    /**
     * Each test is a new process with its own application, but Robolectric keeps statics: forget the
     * process-wide caches that would point into the previous test's application, then give the phone what
     * Robolectric lacks (named networks, a ringtone).
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        ReflectionHelpers.setStaticField(TasksDataSource.class, "instance", null);
        ReflectionHelpers.setStaticField(AppDatabaseKt.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // socket.io's shared HTTP client: the last test's sockets keep their long polls open on it
        OkHttpClient http = new OkHttpClient();
        io.socket.engineio.client.Socket.setDefaultOkHttpCallFactory(http);
        io.socket.engineio.client.Socket.setDefaultOkHttpWebSocketFactory(http);
        Host.device(app());
    }

    @After
    public void zoneBack() {
        TimeZone.setDefault(ZONE);
    }

    /**
     * A phone in India, since its install: HelperFunctions.isBahrain() is true unless the default time zone is
     * India Standard Time, and it keeps the region it stored when the application started.
     */
    protected static void inIndia() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        MyPrefs.putString(app(), "PREF_MAIN_USER_REGION", "India");
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores what a login leaves on the phone: the number, a live session, the name, registered. */
    protected static void signIn(String phone, String first, String last) {
        for (String[] p : new String[][]{{"phone_id", phone}, {"PREF_MAIN_USER", phone}, {"auth_token", backend.login(phone)},
                {"pref_first_name", first}, {"pref_last_class", last}, {"username", first + " " + last}}) {
            MyPrefs.putString(app(), p[0], p[1]);
        }
        MyPrefs.putBoolean(app(), "pref_registered", true);
    }

    /** A paid video consultation as a booking stores it, its slot starting at start. */
    protected static JsonObject videoAppointment(String id, String patient, String doctorNo, String doctorName, LocalDateTime start) {
        DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HHmm");
        JsonObject a = Backend.json("id", id, "appointment_id", id, "new_appointment_id", "None", "user", patient, "user_name", "Asha Rao",
                "doctor", doctorNo, "doctor_name", doctorName, "specialization", "General Physician", "fees", "500",
                "booking_date", start.toLocalDate().toString(), "timeslot", start.format(hhmm) + "-" + start.plusMinutes(30).format(hhmm),
                "payment_status", "paid", "request_acknowledged", "notYet", "appointment_completed", "notYet",
                "is_followup_appointment", false);
        backend.table("video_appointments").put(id, a);
        return a;
    }

    /** Runs the main looper until the condition holds, while background work (Rx io, okhttp) goes on. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
            Thread.sleep(20); // real time: the looper's clock stays put, so no timer fires early
        }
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

    protected static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    /** The row at a position, after laying the list out on a tall phone area (the paused looper draws no frames). */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A screen of the app's task, for the delegate calls that start screens from one. */
    protected static AppCompatActivity host() {
        return start(AppCompatActivity.class);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** The screen the activity started last, as the system would start it. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /** The next activity the app starts, waiting for it. */
    protected static Intent started() throws InterruptedException {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Delivers a push as the FCM SDK hands the host's RECEIVE intent to the app's messaging service. */
    protected static void push(Map<String, String> data) {
        Bundle extras = new Bundle();
        data.forEach(extras::putString);
        Robolectric.setupService(FirebaseMessageReceivingService.class)
                .handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(extras));
        idle();
    }

    /** Picks an item of the list dialog shown last. */
    protected static void pick(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    /** Presses the positive button of the dialog shown last. */
    protected static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
    }

    /** The message of the dialog shown last. */
    protected static String dialogMessage() {
        return text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message));
    }
}
