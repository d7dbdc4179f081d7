/*
 * Stand-in for ExoPlayer r2.1's DataSource (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). The app builds data sources through a Factory; the stand-in
 * player lets MediaPlayer read the media URI itself and does not open them.
 */
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }
}
