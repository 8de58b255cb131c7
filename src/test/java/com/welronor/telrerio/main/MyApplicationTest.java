/*
 * Tests what MyApplication sends in the background for the number stored under the "phone_id"
 * pref: a presence record inserted on start and deleted on going to the background, call-event and
 * stream-info logs, and joining a socket room named after the number. It also checks that a report
 * screen restarted after its module statics were cleared sends the user home in a fresh task.
 * Results are read from the stub backend's records and socket clients. Each test uses its own
 * number.
 */
package com.welronor.telrerio.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.main.ui.home.HomeActivity;
import com.welronor.telrerio.main.ui.splash.SplashScreenActivity;
import com.welronor.telrerio.report.MainActivity;
import com.welronor.telrerio.report.ReportDelegate;
import com.welronor.telrerio.stub.Host;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import io.socket.client.Socket;

import java.time.Duration;
import java.util.Optional;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Presence, the socket room and call logs: what MyApplication sends in the background. */
public class MyApplicationTest extends AppTest {

    /**
     * Returns the newest record of the given kind whose key field equals number, or empty. filter
     * keeps matches in arrival order and reduce((a, b) -> b) keeps the last one. Records without
     * the key are dropped by the has check before get is called.
     */
    private static Optional<JsonObject> last(String record, String key, String number) {
        return backend.records(record).stream().filter(o -> o.has(key) && number.equals(o.get(key).getAsString())).reduce((a, b) -> b);
    }

    @Test
    public void presenceAndCallLogsReachTheServerUnderTheNumber() throws Exception {
        String number = "33040001";
        MyPrefs.putString(app(), "phone_id", number);
        Host.boot(app()); // the process lifecycle, as on a phone
        // setup() takes the splash through create, start and resume, and the presence insert
        // awaited next is expected after that.
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        waitFor(() -> last("UserStatusInsert", "patient_username", number).isPresent());
        splash.pause().stop(); // the app goes to the background
        // Idling the main looper for one second moves virtual time forward, so work delayed after
        // going to the background can run before the delete is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> last("UserStatusDelete", "patient_username", number).isPresent());
        assertEquals("default", last("UserStatusDelete", "patient_username", number).get().get("offline_status").getAsString());

        MyApplication.updateCallLogs("PatientOpenedTheWaitingRoom", app(), "99887766", "opentok", "501");
        MyApplication.videoCallStreamInfo(app(), "", splash.get());
        waitFor(() -> last("videoeventslogger", "username", number).isPresent() && last("VideoStreamInfoInsert", "username", number).isPresent());
        JsonObject log = last("videoeventslogger", "username", number).get();
        assertEquals("PatientOpenedTheWaitingRoom", log.get("event").getAsString());
        assertEquals("99887766", log.get("doctor_number").getAsString());
        assertEquals("501", log.get("appointment_id").getAsString());
        // The connection type is expected to read "Mobile Data" in this test environment.
        assertEquals("Mobile Data", log.get("connected_on").getAsString());
        assertEquals("ReadyToCall", last("VideoStreamInfoInsert", "username", number).get().get("status").getAsString());
    }

    @Test
    public void socketJoinsTheRoomOfTheNumberOnConnect() throws Exception {
        String number = "33040002";
        MyPrefs.putString(app(), "phone_id", number);
        Socket socket = ((MyApplication) app()).getSocket();
        socket.disconnect(); // as when the connection drops: on reconnecting the app joins again
        socket.connect();
        // connect() returning says nothing about rooms, so the server-side client list is polled
        // until one client's rooms contain the number.
        waitFor(() -> backend.io.clients("/").stream().anyMatch(c -> c.rooms.contains(number)));
    }

    @Test
    public void homeJoinsTheRoomOfTheNumberAfterALogin() throws Exception {
        Socket socket = ((MyApplication) app()).getSocket();
        // The wait comes before phone_id is set, so a room for 33040003 can only be joined later,
        // by HomeActivity.
        waitFor(socket::connected); // connected before the login, so no room was joined yet
        MyPrefs.putString(app(), "phone_id", "33040003");
        MyPrefs.putString(app(), "username", "Asha Rao");
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> backend.io.clients("/").stream().anyMatch(c -> c.rooms.contains("33040003")));
    }

    @Test
    public void screenRestartedAfterTheProcessWasRecreatedGoesHome() {
        ActivityController<MainActivity> reports = Robolectric.buildActivity(MainActivity.class).setup();
        String name = ReportDelegate.APP_NAME;
        // A null APP_NAME stands for a recreated process. It is restored in finally so later tests
        // see the real value.
        ReportDelegate.APP_NAME = null; // a new process: the module's statics are gone
        try {
            reports.pause().stop().restart();
        } finally {
            ReportDelegate.APP_NAME = name;
        }
        Intent home = shadowOf(reports.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Exact equality means the home intent carries these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }
}
