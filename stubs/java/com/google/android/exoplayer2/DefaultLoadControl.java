/*
 * Stand-in for ExoPlayer r2.1's DefaultLoadControl (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). The default buffering policy; MediaPlayer buffers on its own.
 */
package com.google.android.exoplayer2;

public final class DefaultLoadControl implements LoadControl {

    public DefaultLoadControl() {
    }
}
