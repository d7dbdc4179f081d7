/*
 * Stand-in for org.webrtc.voiceengine.WebRtcAudioUtils of the legacy google-webrtc audio layer,
 * which the served io.github.webrtc-sdk build no longer has. The three processing switches the app
 * sets are kept; the served SDK's own audio device module does not read them.
 */
package org.webrtc.voiceengine;

public final class WebRtcAudioUtils {

    private static volatile boolean webRtcBasedAcousticEchoCanceler;
    private static volatile boolean webRtcBasedAutomaticGainControl;
    private static volatile boolean webRtcBasedNoiseSuppressor;

    private WebRtcAudioUtils() {
    }

    public static void setWebRtcBasedAcousticEchoCanceler(boolean enable) {
        webRtcBasedAcousticEchoCanceler = enable;
    }

    public static void setWebRtcBasedAutomaticGainControl(boolean enable) {
        webRtcBasedAutomaticGainControl = enable;
    }

    public static void setWebRtcBasedNoiseSuppressor(boolean enable) {
        webRtcBasedNoiseSuppressor = enable;
    }
}
