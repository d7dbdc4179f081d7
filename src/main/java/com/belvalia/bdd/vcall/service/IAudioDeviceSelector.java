/*
 * The contract for an audio device selector: start, stop, switch, and set to audio or video mode.
 */
package com.belvalia.bdd.vcall.service;

public interface IAudioDeviceSelector {
    void setOnReceiverEnabledCallback(OnReceiverEnabledCallback callback);

    void changeToAudioMode();

    void changeToVideoMode();

    void switchOrShowSelector();

    void start();

    void stop();
}
