// Stand-in for the OpenTok Android SDK (com.opentok.android.Stream): one party's published media, known by its id.
package com.opentok.android;

public class Stream {

    private final String streamId;

    public Stream(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamId() {
        return streamId;
    }
}
