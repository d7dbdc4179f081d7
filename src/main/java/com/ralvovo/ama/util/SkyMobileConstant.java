/*
 * Holds action strings, extra keys and a numeric code, and starts the app's home and intro
 * screens. Each screen is started through an implicit action that is resolved only to activities
 * whose uid matches this process's uid. startGlobalHome clears the task and does nothing while the
 * volatile lock flag set by setLockStartGlobalHome is true. startIntroScreen can also pass a
 * first-help-page flag to the intro screen.
 */
package com.ralvovo.ama.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Process;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.List;

public class SkyMobileConstant extends Constants {

    public static final String ACTION_CYDADOR_LOGOUT = "com.cydador.action.CYDADOR_LOGOUT";
    public static final String FIRST_HELP_PAGE = "first_help_page";

    private static final String ACTION_ACTIVITY_GLOBAL_HOME = "com.belvalia.bdd.ACTION_ACTIVITY_GLOBAL_HOME";

    private static final String ACTION_ACTIVITY_INTRO_SCREEN = "com.belvalia.bdd.ACTION_ACTIVITY_INTRO_SCREEN";

    private static final Logger logger = LoggerFactory.getLogger(SkyMobileConstant.class);

    /**
     * Resolves the implicit intent, sets the explicit class of each match owned by this app's uid,
     * and starts it. If nothing matches, nothing starts, and any exception raised during lookup or
     * launch is caught and ignored.
     */
    private static void startActivity(Context context, Intent intent) {
        try {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> infos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo info : infos) {
                // The uid check keeps the action from resolving to activities of other apps that
                // declare the same action.
                if (info.activityInfo.applicationInfo.uid == Process.myUid()) {
                    intent.setClassName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                    context.startActivity(intent);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * While set (a screen that must stay in front is showing), startGlobalHome does nothing.
     */
    private static volatile boolean lockStartGlobalHome;

    public static void setLockStartGlobalHome(boolean lock) {
        lockStartGlobalHome = lock;
    }

    public static void startGlobalHome(Context context) {
        if (lockStartGlobalHome) return;
        // The Throwable is passed only so that the debug log records the stack trace of the
        // caller.
        logger.debug("startGlobalHome() called", new Throwable("startGlobalHome() called"));
        Intent intent = new Intent(ACTION_ACTIVITY_GLOBAL_HOME);
        // CLEAR_TASK with NEW_TASK removes the existing activities of the task, so the home screen
        // becomes the task's root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(context, intent);
    }

    public static void startIntroScreen(Context context) {
        Intent intent = new Intent(ACTION_ACTIVITY_INTRO_SCREEN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(context, intent);
    }

    public static void startIntroScreen(Context context, boolean firstHelpPage) {
        Intent intent = new Intent(ACTION_ACTIVITY_INTRO_SCREEN);
        // The intro screen reads FIRST_HELP_PAGE; the overload above sends no such extra.
        intent.putExtra(FIRST_HELP_PAGE, firstHelpPage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(context, intent);
    }

    public static final int SKY_REST_USER_ALREADY_ACTIVE = 2977;
}
