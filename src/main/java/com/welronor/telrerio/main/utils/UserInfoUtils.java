/*
 * Reads the signed-in user's profile fields from MyPrefs through one private helper, which
 * supplies "" for absent keys.
 */
package com.welronor.telrerio.main.utils;

import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;

/**
 * The signed-in user's details as login, registration and account switch store them. Missing
 * values read as "".
 */
public class UserInfoUtils {

    /**
     * With neither name stored the result is a single space, and with only the first name stored
     * it ends in a space, e.g. "First ".
     */
    public static String getFullName() {
        return getPref(Constants.PREF_FIRST_NAME) + " " + getPref(Constants.PREF_LAST_NAME);
    }

    public static String getDob() {
        return getPref(Constants.PREF_STUDENT_DOB);
    }

    public static String getGender() {
        return getPref(Constants.PREF_GENDER);
    }

    public static String getPhoneNumber() {
        return getPref(Constants.PHONE_ID);
    }

    /**
     * Uses the application context, so any caller can read the preferences without passing a
     * Context.
     */
    private static String getPref(String key) {
        return MyPrefs.getString(MyApplication.getContext(), key, "");
    }
}
