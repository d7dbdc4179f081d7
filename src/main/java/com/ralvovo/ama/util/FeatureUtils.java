package com.ralvovo.ama.util;

import android.content.Context;

/**
 * Feature switches of this build. Switches that only serve testing (the "hack" and force ones)
 * and features still under trial are on in development builds only; released features are on.
 * The public fields can be flipped at run time, for example from the developer page.
 */
public class FeatureUtils {

    /**
     * Whether locations from a mock provider are flagged as mocked.
     */
    public static boolean isEnableMockLocationDetection = true;

    /**
     * Whether the 110A data point is sent.
     */
    public static boolean isTrack110AEnabled = true;

    /**
     * Whether the contact usage policy is shown before every contact permission check, rather
     * than once.
     */
    public static boolean alwaysDisplayContactUsagePolicy = false;

    private FeatureUtils() {
    }

    /**
     * Clocking with a FaceDo device, still under trial; the tenant does not change the answer.
     */
    public static boolean enableFaceDoDevice(Context context, String tid) {
        return PackageUtils.isDevelopmentMode(context);
    }

    public static boolean isMemberCreatingGroupLimitationEnabled(Context context) {
        return true;
    }

    public static boolean isUserTeamNameEnabled(Context context) {
        return true;
    }

    /**
     * Lowers the big-group threshold for testing.
     */
    public static boolean hackBigGroupThreshold(Context context) {
        return PackageUtils.isDevelopmentMode(context);
    }

    /**
     * 1x8 domains in the work app, still under trial.
     */
    public static boolean isWorkDo1x8DomainEnabled(Context context) {
        return PackageUtils.isDevelopmentMode(context);
    }

    public static boolean isBizChatEnabled(Context context) {
        return true;
    }

    public static boolean isImageKeyboardEnabled(Context context) {
        return true;
    }

    /**
     * Opens the shop whatever the server's settings say, for testing.
     */
    public static boolean isShopEnabled(Context context) {
        return PackageUtils.isDevelopmentMode(context);
    }

    public static boolean isBizGroupEnabled(Context context) {
        return true;
    }
}
