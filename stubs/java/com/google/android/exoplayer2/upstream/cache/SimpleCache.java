/*
 * Stand-in for ExoPlayer r2.1's SimpleCache (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). The media cache folder, which it creates; since
 * MediaPlayer streams the media itself, nothing is written into it.
 */
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public final class SimpleCache {

    private final File cacheDir;
    private final LeastRecentlyUsedCacheEvictor evictor;

    public SimpleCache(File cacheDir, LeastRecentlyUsedCacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        cacheDir.mkdirs();
    }
}
