/*
 * Entry point of the user module: a lazily created single instance that records the app name and
 * version code and opens the module's screens. Each launch method first stores the caller's
 * callback in a public static field, replacing any earlier one, and then starts the activity. This
 * lets code that runs later reach the callback through UserDelegate. UserApiHandler reads APP_NAME
 * and VERSION_CODE when it creates the HTTP client.
 */
package com.welronor.telrerio.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welronor.telrerio.chat.video.NewLoginActivity;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.util.HashMap;

public class UserDelegate {
    private static UserDelegate userDelegate;
    public static String APP_NAME;
    public static String VERSION_CODE;
    public static UserProfileCallback USER_PROFILE_CALLBACK;
    public static UserModuleCallback USER_MODULE_CALLBACK;

    /**
     * Every call overwrites APP_NAME and VERSION_CODE, even when the instance already exists, so
     * the last caller's values apply to all later requests.
     */
    public static UserDelegate getInstance(String APP_NAME, String VERSION_CODE) {
        UserDelegate.APP_NAME = APP_NAME;
        UserDelegate.VERSION_CODE = VERSION_CODE;
        if (userDelegate == null) {
            createDelegate();
        }
        return userDelegate;
    }

    /**
     * The second null check inside the lock stops two threads that both passed the unsynchronized
     * check in getInstance from each creating an instance.
     */
    private static void createDelegate() {
        synchronized (UserDelegate.class) {
            if (userDelegate == null) {
                userDelegate = new UserDelegate();
            }
        }
    }

    /**
     * Logged in means the pref_registered flag is true; it reads false when the flag was never
     * written.
     */
    public boolean isUserLoggedIn(Context context) {
        return MyPrefs.getBoolean(context, "pref_registered", false);
    }

    public void gotoUserSelectActivity(Activity activity, UserModuleCallback userModuleCallback) {
        USER_MODULE_CALLBACK = userModuleCallback;
        activity.startActivity(new Intent(activity, UserSelectActivity.class));
    }

    public void setConfiguration(HashMap map) {
        AppConfigurations.setConfigurations(map);
    }

    public void launchUserProfile(Activity activity, UserProfileCallback userProfileCallback) {
        USER_PROFILE_CALLBACK = userProfileCallback;
        activity.startActivity(new Intent(activity, MedicalProfile.class));

    }

    public void startFamilyMemberActivity(Activity activity, UserProfileCallback userProfileCallback) {
        USER_PROFILE_CALLBACK = userProfileCallback;
        activity.startActivity(new Intent(activity, FamilyMemberActivity.class));

    }

    public void startMedicalHistoryActivity(Activity activity, UserProfileCallback userProfileCallback) {
        USER_PROFILE_CALLBACK = userProfileCallback;
        activity.startActivity(new Intent(activity, MedicalInformationActivity.class));

    }

    /**
     * Same as gotoUserSelectActivity, but the QR data is passed to the activity as the
     * partner_name extra.
     */
    public void gotoUserSelectActivityThroughQR(Activity activity, UserModuleCallback userModuleCallback, String data) {
        USER_MODULE_CALLBACK = userModuleCallback;
        Intent intent = new Intent(activity, UserSelectActivity.class);
        intent.putExtra("partner_name", data);
        activity.startActivity(intent);
    }

    public void launchLoginActivity(Activity activity, UserModuleCallback userModuleCallback, String data) {
        USER_MODULE_CALLBACK = userModuleCallback;
        Intent intent = new Intent(activity, NewLoginActivity.class);
        intent.putExtra("partner_name", data);
        activity.startActivity(intent);
    }
}
