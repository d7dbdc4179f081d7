/*
 * Stand-in for ExoPlayer r2.1's ExoPlayerFactory (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). Makes the MediaPlayer-backed SimpleExoPlayer; the track
 * selector and load control have nothing to steer in MediaPlayer.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector,
            LoadControl loadControl) {
        return new SimpleExoPlayer(context);
    }
}
