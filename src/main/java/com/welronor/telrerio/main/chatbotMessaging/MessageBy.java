/*
 * Sender of a message; together with MessageType it decides which row layout the adapter uses.
 */
package com.welronor.telrerio.main.chatbotMessaging;

public enum MessageBy
{
    USER, CHAT_BOT
}
