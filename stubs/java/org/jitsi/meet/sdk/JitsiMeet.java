/*
 * Stand-in for JitsiMeet of the Jitsi Meet SDK (Jitsi's own repository only): keeps the default
 * conference options. There is no React developer menu, so showDevOptions does nothing.
 */
package org.jitsi.meet.sdk;

public class JitsiMeet {

    private static JitsiMeetConferenceOptions defaultConferenceOptions;

    private JitsiMeet() {
    }

    public static void setDefaultConferenceOptions(JitsiMeetConferenceOptions options) {
        defaultConferenceOptions = options;
    }

    public static void showDevOptions() {
    }
}
