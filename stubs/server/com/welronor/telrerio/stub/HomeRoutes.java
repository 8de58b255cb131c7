// Stand-in for the Telrerio server's endpoints for home screen, account, family, symptom checker, chatbot, invoices, orders and push-related.
package com.welronor.telrerio.stub;

public class HomeRoutes {

    public void register(Backend b) {
    }
}
