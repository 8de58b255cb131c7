package com.welronor.telrerio.main.utils;

import com.welronor.telrerio.telrerio_help.Constants;

/**
 * Addresses built on Constants.URL. They are fixed when this class is first used, which is after
 * MyApplication.setupBaseUrl has set the base (ending in "/").
 */
public class Urls {
    /**
     * Registers this device's FCM token for the user (POST, FCMRegistrationModel as JSON).
     */
    public static String firebaseUrl = Constants.URL + "telrerio/fcm/register/";
}
