package com.belvalia.bdd.vcall.webrtc;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralvovo.ama.AmaApplication;

/**
 * Reads the WebRTC call settings from the app's default shared preferences. A key that is not
 * stored there, or a lookup before the application exists, gives the default passed in.
 */
public class PeerConnectionSettingUtil {

    private final SharedPreferences preferences;

    public PeerConnectionSettingUtil() {
        Context context = AmaApplication.getInstance();
        preferences = context != null ? PreferenceManager.getDefaultSharedPreferences(context) : null;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (preferences == null) {
            return defaultValue;
        }
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        if (preferences == null) {
            return defaultValue;
        }
        return preferences.getString(key, defaultValue);
    }
}
