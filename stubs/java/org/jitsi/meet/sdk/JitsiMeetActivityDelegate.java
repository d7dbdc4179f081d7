/*
 * Stand-in for JitsiMeetActivityDelegate of the Jitsi Meet SDK (Jitsi's own repository only): the
 * activity lifecycle calls the app forwards to the conference host. With no React host behind the
 * stand-in view there is nothing to forward them to.
 */
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Intent;

public class JitsiMeetActivityDelegate {

    private JitsiMeetActivityDelegate() {
    }

    public static void onHostResume(Activity activity) {
    }

    public static void onHostPause(Activity activity) {
    }

    public static void onHostDestroy(Activity activity) {
    }

    public static void onNewIntent(Intent intent) {
    }
}
