package com.ralvovo.ama.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PackageUtils {

    private static final Logger logger = LoggerFactory.getLogger(PackageUtils.class);

    private PackageUtils() {
    }

    /**
     * The versionName of the running app, or an empty string when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            logger.error("Cannot read the version name", e);
            return "";
        }
    }

    /**
     * True for a build marked debuggable in its manifest.
     */
    public static boolean isAppDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Development builds are the debuggable ones; they fail hard where release builds only
     * report.
     */
    public static boolean isDevelopmentMode(Context context) {
        return isAppDebuggable(context);
    }

    /**
     * Opens the store page of the package, in the store app when there is one and otherwise in
     * the browser.
     */
    public static void showPlayStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }
}
