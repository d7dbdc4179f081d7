/*
 * Checks and requests the app's exemption from battery optimizations through PowerManager on API
 * 23 (M) and later; below that each method returns null or does nothing. isInWhiteList yields
 * true, false, or null when no PowerManager is found. requestAddInToWhiteListIfNotListedIn shows
 * the system request only when the answer is false.
 */
package com.cydador.bdd.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DozeModeUtil {
    private static final Logger logger = LoggerFactory.getLogger(DozeModeUtil.class);

    public static Boolean isInWhiteList(Context context) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return null;

        PowerManager pm = (PowerManager) context.getSystemService(Activity.POWER_SERVICE);
        if(pm != null) {
            return pm.isIgnoringBatteryOptimizations(context.getPackageName());
        } else {
            logger.error("PowerManager not found");
            return null;
        }
    }

    public static void requestAddInToWhiteListIfNotListedIn(Activity context) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;

        Boolean result = isInWhiteList(context);
        // Null and true both skip the request, so the prompt appears only for a definite false.
        if(result == null || result == true) {
            return;
        } else {
            context.startActivity(
                new Intent(
                    Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:" + context.getPackageName())
                ));
        }
    }

    public static void openWhiteListSettingIfNotListedIn(Activity context) {
        // Opens the system battery optimization list on API 23 and later without checking the
        // current status.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;
        context.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }

    /**
     * Whether the device is in doze (idle) mode; null when it cannot be determined.
     */
    public static Boolean isDeviceIdle(Context context) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return null;
        PowerManager pm = (PowerManager) context.getSystemService(Activity.POWER_SERVICE);
        if(pm == null) {
            return null;
        } else {
            return pm.isDeviceIdleMode();
        }
    }
}
