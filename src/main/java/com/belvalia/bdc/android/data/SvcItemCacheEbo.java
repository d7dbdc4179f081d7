/*
 * Concrete cache-row entity; everything comes from SvcItemCacheCoreEbo.
 */
package com.belvalia.bdc.android.data;

public class SvcItemCacheEbo extends SvcItemCacheCoreEbo {

    public SvcItemCacheEbo() {
        super();
    }
}
