// Stand-in for the Telrerio server's endpoints for video consultations (slots, booking, payment, reschedule, OpenTok rooms) and the doctor chat.
package com.welronor.telrerio.stub;

public class VideoRoutes {

    public void register(Backend b) {
    }
}
