/*
 * Two outcomes of an add-member request, both delivered on the main thread.
 */
package com.welronor.telrerio.user;

public interface AddFamilyMemberCallback {
    void onSuccess();

    void onFailure();
}
