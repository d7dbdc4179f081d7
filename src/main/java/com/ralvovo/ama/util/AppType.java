package com.ralvovo.ama.util;

import android.content.Context;
import android.os.Environment;
import android.util.TypedValue;

import com.belvalia.bdd.R;

/**
 * The product this build is: the buddy products (BelvaLia and its light "Go" edition) or the
 * work products (WorkDo and WorkGo). The build names its product in the string resource
 * app_type, by constant name.
 */
public enum AppType {
    BelvaLia,
    BuddyGo,
    WorkDo,
    WorkGo;

    private static volatile AppType current;

    /**
     * Read once from the resources; an unknown or missing name stops with an exception, because
     * every other answer here depends on it.
     */
    public static AppType getAppType(Context context) {
        AppType type = current;
        if (type == null) {
            type = AppType.valueOf(context.getString(R.string.app_type).trim());
            current = type;
        }
        return type;
    }

    public static boolean isBelvaLia(Context context) {
        return getAppType(context) == BelvaLia;
    }

    public static boolean isBuddyGo(Context context) {
        return getAppType(context) == BuddyGo;
    }

    public static boolean isWorkDo(Context context) {
        return getAppType(context) == WorkDo;
    }

    public static boolean isWorkGo(Context context) {
        return getAppType(context) == WorkGo;
    }

    public static boolean isBuddyType(Context context) {
        AppType type = getAppType(context);
        return type == BelvaLia || type == BuddyGo;
    }

    public static boolean isWorkType(Context context) {
        AppType type = getAppType(context);
        return type == WorkDo || type == WorkGo;
    }

    public static boolean isGoVersion(Context context) {
        AppType type = getAppType(context);
        return type == BuddyGo || type == WorkGo;
    }

    /**
     * The colorPrimary of the context's theme.
     */
    public static int getThemeColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * The public directory that downloaded installers go to.
     */
    public static String getDownloadPath(Context context) {
        return Environment.DIRECTORY_DOWNLOADS;
    }
}
