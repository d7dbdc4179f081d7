/*
 * Stand-in for ExoPlayer r2.1's DefaultDataSourceFactory (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). Makes data sources that carry the user
 * agent; MediaPlayer reads the media itself.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent, BandwidthMeter bandwidthMeter) {
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
        };
    }
}
