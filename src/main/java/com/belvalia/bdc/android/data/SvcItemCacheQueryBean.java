package com.belvalia.bdc.android.data;

/**
 * Concrete query bean that adds nothing to its parent.
 */
public class SvcItemCacheQueryBean extends SvcItemCacheCoreQueryBean {

    public SvcItemCacheQueryBean() {
        super();
    }
}
