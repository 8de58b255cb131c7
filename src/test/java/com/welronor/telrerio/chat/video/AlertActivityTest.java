/*
 * Follows an incoming video call. ring signs in and sets Constants.IS_CALL_ENDED. ringAgain
 * creates a call on the stub backend, delivers its push, has the doctor join the session and
 * starts the incoming-call screen from the intent the push launched. signals lists, in recorded
 * order, the signal types the backend holds for the current call's session. This is how the tests
 * see what the app told the doctor: acknowledge, terminated, rejected or missed. The three tests
 * end a call three ways: answer until the doctor leaves, reject, or let it ring out.
 */
package com.welronor.telrerio.chat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.ChatAppTest;
import com.welronor.telrerio.stub.VideoRoutes;
import com.welronor.telrerio.telrerio_help.Constants;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AlertActivityTest extends ChatAppTest {
    /**
     * Push data of the latest call; ringAgain replaces it, so signals() reads the newest session.
     */
    private Map<String, String> call;

    /** The doctor calls (push 1226) and joins the room: the incoming-call screen rings, even on a cold start. */
    private AlertActivity ring(String phone) throws InterruptedException {
        signIn(phone);
        // The shared IS_CALL_ENDED flag is set before the first push, so the call rings even on a
        // cold start.
        Constants.IS_CALL_ENDED = true;
        return ringAgain(phone);
    }

    /** A further call, in a room of its own, rings as well. */
    private AlertActivity ringAgain(String phone) throws InterruptedException {
        call = VideoRoutes.call(backend, DOCTOR, phone);
        push(call);
        VideoRoutes.doctorJoins(backend, call.get("session_id"));
        // started() is the intent the push launched; starting it builds the alert the way the push
        // does.
        AlertActivity alert = start(AlertActivity.class, started());
        assertFalse(alert.isFinishing());
        assertEquals("Dr. Asha Rao", text(alert.findViewById(R.id.tv_doctor_name)));
        return alert;
    }

    private List<String> signals() {
        List<String> types = new ArrayList<>();
        for (JsonObject s : backend.records("opentok_signals")) {
            if (s.get("session_id").getAsString().equals(call.get("session_id"))) types.add(s.get("type").getAsString());
        }
        return types;
    }

    @Test
    public void answeredCallRunsUntilTheDoctorHangsUp() throws Exception {
        AlertActivity alert = ring("9111000701");
        alert.findViewById(R.id.img_pick_call).performClick();
        assertTrue(alert.isFinishing());
        // Picking up closes the alert and launches the call screen, which is built here from that
        // launch intent.
        OpenTokServerActivity screen = start(OpenTokServerActivity.class, started());
        waitFor(() -> screen.findViewById(R.id.tv_loading).getVisibility() == View.GONE);
        assertEquals("Video Consultation with Dr. Asha Rao", text(screen.findViewById(R.id.tv_doctor_name)));
        assertEquals(1, ((android.view.ViewGroup) screen.findViewById(R.id.local_view)).getChildCount());

        // After two seconds of main-looper time the upload-speed label reads Poor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Poor", text(screen.findViewById(R.id.upload_speed_value)));
        screen.findViewById(R.id.img_mute).performClick();
        // Mute is checked on the system AudioManager's microphone state and on the toast.
        assertTrue(((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).isMicrophoneMute());
        assertEquals("Muted", ShadowToast.getTextOfLatestToast());

        VideoRoutes.doctorLeaves(backend, call.get("session_id"));
        waitFor(screen::isFinishing);
        assertEquals("Call disconnected by doctor", ShadowToast.getTextOfLatestToast());
        // The call screen finishes with RESULT_OK when the doctor ends the call.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        waitFor(() -> signals().contains("terminated"));
        // acknowledge must be the first signal recorded for the session, ahead of terminated.
        assertEquals("acknowledge", signals().get(0));
    }

    @Test
    public void rejectingTellsTheDoctorAndTheNextCallRings() throws Exception {
        AlertActivity alert = ring("9111000702");
        alert.findViewById(R.id.img_disconnect).performClick();
        assertTrue(alert.isFinishing());
        waitFor(() -> signals().contains("rejected"));
        // The second call has its own session, and signals() now reads the session id that
        // ringAgain stored in call.
        ringAgain("9111000702").findViewById(R.id.img_disconnect).performClick();
        waitFor(() -> signals().contains("rejected")); // the second call's doctor hears it
    }

    @Test
    public void unansweredCallIsMissedAfterAboutHalfAMinute() throws Exception {
        AlertActivity alert = ring("9111000703");
        // Thirty seconds of looper time with no answer closes the alert, records a missed signal
        // and posts a missed-call notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(alert.isFinishing());
        waitFor(() -> signals().contains("missed"));
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Missed Video Call", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle());
    }
}
