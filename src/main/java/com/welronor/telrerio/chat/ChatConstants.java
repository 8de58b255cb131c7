/*
 * Holds string constants for the chat code: key names for message fields and attachment details,
 * the two attachment type labels, and the message type tags, three of which the sync service gives
 * to stored messages. Most of the values equal their own constant names.
 */
package com.welronor.telrerio.chat;

public class ChatConstants {

    public static String VERSION_CODE ="VERSION_CODE";
    public static final String APP_NAME = "APP_NAME";
    public static final String IP_XMPP = "IP_XMPP";

    public static final String NEW_MESSAGE = "NEW MESSAGE";

    public static final String MESSAGE_TYPE = "MESSAGE_TYPE";
    public static final String MESSAGE = "MESSAGE";
    public static final String TIMESTAMP = "TIMESTAMP";
    public static final String SENDER = "SENDER";
    public static final String MESSAGE_ATTACHMENT = "MESSAGE_ATTACHMENT";

    public static final String ATTACHMENT_TYPE = "ATTACHMENT_TYPE";
    public static final String ATTACHMENT_SIZE = "ATTACHMENT_SIZE";
    public static final String THUMBNAIL_URL = "THUMBNAIL_URL";
    public static final String DATA_URL = "DATA_URL";
    /**
     * These two labels are mixed case, unlike the other values, so any comparison against them
     * must match that case.
     */
    public static final String ATTACHMENT_TYPE_PDF = "Pdf";
    public static final String ATTACHMENT_TYPE_IMAGE = "Image";

    public static final String MESSAGE_TYPE_CHAT = "MESSAGE_TYPE_CHAT";
    public static final String MESSAGE_TYPE_PDF = "MESSAGE_TYPE_PDF";
    public static final String MESSAGE_TYPE_IMAGE = "MESSAGE_TYPE_IMAGE";
    public static final String MESSAGE_TYPE_TEXT = "MESSAGE_TYPE_TEXT";

}
