/*
 * Stand-in for ExoPlayer r2.1's DefaultBandwidthMeter (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). Nothing is measured; MediaPlayer streams on its own.
 */
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {

    public DefaultBandwidthMeter() {
    }
}
