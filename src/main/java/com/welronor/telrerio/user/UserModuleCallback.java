/*
 * Actions the host app supplies for the user module to trigger.
 */
package com.welronor.telrerio.user;

public interface UserModuleCallback {
    void registerUserForXmpp();
    void startHomeActivity();
    void enqueueXmppService();
}
