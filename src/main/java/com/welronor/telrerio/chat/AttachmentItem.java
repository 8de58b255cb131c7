/*
 * Mutable holder of four String fields set one by one; the file size is a String, not a number, so
 * it is shown or compared as text.
 */
package com.welronor.telrerio.chat;

/**
 * The file carried by an image or PDF chat message.
 */
public class AttachmentItem {

    private String fileUrl;
    private String fileSize;
    private String fileName;
    private String thumbnailUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
