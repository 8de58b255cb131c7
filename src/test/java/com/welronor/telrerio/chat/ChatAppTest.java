package com.welronor.telrerio.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.main.service.FirebaseMessageReceivingService;
import com.welronor.telrerio.stub.Backend;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Base of the video and chat tests: a signed-in patient in India (outside Bahrain's payment block), no call left over. */
public abstract class ChatAppTest extends AppTest {
    protected static final String DOCTOR = "9100000001";
    private static Intent next;

    @Before
    public void phoneInIndia() {
        inIndia();
    }

    @After
    public void endCall() {
        XmppChatDelegate.getSession().setSessionListener(null);
        XmppChatDelegate.disconnect();
    }

    /** An activity of the app's task, for the delegate calls that start screens from one. */
    protected static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void signIn(String phone) {
        MyPrefs.putString(app(), "phone_id", phone);
        MyPrefs.putBoolean(app(), "pref_registered", true);
        MyPrefs.putString(app(), "username", "Ravi Kumar");
        MyPrefs.putString(app(), "pref_first_name", "Ravi");
        MyPrefs.putString(app(), "pref_last_class", "Kumar");
    }

    /** The next activity the app starts, waiting for it. */
    protected static Intent started() throws InterruptedException {
        waitFor(() -> (next = shadowOf(app()).getNextStartedActivity()) != null);
        return next;
    }

    /** A row of a list, once laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A booking made by the server's booking endpoint, as the app makes it; returns its id. */
    protected static String book(String phone, String doctor, int daysAhead, String slot) throws IOException {
        JsonObject body = Backend.json("doctor_number", doctor, "patient_number", phone,
                "booking_date", LocalDate.now().plusDays(daysAhead).toString(), "booking_timeslot", slot);
        Request request = new Request.Builder().url(backend.url() + "/videoapp/post/book/appointment/")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        }
    }

    protected static JsonObject appointment(String id) {
        return backend.table("video_appointments").get(id);
    }

    /** Delivers a push as the host's messaging service does. */
    protected static void push(Map<String, String> data) {
        Robolectric.buildService(FirebaseMessageReceivingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app").setData(data).build());
    }
}
