/*
 * Holds a shared open-flag for the video chat screen and a message key.
 */
package com.welronor.telrerio.chat.video;

public class VideoCallConstants {
    public static boolean IS_VIDEO_CHAT_ACTIVITY_OPEN = false ;
    public static final String XMPP_VIDEO_CHAT_MESSAGE = "XMPP_VIDEO_CHAT_MESSAGE";
}
