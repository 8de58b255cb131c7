/*
 * Holds a process-wide string map that collects the user's details, which registerNewUser in
 * UserApiHandler reads back. putDetail creates the map on first use and clearDetails sets it to
 * null again. So getDetails returns null before any put and after a clear, and clearDetails itself
 * needs a prior put.
 */
package com.welronor.telrerio.user;

import java.util.HashMap;
import java.util.Map;

public class UserDetailsCache {
    private static HashMap<String, String> hashMap;

    public static void putDetail(String key, String value) {
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        hashMap.put(key, value);
    }

    public static HashMap<String, String> getDetails() {
        return hashMap;
    }

    public static void clearDetails() {
        hashMap.clear();
        hashMap = null;
    }

    public static String hashMapToString() {
        if (hashMap == null) {
            return "UserDetailsCache{}";
        }
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            content.append(entry.getKey()).append(": ").append(entry.getValue());
        }
        return "UserDetailsCache{" +
                "" + content.toString() +
                '}';
    }
}
