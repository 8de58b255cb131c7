// Stand-in for the Telrerio server's endpoints for body vitals, reports and the socket.io doctor chat.
package com.welronor.telrerio.stub;

public class VitalsRoutes {

    public void register(Backend b) {
    }
}
