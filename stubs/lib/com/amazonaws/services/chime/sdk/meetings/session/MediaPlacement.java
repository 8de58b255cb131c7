// Stand-in for the Amazon Chime SDK: MediaPlacement, the media service addresses of a meeting
// (this stand-in holds no media connection, so it keeps none of them).
package com.amazonaws.services.chime.sdk.meetings.session;

public class MediaPlacement {
    public MediaPlacement(String audioFallbackUrl, String audioHostUrl, String signalingUrl, String turnControlUrl) {
    }
}
