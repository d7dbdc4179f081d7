/*
 * Stand-in for ExoPlayer r2.1's BandwidthMeter (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). A type the app passes around; nothing is measured.
 */
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
