/*
 * Receives content fetch results: a sorted item list, null when fetching failed, or a request to
 * refresh the auth token.
 */
package com.welronor.telrerio.content;

import java.util.ArrayList;

public interface ContentCallback {
    void onContentFetch(ArrayList<ContentItem> contentItems);

    void  onAuthTokenRefreshRequired();
}
