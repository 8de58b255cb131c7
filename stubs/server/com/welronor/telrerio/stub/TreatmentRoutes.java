// Stand-in for the Telrerio server's endpoints for treatments, case summaries, medicine suggestions and adherence.
package com.welronor.telrerio.stub;

public class TreatmentRoutes {

    public void register(Backend b) {
    }
}
