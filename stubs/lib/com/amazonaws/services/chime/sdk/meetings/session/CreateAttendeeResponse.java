// Stand-in for the Amazon Chime SDK: CreateAttendeeResponse, the attendee part of a session configuration.
package com.amazonaws.services.chime.sdk.meetings.session;

public class CreateAttendeeResponse {
    private final Attendee attendee;

    public CreateAttendeeResponse(Attendee attendee) {
        this.attendee = attendee;
    }

    public Attendee getAttendee() {
        return attendee;
    }
}
