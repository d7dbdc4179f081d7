/*
 * Stand-in for ExoPlayer r2.1's LoadControl (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). Buffering policy given to the factory; MediaPlayer buffers on
 * its own, so it carries nothing.
 */
package com.google.android.exoplayer2;

public interface LoadControl {
}
