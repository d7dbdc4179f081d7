/*
 * Stand-in for ExoPlayer r2.1's AdaptiveVideoTrackSelection (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). Only its Factory is used by the app;
 * MediaPlayer picks its own tracks.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class AdaptiveVideoTrackSelection {

    private AdaptiveVideoTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {
        private final BandwidthMeter bandwidthMeter;

        public Factory(BandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }
    }
}
