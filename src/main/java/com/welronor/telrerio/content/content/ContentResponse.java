/*
 * Gson fills result and the content list from the reply. Each Content holds one article's id,
 * title, body and creation date, plus two image keys, image_link and image, both kept as received.
 * Content has getters only, so its values come from deserialization; setResult is the only setter.
 */
package com.welronor.telrerio.content.content;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the content/?partner= reply.
 */
public class ContentResponse {

    @SerializedName("result")
    private String result;

    /**
     * Null when the reply has no content key.
     */
    @SerializedName("content")
    private List<Content> content;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<Content> getContent() {
        return content;
    }

    public static class Content {

        @SerializedName("id")
        private String id;

        @SerializedName("title")
        private String title;

        @SerializedName("content")
        private String content;

        /**
         * A raw date String; no parsing happens here.
         */
        @SerializedName("creation_date")
        private String creationDate;

        @SerializedName("image_link")
        private String imageLink;

        @SerializedName("image")
        private String image;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getImageLink() {
            return imageLink;
        }

        public String getImage() {
            return image;
        }
    }
}
