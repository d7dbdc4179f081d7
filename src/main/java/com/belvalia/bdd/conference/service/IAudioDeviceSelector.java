/*
 * Declares an audio device selector with start and stop calls and one switch-or-show action.
 */
package com.belvalia.bdd.conference.service;

public interface IAudioDeviceSelector {
    void switchOrShowSelector();

    void start();

    void stop();
}
