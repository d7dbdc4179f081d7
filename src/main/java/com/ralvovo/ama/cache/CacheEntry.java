/*
 * Pairs a cached object with its creation time in milliseconds; updateTime is not final, so a
 * reloaded entry can keep its original stored time.
 */
package com.ralvovo.ama.cache;

import java.io.Serializable;

public class CacheEntry implements Serializable {

    private static final long serialVersionUID = -8421484400624419553L;

    final Object data;
    long updateTime;

    CacheEntry(Object data) {
        this.data = data;
        updateTime = System.currentTimeMillis();
    }

}
