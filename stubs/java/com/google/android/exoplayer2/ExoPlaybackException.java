/*
 * Stand-in for ExoPlayer r2.1's ExoPlaybackException (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). The error the player reports to its listeners; here it wraps the
 * MediaPlayer error.
 */
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    ExoPlaybackException(String message) {
        super(message);
    }
}
