/*
 * Lets the host app decide how the doctor list screen opens.
 */
package com.welronor.telrerio.chat;

import android.content.Context;

public interface XmppChatCallback {

    void openDoctorListActivity(Context context);

}
