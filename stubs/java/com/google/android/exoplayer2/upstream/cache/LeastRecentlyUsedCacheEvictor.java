/*
 * Stand-in for ExoPlayer r2.1's LeastRecentlyUsedCacheEvictor (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). The size limit of a media cache.
 */
package com.google.android.exoplayer2.upstream.cache;

public final class LeastRecentlyUsedCacheEvictor {

    private final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
