/*
 * Stand-in for ExoPlayer r2.1's Util (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). Only getUserAgent: "<application name>/<version name> (Linux;Android
 * <release>)".
 */
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class Util {

    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
