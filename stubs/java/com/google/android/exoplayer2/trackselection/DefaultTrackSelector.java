/*
 * Stand-in for ExoPlayer r2.1's DefaultTrackSelector (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). MediaPlayer picks its own tracks, so it
 * only keeps what it was built with.
 */
package com.google.android.exoplayer2.trackselection;

import android.os.Handler;

public final class DefaultTrackSelector extends TrackSelector {

    private final TrackSelection.Factory adaptiveVideoTrackSelectionFactory;

    public DefaultTrackSelector(Handler eventHandler, TrackSelection.Factory adaptiveVideoTrackSelectionFactory) {
        this.adaptiveVideoTrackSelectionFactory = adaptiveVideoTrackSelectionFactory;
    }
}
