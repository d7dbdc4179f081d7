/*
 * Stand-in for ExoPlayer r2.1's TrackSelector (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). What the factory takes; MediaPlayer picks its own tracks.
 */
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
