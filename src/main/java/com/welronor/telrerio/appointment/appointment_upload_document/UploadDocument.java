/*
 * A mutable holder filled one setter at a time, with every field a String that starts null.
 * Nothing checks that the file fields or the link is the one set, so a reader must test which is
 * non-null.
 */
package com.welronor.telrerio.appointment.appointment_upload_document;

/**
 * One document to upload: either a local file (path and MIME type) or a Drive link, with its type
 * (report or prescription), title and owner.
 */
public class UploadDocument {

    private String user;
    /**
     * Holds the document kind as a plain String; no value is checked here.
     */
    private String type;
    private String title;
    private String uploadedFilePath;
    private String fileType;
    private String documentLink;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUploadedFilePath() {
        return uploadedFilePath;
    }

    public void setUploadedFilePath(String uploadedFilePath) {
        this.uploadedFilePath = uploadedFilePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getDocumentLink() {
        return documentLink;
    }

    public void setDocumentLink(String documentLink) {
        this.documentLink = documentLink;
    }

    @Override
    public String toString() {
        // Joins all six fields in declaration order, and an unset field prints as "null": a
        // link-only document shows uploadedFilePath=null, fileType=null.
        return "UploadDocument{user=" + user + ", type=" + type + ", title=" + title
                + ", uploadedFilePath=" + uploadedFilePath + ", fileType=" + fileType
                + ", documentLink=" + documentLink + "}";
    }
}
