package com.welronor.telrerio.main.ui.homefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.telrerio.chime.activity.MeetingActivity;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.SignedInTest;
import com.welronor.telrerio.main.ui.home.HomeActivity;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.time.Duration;
import java.time.LocalDateTime;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home screen's waiting-room card and the Video Consult Room it opens. */
public class WaitingScreenActivityTest extends SignedInTest {

    /** Taps the first waiting-room card of the home screen; returns the intent it started, if any. */
    private static Intent tapWaitingCard(String number) throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView cards = home.findViewById(R.id.active_appts);
        waitFor(() -> cards.getAdapter().getItemCount() == 1);
        layOut(cards);
        click(cards.getChildAt(0));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void roomOpensAnHourBeforeTheSlotAndJoinsTheDoctorsOpenTokSession() throws Exception {
        signIn("9100000021", "Asha", "Rao");
        videoAppointment("721", "9100000021", LocalDateTime.now().plusMinutes(40));
        Intent room = tapWaitingCard("9100000021");
        WaitingScreenActivity screen = Robolectric.buildActivity(WaitingScreenActivity.class, room).setup().get();
        assertEquals("Dr. Meera Nair", text(screen, R.id.doctor_value));
        assertEquals("General Physician", text(screen, R.id.doctor_speciality));

        waitFor(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the room connects 3 s after the platform answer
        waitFor(() -> !MyPrefs.getString(screen, Constants.SESSION_ID, "").isEmpty());
        String session = MyPrefs.getString(screen, Constants.SESSION_ID, "");
        assertEquals("9800000001|9100000021", backend.table("opentok_rooms").get(session).get("doctor").getAsString()
                + "|" + backend.table("opentok_rooms").get(session).get("patient").getAsString());
        assertEquals(backend.table("opentok_rooms").get(session).get("token").getAsString(), MyPrefs.getString(screen, Constants.TOKEN, ""));
    }

    @Test
    public void chimeAppointmentOpensTheMeeting() throws Exception {
        signIn("9100000022", "Asha", "Rao");
        videoAppointment("722", "9100000022", LocalDateTime.now().plusMinutes(10)).addProperty("video_platform", "chime");
        WaitingScreenActivity screen = Robolectric.buildActivity(WaitingScreenActivity.class, tapWaitingCard("9100000022")).setup().get();
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent meeting = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MeetingActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals("722", meeting.getStringExtra("appointment_id"));
    }

    @Test
    public void roomIsClosedUntilAnHourBeforeTheSlot() throws Exception {
        signIn("9100000023", "Asha", "Rao");
        videoAppointment("723", "9100000023", LocalDateTime.now().plusHours(3));
        assertNull(tapWaitingCard("9100000023"));
        assertEquals("The Video Consult Room will be available 1 hour before the appointment time.", dialogMessage());
    }
}
