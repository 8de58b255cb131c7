/*
 * Mutable chat entry holding its text, its sender and its kind. For CARD_MESSAGE the text is the
 * JSON payload that the adapter parses into Payload; for TEXT_MESSAGE it is shown as is.
 */
package com.welronor.telrerio.main.chatbotMessaging;

public class Message
{
    private String message;
    private MessageBy messageBy;
    private MessageType messageType;

    public Message(String message, MessageBy messageBy, MessageType messageType) {
        this.message = message;
        this.messageBy = messageBy;
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MessageBy getMessageBy() {
        return messageBy;
    }

    public void setMessageBy(MessageBy messageBy) {
        this.messageBy = messageBy;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }
}
