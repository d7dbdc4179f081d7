/*
 * Stand-in for the Fabric Crashlytics class (com.crashlytics.sdk.android:crashlytics, not served
 * here). The app only calls logException; it is handed on to Firebase Crashlytics, which is on the
 * classpath.
 */
package com.crashlytics.android;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Crashlytics {

    private Crashlytics() {
    }

    /**
     * Records a non-fatal exception through Firebase Crashlytics; nothing is recorded while Firebase
     * is not set up.
     */
    public static void logException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (IllegalStateException notInitialized) {
            // Firebase is not initialised in this process.
        }
    }
}
