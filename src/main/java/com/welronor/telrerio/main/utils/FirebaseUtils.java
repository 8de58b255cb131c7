package com.welronor.telrerio.main.utils;

import android.provider.Settings;

import com.welronor.telrerio.main.MyApplication;

public class FirebaseUtils {

    /**
     * The id this device registers under for the given user: the phone number and the device's
     * ANDROID_ID, so one user's devices stay apart.
     */
    public static String getRegistrationId(String phoneNumber) {
        return phoneNumber + "_" + Settings.Secure.getString(
                MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
