/*
 * Gson maps the bot's payload onto nested classes that mirror the JSON. RichResponse holds a list
 * of Item, an Item may hold a BasicCard, and a card carries a title, formatted text, an Image and
 * a list of Button. Each Button links through OpenUrlAction, whose Url holds one address per
 * platform. Any object or list whose key is absent stays null, so a reader checks each level
 * before going deeper.
 */
package com.welronor.telrerio.main.chatbotMessaging;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the chat bot's "google" fulfilment payload: a rich response whose items may hold
 * a basic card with a title, text, image and link buttons.
 */
public class Payload {

    @SerializedName("richResponse")
    private RichResponse richResponse;

    public RichResponse getRichResponse() {
        return richResponse;
    }

    public static class RichResponse {

        @SerializedName("items")
        private List<Item> items;

        public List<Item> getItems() {
            return items;
        }
    }

    /**
     * An item of another kind has no basicCard key and so has a null card.
     */
    public static class Item {

        @SerializedName("basicCard")
        private BasicCard basicCard;

        public BasicCard getBasicCard() {
            return basicCard;
        }
    }

    public static class BasicCard {

        @SerializedName("title")
        private String title;
        /**
         * The card body text as sent; it is not parsed here.
         */
        @SerializedName("formattedText")
        private String formattedText;
        @SerializedName("image")
        private Image image;
        @SerializedName("buttons")
        private List<Button> buttons;

        public String getTitle() {
            return title;
        }

        public String getFormattedText() {
            return formattedText;
        }

        public Image getImage() {
            return image;
        }

        public List<Button> getButtons() {
            return buttons;
        }

        public static class Image {

            @SerializedName("url")
            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class Button {

            @SerializedName("title")
            private String title;
            /**
             * Null when the button has no openUrlAction, which leaves it with no link.
             */
            @SerializedName("openUrlAction")
            private OpenUrlAction openUrlAction;

            public String getTitle() {
                return title;
            }

            public OpenUrlAction getOpenUrlAction() {
                return openUrlAction;
            }
        }

        public static class OpenUrlAction {

            @SerializedName("url")
            private Url url;

            public Url getUrl() {
                return url;
            }
        }

        /**
         * The link per platform; only the Android one is used.
         */
        public static class Url {

            /**
             * Null when the link has no android entry.
             */
            @SerializedName("android")
            private String android;

            public String getAndroid() {
                return android;
            }
        }
    }
}
