/*
 * Stand-in for ExoPlayer r2.1's Timeline (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). Handed to onTimelineChanged once a source is prepared; the app
 * reads nothing from it.
 */
package com.google.android.exoplayer2;

public final class Timeline {

    Timeline() {
    }
}
