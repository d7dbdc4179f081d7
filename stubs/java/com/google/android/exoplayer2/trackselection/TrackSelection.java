/*
 * Stand-in for ExoPlayer r2.1's TrackSelection (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). Holds the factory type the app passes to the
 * track selector; MediaPlayer picks its own tracks.
 */
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
