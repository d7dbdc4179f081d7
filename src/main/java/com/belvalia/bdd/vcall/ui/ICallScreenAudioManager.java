package com.belvalia.bdd.vcall.ui;

/**
 * Call audio routing (speaker or receiver, proximity sensor) as the one-to-one call service sees
 * it; the same operations as the conference call's ICallScreenAudioManager.
 */
public interface ICallScreenAudioManager extends com.belvalia.bdd.conference.service.ICallScreenAudioManager {
}
