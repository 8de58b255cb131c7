/*
 * Robolectric tests of the video meeting flow, run against the backend object of the test base.
 * Each test stores a video appointment and reaches MeetingActivity, either from the waiting screen
 * or from an answered incoming call. It then plays the doctor's side with doctorJoins and checks
 * the meeting screen's texts. Activities are built by hand from the intents the app started.
 * waitFor keeps the main looper running while network work goes on in the background.
 */
package com.telrerio.chime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amazonaws.services.chime.sdk.meetings.session.Attendee;
import com.amazonaws.services.chime.sdk.meetings.session.CreateAttendeeResponse;
import com.amazonaws.services.chime.sdk.meetings.session.CreateMeetingResponse;
import com.amazonaws.services.chime.sdk.meetings.session.DefaultMeetingSession;
import com.amazonaws.services.chime.sdk.meetings.session.MediaPlacement;
import com.amazonaws.services.chime.sdk.meetings.session.Meeting;
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionConfiguration;
import com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger;
import com.amazonaws.services.chime.sdk.meetings.utils.logger.LogLevel;
import com.google.gson.JsonObject;
import com.telrerio.chime.R;
import com.telrerio.chime.network.ApiClient;
import com.welronor.telrerio.appointment.AreaTest;
import com.welronor.telrerio.chat.video.AlertActivity;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.main.ui.homefragment.WaitingScreenActivity;

import ccom.telrerio.chime.data.CreateMeetingModel;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MeetingActivityTest extends AreaTest {

    /** The doctor joins the meeting from the doctor's app, with the doctor's attendee of the server's meeting. */
    static void doctorJoins(String appointmentId) {
        // The record keyed by appointment id must already exist; in both tests the app side has
        // requested the meeting before this runs.
        JsonObject meeting = backend.table("chime_meetings").get(appointmentId);
        // The first entry of the Attendee array is taken as the doctor.
        JsonObject doctor = meeting.getAsJsonArray("Attendee").get(0).getAsJsonObject();
        // Builds a session from the stored meeting id and the doctor's attendee id, external user
        // id and join token, with empty media placement strings and a fixed region. Starting its
        // audio and video is what the assertions after each call depend on.
        new DefaultMeetingSession(new MeetingSessionConfiguration(
                new CreateMeetingResponse(new Meeting(null, new MediaPlacement("", "", "", ""), "ap-south-1",
                        meeting.getAsJsonObject("Meeting").get("MeetingId").getAsString())),
                new CreateAttendeeResponse(new Attendee(doctor.get("AttendeeId").getAsString(),
                        doctor.get("ExternalUserId").getAsString(), doctor.get("JoinToken").getAsString()))),
                new ConsoleLogger(LogLevel.INFO), MyApplication.getContext()).getAudioVideo().start();
    }

    @Test
    public void theWaitingRoomOpensTheMeetingAndLeavingEndsIt() throws Exception {
        signIn("9200001301");
        // Unlike the second test, this appointment also carries video_platform set to "chime".
        videoAppointment("7301", "9200001301", "9100001301", "Sara Khan", LocalDate.now().atTime(11, 0)).addProperty("video_platform", "chime");
        WaitingScreenActivity waiting = start(WaitingScreenActivity.class, new Intent().putExtra("appointment_id", "7301")
                .putExtra("Telrerio", "Sara Khan").putExtra("doctor_number_pref", "9100001301").putExtra("patient_number", "9200001301")
                .putExtra("APPOINTMENT_TIME", "11:00 AM").putExtra("DOCTOR_SPECIALITY", "Paediatrics"));
        // The waiting screen starts the meeting for a result, possibly after background work, so
        // the test waits until that start is recorded.
        waitFor(() -> shadowOf(waiting).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult call = shadowOf(waiting).getNextStartedActivityForResult();
        // Robolectric does not launch started activities, so the meeting screen is built from the
        // captured intent.
        MeetingActivity meeting = start(MeetingActivity.class, call.intent);
        // Before the doctor joins, the main message names the doctor passed in the extras.
        waitFor(() -> text(meeting.findViewById(R.id.message_main)).equals("Waiting for Dr. Sara Khan to join"));
        doctorJoins("7301");
        // Once the doctor's session starts, the message is cleared.
        assertEquals("", text(meeting.findViewById(R.id.message_main)));
        // Waits until the speed text ends in "/s" and some quality text is shown.
        waitFor(() -> text(meeting.findViewById(R.id.speed_value)).endsWith("/s") && !text(meeting.findViewById(R.id.quality_value)).isEmpty());

        click(meeting.findViewById(R.id.buttonLeave));
        assertTrue(meeting.isFinishing());
        // The meeting's result code is handed back to the waiting screen by hand, and the waiting
        // screen then finishes.
        shadowOf(waiting).receiveResult(call.intent, shadowOf(meeting).getResultCode(), null);
        assertTrue(waiting.isFinishing());
        // Leaving marks the server's meeting record expired, which happens in the background.
        waitFor(() -> backend.table("chime_meetings").get("7301").has("expired"));

        // Rejoining with the same intent after expiry must fail: the screen finishes and shows a
        // toast.
        MeetingActivity again = start(MeetingActivity.class, call.intent);
        waitFor(again::isFinishing);
        assertEquals("Could not join the video call", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnsweredCallJoinsTheMeetingItCarries() throws Exception {
        signIn("9200001302");
        videoAppointment("7302", "9200001302", "9100001302", "Sara Khan", LocalDate.now().atTime(11, 0));
        // Fetches the meeting the same way the doctor's call creates it; its body is the meeting
        // data the ringing intent carries.
        CreateMeetingModel pushed = ApiClient.getRetrofitInstance().getMeeting("7302").execute().body(); // the doctor starts the call
        // The extras the incoming-call screen reads: the doctor's name, the doctor's number and
        // the meeting data.
        Intent ringing = new Intent().putExtra("DOCTOR NAME", "Sara Khan").putExtra("DOCTOR NO", "9100001302")
                .putExtra("chime_data", pushed);
        AlertActivity alert = start(AlertActivity.class, ringing);
        // Tapping the pick-call button closes the alert and starts the meeting screen, which
        // next() then builds from that intent.
        click(alert.findViewById(com.welronor.telrerio.R.id.img_pick_call));
        MeetingActivity meeting = next(alert, MeetingActivity.class);
        assertTrue(alert.isFinishing());
        doctorJoins("7302");
        assertEquals("", text(meeting.findViewById(R.id.message_main)));
        // The header shows the doctor's name from the ringing intent, prefixed with "Dr.".
        assertEquals("Dr. Sara Khan", text(meeting.findViewById(R.id.video_call_header)));
    }
}
