/*
 * Stand-in for ExoPlayer r2.1's CacheDataSource (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). A data source reading through a cache; as
 * MediaPlayer streams the media itself, it only keeps what it was built with.
 */
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

public final class CacheDataSource implements DataSource {

    private final SimpleCache cache;
    private final DataSource upstream;
    private final int flags;
    private final long maxCacheFileSize;

    public CacheDataSource(SimpleCache cache, DataSource upstream, int flags, long maxCacheFileSize) {
        this.cache = cache;
        this.upstream = upstream;
        this.flags = flags;
        this.maxCacheFileSize = maxCacheFileSize;
    }
}
