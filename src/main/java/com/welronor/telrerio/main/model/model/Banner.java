package com.welronor.telrerio.main.model.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of telrerio/get_dynamic_content: the home banners, each flagged for the platforms it
 * is meant for.
 */
public class Banner {

    @SerializedName("data")
    private List<BannerData> data;

    public List<BannerData> getData() {
        return data;
    }

    public static class BannerData {

        /**
         * A missing key reads as false, so such a banner is not shown.
         */
        @SerializedName("android")
        private boolean android;
        @SerializedName("content_url")
        private String contentUrl;

        public boolean getAndroid() {
            return android;
        }

        public String getContentUrl() {
            return contentUrl;
        }
    }
}
