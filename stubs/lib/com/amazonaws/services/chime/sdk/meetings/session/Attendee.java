// Stand-in for the Amazon Chime SDK: Attendee, as returned by the CreateAttendee API.
package com.amazonaws.services.chime.sdk.meetings.session;

public class Attendee {
    private final String attendeeId;
    private final String externalUserId;

    public Attendee(String attendeeId, String externalUserId, String joinToken) {
        this.attendeeId = attendeeId;
        this.externalUserId = externalUserId;
    }

    public String getAttendeeId() {
        return attendeeId;
    }

    public String getExternalUserId() {
        return externalUserId;
    }
}
