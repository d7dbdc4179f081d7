/*
 * Stand-in for ExoPlayer r2.1's ExoPlayer (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). The player interface with the four playback states and the event
 * listener the app implements; SimpleExoPlayer in this folder plays through Android's MediaPlayer.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer {

    /** Nothing prepared, or stopped. */
    int STATE_IDLE = 1;
    /** Preparing or waiting for data. */
    int STATE_BUFFERING = 2;
    /** Able to play at once. */
    int STATE_READY = 3;
    /** Played to the end. */
    int STATE_ENDED = 4;

    interface EventListener {
        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onTimelineChanged(Timeline timeline, Object manifest);

        void onPlayerError(ExoPlaybackException error);

        void onPositionDiscontinuity();
    }

    void addListener(EventListener listener);

    void prepare(MediaSource mediaSource, boolean resetPosition);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    void seekTo(long positionMs);

    void stop();

    void release();

    long getDuration();

    long getCurrentPosition();
}
