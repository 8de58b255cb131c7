/*
 * Kind of message: text shown in a bubble, or card JSON that the adapter parses.
 */
package com.welronor.telrerio.main.chatbotMessaging;

public enum MessageType {
    TEXT_MESSAGE, CARD_MESSAGE
}
