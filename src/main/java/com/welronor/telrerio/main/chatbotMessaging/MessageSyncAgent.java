/*
 * Provides one shared MessageSyncAgent, created on the first getAgent call. Creation rechecks
 * inside the class lock so that racing threads build only one instance.
 */
package com.welronor.telrerio.main.chatbotMessaging;

import java.util.List;

public class MessageSyncAgent
{
    private static MessageSyncAgent agent;

    public static MessageSyncAgent getAgent()
    {
        if (agent == null)
        {
            createAgent();
        }

        return agent;
    }

    private static void createAgent()
    {
        synchronized (MessageSyncAgent.class)
        {
            if (agent == null)
            {
                agent = new MessageSyncAgent();
            }
        }
    }

    public void activateAgent(List<Message> messages)
    {

    }
}
