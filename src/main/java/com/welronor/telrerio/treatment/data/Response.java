package com.welronor.telrerio.treatment.data;

/**
 * The shared outcome reply; see utils.Response.
 */
public class Response extends com.welronor.telrerio.utils.Response {
}
