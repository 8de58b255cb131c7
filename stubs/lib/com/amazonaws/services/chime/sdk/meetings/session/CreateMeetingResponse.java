// Stand-in for the Amazon Chime SDK: CreateMeetingResponse, the meeting part of a session configuration.
package com.amazonaws.services.chime.sdk.meetings.session;

public class CreateMeetingResponse {
    private final Meeting meeting;

    public CreateMeetingResponse(Meeting meeting) {
        this.meeting = meeting;
    }

    public Meeting getMeeting() {
        return meeting;
    }
}
