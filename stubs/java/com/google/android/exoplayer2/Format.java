/*
 * Stand-in for ExoPlayer r2.1's Format (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). Only the type of a listener parameter in the app; the stand-in
 * player never passes one.
 */
package com.google.android.exoplayer2;

public final class Format {

    private Format() {
    }
}
