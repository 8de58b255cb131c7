package com.welronor.telrerio.content.content;

import com.welronor.telrerio.content.ContentItem;

import java.util.List;

/**
 * Process-wide cache of the last fetched articles; null until the first fetch is stored.
 */
public class ContentCache {

    private static List<ContentItem> articleItems;

    public static List<ContentItem> getArticleItems() {
        return articleItems;
    }

    public static void setArticleItems(List<ContentItem> items) {
        articleItems = items;
    }
}
