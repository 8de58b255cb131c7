package com.welronor.telrerio.user;

/**
 * The shared outcome reply (see utils.Response), with the error under the name this package reads.
 */
public class Response extends com.welronor.telrerio.utils.Response {

    public String getError_reason() {
        return getError();
    }
}
