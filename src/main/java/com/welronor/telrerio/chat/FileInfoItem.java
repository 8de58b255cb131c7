/*
 * Gson writes each field under its @SerializedName key, so the JSON uses snake_case names such as
 * from_user and upload_type. Fields are set one by one: from_user, to_user and type have setters
 * only, while thumbnail_url has only a getter.
 */
package com.welronor.telrerio.chat;

import com.google.gson.annotations.SerializedName;

/**
 * Describes an uploaded chat file. Sent as the "file_info" part of mcenter/upload/fileShare.
 */
public class FileInfoItem {

    @SerializedName("from_user")
    private String fromUser;

    @SerializedName("to_user")
    private String toUser;

    @SerializedName("name")
    private String name;

    /**
     * A String, so the size is sent as a JSON string rather than a number.
     */
    @SerializedName("size")
    private String size;

    @SerializedName("type")
    private String type;

    @SerializedName("upload_type")
    private String uploadType;

    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
