/*
 * Declares one no-argument callback for handling a back press.
 */
package com.welronor.telrerio.chat.video;

public interface OnBackPressed {
    void onBackPressed();
}
