/*
 * Holds shared string constants: two call-outcome markers and one token-refresh flag value for the
 * data layer.
 */
package com.welronor.telrerio.treatment.data;

public class ApiConstants {
    public static final String AUTH_TOKEN_REFRESH_REQUIRED = "auth_token_refresh_required";
    public static final String API_CALL_FAILURE = "FAILURE";
    public static final String API_CALL_SUCCESS = "SUCCESS";
}
