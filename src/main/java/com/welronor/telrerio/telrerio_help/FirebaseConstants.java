package com.welronor.telrerio.telrerio_help;

/**
 * Names used when registering this device for push messages.
 */
public class FirebaseConstants {
    /**
     * Preference key of the current FCM token.
     */
    public static final String PREF_FIREBASE_TOKEN = "pref_firebase_token";
    /**
     * Sent as the registration type of this device.
     */
    public static final String PREF_REGISTRATION_TYPE = Constants.ANDROID;
}
