// Stand-in for the Amazon Chime SDK: Meeting, as returned by the CreateMeeting API.
package com.amazonaws.services.chime.sdk.meetings.session;

public class Meeting {
    private final String meetingId;

    public Meeting(String externalMeetingId, MediaPlacement mediaPlacement, String mediaRegion, String meetingId) {
        this.meetingId = meetingId;
    }

    public String getMeetingId() {
        return meetingId;
    }
}
