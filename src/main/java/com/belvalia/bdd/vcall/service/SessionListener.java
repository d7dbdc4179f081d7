/*
 * Callbacks a call session raises through incoming or outgoing start, signaling, acceptance,
 * establishment, termination and end, plus video and audio-manager changes. VideoCallManager wraps
 * each listener so these callbacks run on the Android main thread.
 */
package com.belvalia.bdd.vcall.service;

import com.belvalia.bdd.vcall.ui.ICallScreenAudioManager;

import org.jivesoftware.smackx.jingle.packet.Reason;

public interface SessionListener {
    void startIncoming();

    void startOutgoing();

    void sessionEstablished();

    void sessionEnded();

    void sessionTerminating(Reason reason);

    void sessionAccepted();

    void signaling();

    void videoFeatureEnabled(boolean videoEnabled);

    void remoteVideoTrackEnabled(boolean remoteVideoEnabled);

    void receiveEnableVideoFeature();

    void onCallScreenAudioManagerInitialized(ICallScreenAudioManager callScreenAudioManager);

    void webRTCConnected();
}
