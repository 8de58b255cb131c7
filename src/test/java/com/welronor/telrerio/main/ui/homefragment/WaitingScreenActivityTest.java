/*
 * Checks the home screen's waiting-room card for a video consultation and the Video Consult Room
 * it leads to. tapWaitingCard signs a patient in, seeds one video appointment with a chosen
 * platform, waits for the home list to show that single card, taps it and returns whatever intent
 * the tap started. Each test then either starts the room from that intent or checks that no intent
 * was produced. The tests advance Robolectric's main looper by hand, so delayed work on the screen
 * runs only when a test moves time forward.
 */
package com.welronor.telrerio.main.ui.homefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrerio.chime.activity.MeetingActivity;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.SignedInTest;
import com.welronor.telrerio.main.ui.home.HomeActivity;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.time.Duration;
import java.time.LocalDateTime;

import org.junit.Test;

/** The home screen's waiting-room card and the Video Consult Room it opens. */
public class WaitingScreenActivityTest extends SignedInTest {

    /** Signs in with one video consultation starting at start, taps its card; returns what that started. */
    private static Intent tapWaitingCard(String number, String id, LocalDateTime start, String platform) throws InterruptedException {
        signIn(number, "Asha", "Rao");
        videoAppointment(id, number, start).addProperty("video_platform", platform);
        HomeActivity home = start(HomeActivity.class);
        RecyclerView cards = home.findViewById(R.id.active_appts);
        // The home list fills asynchronously, so row 0 has to exist before the click; exactly one
        // card is expected because only one appointment was seeded.
        waitFor(() -> cards.getAdapter().getItemCount() == 1);
        click(row(cards, 0));
        // Returns null when the tap started no activity, which is what the closed-room test relies
        // on.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void roomOpensAnHourBeforeTheSlotAndJoinsTheDoctorsOpenTokSession() throws Exception {
        // Forty minutes ahead is inside the one-hour window, so the card opens the room instead of
        // showing the dialog.
        Intent room = tapWaitingCard("9100000021", "721", LocalDateTime.now().plusMinutes(40), "opentok");
        WaitingScreenActivity screen = start(WaitingScreenActivity.class, room);
        assertEquals("Dr. Meera Nair|General Physician", text(screen.findViewById(R.id.doctor_value)) + "|"
                + text(screen.findViewById(R.id.doctor_speciality)));

        waitFor(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0); // the platform answered
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the room is asked for 3 s later
        // The session id in preferences stays at the empty default until the room request has
        // answered, so a non-empty value marks the join as done.
        waitFor(() -> !MyPrefs.getString(screen, Constants.SESSION_ID, "").isEmpty());
        JsonObject session = backend.table("opentok_rooms").get(MyPrefs.getString(screen, Constants.SESSION_ID, ""));
        // Doctor, patient and the token saved on the phone must all match the backend's room
        // record, which shows the patient joined the session created for that doctor.
        assertEquals("9800000001|9100000021|" + session.get("token").getAsString(), session.get("doctor").getAsString() + "|"
                + session.get("patient").getAsString() + "|" + MyPrefs.getString(screen, Constants.TOKEN, ""));
    }

    @Test
    public void chimeAppointmentOpensTheMeeting() throws Exception {
        // Ten minutes ahead is inside the window, and the chime platform sends the room to the
        // meeting screen instead of a session request.
        Intent room = tapWaitingCard("9100000022", "722", LocalDateTime.now().plusMinutes(10), "chime");
        shadowOf(app()).clearNextStartedActivities(); // the started list is the process's: only what the room starts counts
        WaitingScreenActivity screen = start(WaitingScreenActivity.class, room);
        // The meeting is started for a result, so it appears in the for-result queue, not in the
        // plain started list.
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent meeting = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MeetingActivity.class.getName() + " 722", meeting.getComponent().getClassName() + " "
                + meeting.getStringExtra("appointment_id"));
    }

    @Test
    public void roomIsClosedUntilAnHourBeforeTheSlot() throws Exception {
        // Three hours ahead is outside the one-hour window: the tap starts nothing, so the helper
        // returns null, and a dialog explains why.
        assertNull(tapWaitingCard("9100000023", "723", LocalDateTime.now().plusHours(3), "opentok"));
        assertEquals("The Video Consult Room will be available 1 hour before the appointment time.", dialogMessage());
    }
}
