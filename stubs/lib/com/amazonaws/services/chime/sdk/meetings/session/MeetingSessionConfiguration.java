// Stand-in for the Amazon Chime SDK: MeetingSessionConfiguration built from the CreateMeeting and
// CreateAttendee responses.
package com.amazonaws.services.chime.sdk.meetings.session;

public class MeetingSessionConfiguration {
    private final String meetingId;
    private final Attendee attendee;

    public MeetingSessionConfiguration(CreateMeetingResponse createMeetingResponse, CreateAttendeeResponse createAttendeeResponse) {
        this.meetingId = createMeetingResponse.getMeeting().getMeetingId();
        this.attendee = createAttendeeResponse.getAttendee();
    }

    public String getMeetingId() {
        return meetingId;
    }

    Attendee getAttendee() {
        return attendee;
    }
}
