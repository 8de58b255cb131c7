/*
 * Holds one message in a doctor conversation: the doctor name, the text, a display time, a numeric
 * timestamp and whether the current user sent it. Only the sent-by-me flag has a setter; the
 * constructor fixes every other field.
 */
package com.welronor.telrerio.chat;

public class MessageTask {


    private String doctorname;


    private String message;


    private String time;


    private long longtime;

    private boolean myMessage; //if its my message


    public MessageTask(String docname, String msg, String time,long longtime,boolean myMsg){
        this.doctorname = docname;
        this.message = msg;
        this.longtime = longtime;
        this.time=time;
        this.myMessage = myMsg;
    }

    public boolean isMyMessage() {
        return myMessage;
    }
    public void setMyMessage(boolean myMessage) {
        this.myMessage = myMessage;
    }
    public String getDoctorname() {
        return doctorname;
    }
    public long getLongtime() {
        return longtime;
    }
    public String getMessage() {
        return message;
    }
    public String getTime() {
        return time;
    }



}
