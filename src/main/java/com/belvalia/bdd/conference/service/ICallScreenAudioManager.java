/*
 * Declares audio routing for the call screen: speaker or receiver output, the proximity sensor,
 * and starting or stopping everything.
 */
package com.belvalia.bdd.conference.service;

public interface ICallScreenAudioManager {
    boolean isSpeakerMode();
    void startAll();
    void stopAll();
    void changeToSpeaker();
    void changeToReceiver();
    void enableProximitySensor();
    void disableProximitySensor();
}
