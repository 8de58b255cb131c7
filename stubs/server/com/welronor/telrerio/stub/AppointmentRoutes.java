// Stand-in for the Telrerio server's endpoints for appointments, doctors, clinics, broadcasts, health articles and the Chime meeting.
package com.welronor.telrerio.stub;

public class AppointmentRoutes {

    public void register(Backend b) {
    }
}
