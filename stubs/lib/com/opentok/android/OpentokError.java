// Stand-in for the OpenTok Android SDK (com.opentok.android.OpentokError): an error message and its cause.
package com.opentok.android;

public class OpentokError {

    private final String message;
    private final Exception exception;

    public OpentokError(String message, Exception exception) {
        this.message = message;
        this.exception = exception;
    }

    public String getMessage() {
        return message;
    }

    public Exception getException() {
        return exception;
    }
}
