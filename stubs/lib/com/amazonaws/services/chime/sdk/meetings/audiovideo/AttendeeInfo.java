// Stand-in for the Amazon Chime SDK: AttendeeInfo, the attendee an observer event is about.
package com.amazonaws.services.chime.sdk.meetings.audiovideo;

public class AttendeeInfo {
    private final String attendeeId;
    private final String externalUserId;

    public AttendeeInfo(String attendeeId, String externalUserId) {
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
