/*
 * Actions the host app supplies for the profile screens to trigger.
 */
package com.welronor.telrerio.user;

import android.app.Activity;

public interface UserProfileCallback {
    void startSplashActivityAndFinishAffinity();
    void openBodyVitals(Activity mContext);
}
