/*
 * Runs a patient's Chime audio session inside one screen. onCreate fills in the header and control
 * buttons, then either uses a meeting passed in the intent or fetches one over Retrofit. Both
 * paths end in join, which finds the patient's attendee record, builds the SDK configuration,
 * starts audio and then starts a speed test. SDK realtime callbacks update the doctor's message
 * and mic indicator on the UI thread. leave, which Back also uses, asks the back end to expire
 * tokens and then finishes; audioVideo stays null until join succeeds, so mute and onDestroy check
 * it first.
 */
package com.telrerio.chime.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.amazonaws.services.chime.sdk.meetings.audiovideo.AttendeeInfo;
import com.amazonaws.services.chime.sdk.meetings.audiovideo.AudioVideoFacade;
import com.amazonaws.services.chime.sdk.meetings.realtime.RealtimeObserver;
import com.amazonaws.services.chime.sdk.meetings.session.Attendee;
import com.amazonaws.services.chime.sdk.meetings.session.CreateAttendeeResponse;
import com.amazonaws.services.chime.sdk.meetings.session.CreateMeetingResponse;
import com.amazonaws.services.chime.sdk.meetings.session.DefaultMeetingSession;
import com.amazonaws.services.chime.sdk.meetings.session.MediaPlacement;
import com.amazonaws.services.chime.sdk.meetings.session.Meeting;
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionConfiguration;
import com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger;
import com.amazonaws.services.chime.sdk.meetings.utils.logger.LogLevel;
import com.example.internet_speed_testing.InternetSpeedBuilder;
import com.example.internet_speed_testing.ProgressionModel;
import com.telrerio.chime.R;
import com.telrerio.chime.databinding.FragmentMeetingBinding;
import com.telrerio.chime.network.ApiClient;
import com.welronor.telrerio.chat.video.OpenTokServerActivity;
import com.welronor.telrerio.telrerio_help.Constants;

import ccom.telrerio.chime.data.CreateMeetingModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A video consultation over Chime. The meeting comes in the "chime_data" extra (an answered push
 * call) or is fetched for the "appointment_id" extra (the waiting room). The patient joins as the
 * attendee whose external id is "video_patient_no"; the doctor's tile shows when the other
 * attendee is present. Leaving expires the meeting's tokens and finishes with RESULT_OK.
 */
public class MeetingActivity extends AppCompatActivity implements RealtimeObserver {

    private static final String TAG = "MeetingActivity";

    /**
     * Set from outside this class. ApiClient sends both on every request and sends the text "null"
     * while they are unset.
     */
    public static String version_code;
    public static String version_name;
    public static final int START_CODE = 4343;

    private FragmentMeetingBinding binding;
    private CreateMeetingModel model;
    private AudioVideoFacade audioVideo;
    /**
     * Kept so the realtime callbacks can tell the patient's own events apart from everyone else's.
     */
    private String selfAttendeeId;
    private String doctorName;
    /**
     * Local mute flag. It flips only when the SDK reports that the mute or unmute call succeeded.
     */
    private boolean muted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentMeetingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        doctorName = "Dr. " + getIntent().getStringExtra("video_doctor_name");
        binding.videoCallHeader.setText(doctorName);
        binding.attendeeNameMain.setText(doctorName);
        binding.attendeeName.setText("You");
        binding.messageMain.setText("Connecting…");
        binding.poorConnectionFrameMain.setVisibility(View.GONE);
        binding.poorConnectionFrame.setVisibility(View.GONE);
        binding.buttonMute.setOnClickListener(v -> toggleMute());
        binding.buttonSpeaker.setOnClickListener(v -> toggleSpeaker());
        binding.buttonLeave.setOnClickListener(v -> leave());

        // A non-null extra skips the network fetch, and join then runs synchronously inside
        // onCreate.
        model = (CreateMeetingModel) getIntent().getSerializableExtra("chime_data");
        if (model != null) {
            join();
        } else {
            ApiClient.getRetrofitInstance().getMeeting(getIntent().getStringExtra("appointment_id"))
                    .enqueue(new Callback<CreateMeetingModel>() {
                        @Override
                        public void onResponse(@NonNull Call<CreateMeetingModel> call, @NonNull Response<CreateMeetingModel> response) {
                            runOnUiThread(() -> {
                                // body() is null for a non-2xx response. That case goes to fail()
                                // just like a result other than "SUCCESS", which is compared
                                // case-insensitively.
                                model = response.body();
                                if (model != null && "SUCCESS".equalsIgnoreCase(model.getResult())) {
                                    join();
                                } else {
                                    fail();
                                }
                            });
                        }

                        @Override
                        public void onFailure(@NonNull Call<CreateMeetingModel> call, @NonNull Throwable t) {
                            Log.e(TAG, "meeting fetch failed", t);
                            runOnUiThread(() -> fail());
                        }
                    });
        }
    }

    private void join() {
        String patientNo = getIntent().getStringExtra("video_patient_no");
        CreateMeetingModel.AttendeeItem self = null;
        // There is no break, so if several attendees carry the patient number the last one wins. A
        // null patient number matches nothing, and join then fails.
        for (CreateMeetingModel.AttendeeItem attendee : model.getAttendee()) {
            if (attendee != null && patientNo != null && patientNo.equals(attendee.getExternalUserId())) self = attendee;
        }
        if (self == null) {
            fail();
            return;
        }
        CreateMeetingModel.Meeting meeting = model.getMeeting();
        CreateMeetingModel.MediaPlacement urls = meeting.getMediaPlacement();
        // The SDK wants the meeting in the shape of the create-meeting and create-attendee
        // responses. The external meeting id is passed as null, and the four media URLs go in the
        // order the MediaPlacement constructor takes them.
        MeetingSessionConfiguration configuration = new MeetingSessionConfiguration(
                new CreateMeetingResponse(new Meeting(null, new MediaPlacement(urls.getAudioFallbackUrl(),
                        urls.getAudioHostUrl(), urls.getSignalingUrl(), urls.getTurnControlUrl()),
                        meeting.getMediaRegion(), meeting.getMeetingId())),
                new CreateAttendeeResponse(new Attendee(self.getAttendeeId(), self.getExternalUserId(), self.getJoinToken())));
        selfAttendeeId = self.getAttendeeId();
        audioVideo = new DefaultMeetingSession(configuration, new ConsoleLogger(LogLevel.INFO), getApplicationContext())
                .getAudioVideo();
        // The observer is registered before start so that this activity receives attendee events
        // from the beginning of the session.
        audioVideo.addRealtimeObserver(this);
        audioVideo.start();
        measureSpeed();
    }

    /** Shows the speed test's rounds (the mean of download and upload) and their quality, as the OpenTok call does. */
    private void measureSpeed() {
        InternetSpeedBuilder speedTest = new InternetSpeedBuilder(this);
        speedTest.setOnEventInternetSpeedListener(new InternetSpeedBuilder.OnEventInternetSpeedListener() {
            @Override
            public void onDownloadProgress(int count, ProgressionModel progressModel) {
            }

            @Override
            public void onUploadProgress(int count, ProgressionModel progressModel) {
            }

            @Override
            public void onTotalProgress(int count, ProgressionModel progressModel) {
                // Example: a download of 400000 and an upload of 800000 average to 600000. That is
                // above 500000 and below 2000000, so the quality reads moderate; exactly 500000
                // still reads poor.
                double speed = (progressModel.getDownloadSpeed().doubleValue() + progressModel.getUploadSpeed().doubleValue()) / 2;
                binding.speedValue.setText(OpenTokServerActivity.formatFileSize(speed));
                binding.qualityValue.setText(speed <= 500000 ? R.string.quality_poor
                        : speed < 2000000 ? R.string.quality_moderate : R.string.quality_good);
            }
        });
        speedTest.start(Constants.server("http://ipv4.ikoula.testdebit.info"), 20);
    }

    private void fail() {
        Toast.makeText(this, "Could not join the video call", Toast.LENGTH_LONG).show();
        finish();
    }

    private void toggleMute() {
        if (audioVideo == null) return;
        // When muted, a successful unmute (true) clears the flag and a failed one keeps it set.
        // When unmuted, the flag takes whatever realtimeLocalMute returns, so a failed mute leaves
        // it false. Alpha 0.5 marks the muted state.
        muted = muted ? !audioVideo.realtimeLocalUnmute() : audioVideo.realtimeLocalMute();
        binding.buttonMute.setAlpha(muted ? 0.5f : 1f);
    }

    private void toggleSpeaker() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The state is read back after it is set, so the button alpha follows what AudioManager
        // reports rather than the requested value.
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
        binding.buttonSpeaker.setAlpha(audioManager.isSpeakerphoneOn() ? 1f : 0.5f);
    }

    /**
     * Asks the back end to expire the meeting's tokens (only the outcome is logged) and closes
     * the call.
     */
    private void leave() {
        // If the meeting never loaded, because the fetch is still pending or failed, no request is
        // sent. The activity still finishes with RESULT_OK.
        if (model != null && model.getMeeting() != null) {
            JSONObject params = new JSONObject();
            try {
                params.put("meeting_id", model.getMeeting().getMeetingId());
            } catch (Exception e) {
                Log.e(TAG, "leave: ", e);
            }
            ApiClient.getRetrofitInstance()
                    .expireToken(RequestBody.create(params.toString(), MediaType.parse("application/json")))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                            Log.i(TAG, "token expired: " + response.code());
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                            Log.e(TAG, "token not expired", t);
                        }
                    });
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never just finishes. It always sends the token-expiry
        // request and returns RESULT_OK.
        leave();
    }

    @Override
    protected void onDestroy() {
        // Stops only a session that join started; if the screen closes before join, audioVideo is
        // still null.
        if (audioVideo != null) audioVideo.stop();
        super.onDestroy();
    }

    @Override
    public void onAttendeesJoined(AttendeeInfo[] attendeeInfo) {
        boolean doctorJoined = false;
        // Any attendee in this batch other than the patient counts as the doctor. A batch holding
        // only the patient shows the waiting message.
        for (AttendeeInfo attendee : attendeeInfo) {
            if (!attendee.getAttendeeId().equals(selfAttendeeId)) doctorJoined = true;
        }
        // Copied into a final local because the lambda can capture only effectively final
        // variables.
        boolean doctor = doctorJoined;
        runOnUiThread(() -> binding.messageMain.setText(doctor ? "" : "Waiting for " + doctorName + " to join"));
    }

    @Override
    public void onAttendeesLeft(AttendeeInfo[] attendeeInfo) {
        // Posts one message for each non-patient attendee in the batch; the text is the same every
        // time.
        for (AttendeeInfo attendee : attendeeInfo) {
            if (!attendee.getAttendeeId().equals(selfAttendeeId))
                runOnUiThread(() -> binding.messageMain.setText(doctorName + " left the call"));
        }
    }

    @Override
    public void onAttendeesMuted(AttendeeInfo[] attendeeInfo) {
        showDoctorMic(attendeeInfo, 0.4f);
    }

    @Override
    public void onAttendeesUnmuted(AttendeeInfo[] attendeeInfo) {
        showDoctorMic(attendeeInfo, 1f);
    }

    /**
     * Shared by the muted and unmuted callbacks: 0.4 dims the doctor's mic icon and 1 restores it.
     * The patient's own mute events are ignored.
     */
    private void showDoctorMic(AttendeeInfo[] attendeeInfo, float alpha) {
        for (AttendeeInfo attendee : attendeeInfo) {
            if (!attendee.getAttendeeId().equals(selfAttendeeId))
                runOnUiThread(() -> binding.docmicbtn.setAlpha(alpha));
        }
    }
}
