/*
 * In-memory name lookup with two separate caches, one keyed by tid plus did and one keyed by uid
 * plus did. Each holds up to 500 entries and drops the least recently used beyond that. Both are
 * static, so every instance reads and writes the same entries.
 */
package com.cydador.bdd.android.util;

import android.util.LruCache;

import com.ralvovo.ama.util.SkyMobileSetting;

public class DisplayNameCache
{
    /**
     * LruCache counts each entry as size 1 by default, so this caps the number of names, not their
     * memory.
     */
    private final static int                             MAX        = 500;
    private final static LruCache<String, String> cache      = new LruCache<>(MAX);
    private final static LruCache<String, String> buddyCache = new LruCache<>(MAX);

    SkyMobileSetting setting;

    /**
     * The lookup key is tid+did, the same key that put stores; uid is not part of the key.
     */
    public String get(String tid, String uid, Long did)
    {
        return cache.get(tid + did);
    }

    public String getBuddy(String uid, Long did)
    {
        // The key is built by string concatenation, so a null did becomes the text "null" in the
        // key rather than failing.
        return buddyCache.get(uid + did);
    }

    public synchronized void put(String tid, Long did, String name)
    {
        cache.put(tid + did, name);
    }

    public synchronized void putBuddy(String uid, Long did, String name)
    {
        buddyCache.put(uid + did, name);
    }

    /**
     * Empties both caches for all instances at once.
     */
    public synchronized void clear()
    {
        cache.evictAll();
        buddyCache.evictAll();
    }
}
