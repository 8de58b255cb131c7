/*
 * Mutable holder with a getter and setter for each field and no checks. Every field is a String,
 * the id included, and stays null until it is set, so any reader must allow for a missing heading,
 * body, date or image address.
 */
package com.welronor.telrerio.content;

/**
 * One health article as shown in the lists: heading, body, creation date (yyyy-MM-dd...) and
 * image address.
 */
public class ContentItem {

    private String id;
    private String heading;
    private String content;
    private String date;
    private String img_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
