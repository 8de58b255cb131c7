package com.welronor.telrerio.appointment;

/**
 * The shared outcome reply; see utils.Response.
 */
public class Response extends com.welronor.telrerio.utils.Response {
}
