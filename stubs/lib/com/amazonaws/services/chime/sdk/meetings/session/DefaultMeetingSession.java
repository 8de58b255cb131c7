// Stand-in for the Amazon Chime SDK: DefaultMeetingSession, a meeting session whose audioVideo facade
// joins the meeting named in its configuration.
package com.amazonaws.services.chime.sdk.meetings.session;

import android.content.Context;

import com.amazonaws.services.chime.sdk.meetings.audiovideo.AttendeeInfo;
import com.amazonaws.services.chime.sdk.meetings.audiovideo.AudioVideoFacade;
import com.amazonaws.services.chime.sdk.meetings.utils.logger.Logger;

public class DefaultMeetingSession {
    private final AudioVideoFacade audioVideo;

    public DefaultMeetingSession(MeetingSessionConfiguration configuration, Logger logger, Context context) {
        Attendee self = configuration.getAttendee();
        audioVideo = new AudioVideoFacade(configuration.getMeetingId(),
                new AttendeeInfo(self.getAttendeeId(), self.getExternalUserId()), logger);
    }

    public AudioVideoFacade getAudioVideo() {
        return audioVideo;
    }
}
