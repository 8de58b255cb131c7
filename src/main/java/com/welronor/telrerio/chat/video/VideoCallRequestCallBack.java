/*
 * Results that VideoContentModel reports to its calling screen, always on the main thread.
 */
package com.welronor.telrerio.chat.video;

import java.util.ArrayList;

public interface VideoCallRequestCallBack {
    void onSuccess(ArrayList<VideoCallHistoryItem> videoCallHistoryItemList);
    void onSuccess(String url);
    void onFailureAndReturn();
    void onFailure();
    void onCancelOrBackPress();
}
