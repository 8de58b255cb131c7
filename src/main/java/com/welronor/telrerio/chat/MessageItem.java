/*
 * Holds one chat message for display: the sender's number, the text, a display time string, a
 * numeric timestamp and whether the current user sent it. It can also carry a message type and an
 * attachment.
 */
package com.welronor.telrerio.chat;

public class MessageItem {

    private String message;
    private String time;
    private String senderNo;
    private long longtime;
    /**
     * These two fields are package-private. Neither constructor sets them, so they stay null until
     * their setters are called.
     */
    String messageType;
    private boolean myMessage; //if its my message
    AttachmentItem attachmentItem;

    public MessageItem(String senderno, String msg, String time, long longtime, boolean myMsg){
        this.senderNo = senderno;
        this.message = msg;
        this.longtime = longtime;
        this.time = time;
        this.myMessage = myMsg;
    }

    /**
     * Leaves every field at its default: null strings, a zero timestamp and false for myMessage.
     */
    public MessageItem(){

    }

    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public String getSenderNo() {
        return senderNo;
    }
    public void setSenderNo(String senderNo) {
        this.senderNo = senderNo;
    }


    public long getLongtime() {
        return longtime;
    }

    public void setLongtime(long longtime) {
        this.longtime = longtime;
    }

    public boolean isMyMessage() {
        return myMessage;
    }

    public void setIsMyMessage(boolean myMessage) {
        this.myMessage = myMessage;
    }

    public String getMessageType() {
        return messageType;
    }

    public AttachmentItem getAttachmentItem() {
        return attachmentItem;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setAttachmentItem(AttachmentItem attachmentItem) {
        this.attachmentItem = attachmentItem;
    }
}
