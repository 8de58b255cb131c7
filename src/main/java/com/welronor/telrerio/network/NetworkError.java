/*
 * Turns a failed request's Throwable into text for the user and for the log. getAppErrorMessage
 * maps an IOException to a network message and an HTTP error to a message chosen by status code,
 * after logging the URL and error body; anything else gets the default. getServerMessage parses
 * the server's own error text from the JSON error body. Both read the body through readErrorBody,
 * which caches it so the stream is consumed once.
 */
package com.welronor.telrerio.network;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Objects;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class NetworkError extends Throwable {

    private static final String DEFAULT_ERROR_MESSAGE = "Something went wrong!";
    private static final String NETWORK_ERROR_MESSAGE = "Network Issue! Try after sometime";
    private String serverMessage;
    /**
     * Cached error body text. An OkHttp body can be read only once, so the second reader gets this
     * copy.
     */
    private String errorBodyText;
    private final Throwable error;

    public NetworkError(Throwable error) {
        super(error);
        this.error = error;
    }

    @Override
    public String getMessage() {
        // Delegates to the wrapped throwable, so this is null when that throwable has no message.
        return error.getMessage();
    }

    public String getAppErrorMessage() {
        if (error instanceof IOException) {
            return NETWORK_ERROR_MESSAGE;
        }
        if (!(error instanceof HttpException)) {
            return DEFAULT_ERROR_MESSAGE;
        }
        Response response = ((HttpException) error).response();
        if (response == null) {
            return DEFAULT_ERROR_MESSAGE;
        }
        // Reading the body only feeds the log. An IOException here is logged, and the status
        // mapping below still runs.
        try {
            Timber.i("URL: %s", response.raw().request().url().toString());
            String body = readErrorBody(response);
            Timber.i("Error Body: %s", body);
        } catch (IOException e) {
            Timber.e(e, "Cannot fetch errorBody. Error: ");
        }
        // Only these five codes get their own text. A 403, for example, falls through to the
        // default message.
        if (response.code() == 500) {
            return "Server issue! Contact admin";
        } else if (response.code() == 401) {
            return "Auth token expired. Login again";
        } else if (response.code() == 550) {
            return "Auth token does not match. Login again";
        } else if (response.code() == 502) {
            return "Invalid login credentials";
        } else if (response.code() == 404) {
            return "Record not found";
        }
        return DEFAULT_ERROR_MESSAGE;
    }

    String getServerMessage() {
        try {
            // For a non-HTTP error this cast throws, and the catch below returns an empty string,
            // as it also does for JSON it cannot parse.
            HttpException httpEx = (HttpException) error;
            Response response = httpEx.response();
            if (response != null && response.errorBody() != null) {
                Gson gson = new Gson();
                com.welronor.telrerio.utils.Response pojo = gson.fromJson(readErrorBody(response), com.welronor.telrerio.utils.Response.class);
                serverMessage = pojo.getError();
            }
            // Null when there is no error body and no earlier call set the field.
            return serverMessage;
        } catch (Exception ignored) {
            return "";
        }
    }

    public Throwable getError() {
        return error;
    }

    private String readErrorBody(Response<?> response) throws IOException {
        if (errorBodyText == null) {
            errorBodyText = response.errorBody().string();
        }
        return errorBodyText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NetworkError that = (NetworkError) o;
        return Objects.equals(error, that.error);
    }

    @Override
    public int hashCode() {
        return error != null ? error.hashCode() : 0;
    }
}
