/*
 * Implemented by views that expose an audio player view and a replaceable button runner.
 */
package com.cydador.acc.android.ui.widget;

public interface AudioAbleView {
    AudioPlayerView getAudioPlayerView();

    public AudioPlayerUtil.AudioPlayerButtonRunner getAudioPlayerButtonRunner();

    public void setAudioPlayerButtonRunner(AudioPlayerUtil.AudioPlayerButtonRunner audioPlayerButtonRunner);

}
