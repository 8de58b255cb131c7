package com.welronor.telrerio.body_vital;

/**
 * The shared outcome reply; see utils.Response.
 */
public class Response extends com.welronor.telrerio.utils.Response {
}
