/*
 * Hook that ContentListActivity runs when the user leaves it by back or up.
 */
package com.welronor.telrerio.content;

public interface ContentViewMoreCallback {
    void setupAdapter();
}
