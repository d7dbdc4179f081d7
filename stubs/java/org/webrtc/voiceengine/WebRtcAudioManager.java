/*
 * Stand-in for org.webrtc.voiceengine.WebRtcAudioManager of the legacy google-webrtc audio layer,
 * which the served io.github.webrtc-sdk build no longer has. Only the OpenSL ES switch the app sets
 * is kept; the served SDK's own audio device module does not read it.
 */
package org.webrtc.voiceengine;

public class WebRtcAudioManager {

    private static volatile boolean blacklistDeviceForOpenSLESUsage;

    private WebRtcAudioManager() {
    }

    public static void setBlacklistDeviceForOpenSLESUsage(boolean enable) {
        blacklistDeviceForOpenSLESUsage = enable;
    }
}
