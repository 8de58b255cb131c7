/*
 * String keys naming chat message fields: text, type, attachment data and size, thumbnail and data
 * URLs, timestamp and sender.
 */
package com.welronor.telrerio.chat.XmppChat;

public class XmppBundleConstants {

    public static final String MESSAGE = "MESSAGE";
    public static final String MESSAGE_TYPE = "MESSAGE_TYPE";
    public static final String MESSAGE_ATTACHMENT = "MESSAGE_ATTACHMENT";
    public static final String TIMESTAMP = "TIMESTAMP";
    public static final String SENDER = "SENDER";
    public static final String THUMBNAIL_URL = "THUMBNAIL_URL";
    public static final String DATA_URL = "DATA_URL";
    public static final String ATTACHMENT_TYPE = "ATTACHMENT_TYPE";
    public static final String ATTACHMENT_SIZE = "ATTACHMENT_SIZE";
    /**
     * Unlike the other keys, this value contains a space and differs from its constant name.
     */
    public static final String NEW_MESSAGE = "NEW MESSAGE";

    public static final String MESSAGE_TYPE_TEXT = "MESSAGE_TYPE_TEXT";
}
