/*
 * Stand-in for AudioModeModule of the Jitsi Meet SDK (Jitsi's own repository only, forked to make
 * useConnectionService public). The stand-in places no calls through Android's ConnectionService.
 */
package org.jitsi.meet.sdk;

public class AudioModeModule {

    private AudioModeModule() {
    }

    public static boolean useConnectionService() {
        return false;
    }
}
