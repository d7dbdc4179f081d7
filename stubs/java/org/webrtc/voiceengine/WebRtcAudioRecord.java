/*
 * Stand-in for org.webrtc.voiceengine.WebRtcAudioRecord of the legacy google-webrtc audio layer,
 * which the served io.github.webrtc-sdk build no longer has. It holds the microphone error callback
 * the app installs; nothing here records audio, so the callback is never called.
 */
package org.webrtc.voiceengine;

public class WebRtcAudioRecord {

    /** Why starting the recorder failed; this stand-in never reports one. */
    public enum AudioRecordStartErrorCode {
    }

    public interface WebRtcAudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String errorMessage);

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioRecordError(String errorMessage);
    }

    private static volatile WebRtcAudioRecordErrorCallback errorCallback;

    private WebRtcAudioRecord() {
    }

    /** Installs the callback, or clears it with null. */
    public static void setErrorCallback(WebRtcAudioRecordErrorCallback callback) {
        errorCallback = callback;
    }
}
