/*
 * Extends Tray module preferences so that getString never hands back null in place of the supplied
 * default.
 */
package com.ralvovo.ama.util;

import android.content.Context;

import net.grandcentrix.tray.TrayModulePreferences;

public abstract class TrayMockSharedPreferences extends TrayModulePreferences {

    public TrayMockSharedPreferences(Context context, String module, int currentVersion) {
        super(context, module, currentVersion);
    }

    public String getString(String key, String defValue) {
        // A stored null is replaced by defValue.
        return super.getString(key, defValue) != null ? super.getString(key, defValue) : defValue;
    }

}
