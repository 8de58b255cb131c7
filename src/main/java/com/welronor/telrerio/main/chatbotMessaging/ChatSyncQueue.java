/*
 * Gives access to one shared ChatSyncQueue, created lazily with a double-checked class lock. It
 * also holds a message list that starts as null and is read or replaced only through its getter
 * and setter.
 */
package com.welronor.telrerio.main.chatbotMessaging;

import java.util.List;

public class ChatSyncQueue
{
    private static ChatSyncQueue chatSyncQueue;

    private List<Message> messageQueue = null;

    /**
     * This is an instance method, so a caller needs some instance to reach the shared one.
     */
    public ChatSyncQueue getChatSyncQueue()
    {
        if (chatSyncQueue == null)
        {
            createQueue();
        }

        return chatSyncQueue;
    }

    private void createQueue()
    {
        synchronized (ChatSyncQueue.class)
        {
            if (chatSyncQueue == null)
            {
                chatSyncQueue = new ChatSyncQueue();
            }
        }
    }

    private void clearQueue()
    {

    }

    public void pushMessageToQueue(Message message)
    {

    }

    public void syncQueue()
    {


    }

    public List<Message> getMessageQueue() {
        return messageQueue;
    }

    public void setMessageQueue(List<Message> messageQueue) {
        this.messageQueue = messageQueue;
    }
}
