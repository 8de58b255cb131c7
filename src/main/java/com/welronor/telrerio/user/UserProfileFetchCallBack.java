/*
 * Notified by UserProfileApiCall once an account switch has been saved.
 */
package com.welronor.telrerio.user;

interface UserProfileFetchCallBack {
    void onProfileFetchComplete();
}
