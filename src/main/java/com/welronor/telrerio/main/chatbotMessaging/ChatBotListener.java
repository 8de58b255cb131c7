/*
 * Callback that ChatBot makes on the main thread with each reply's response, or with null when a
 * card is added.
 */
package com.welronor.telrerio.main.chatbotMessaging;

import ai.api.model.AIResponse;

public interface ChatBotListener
{
    void onMessageReceived(AIResponse response);
}
