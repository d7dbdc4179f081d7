/*
 * Stand-in for ExoPlayer r2.1's MediaSource (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). What the player prepares.
 */
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
