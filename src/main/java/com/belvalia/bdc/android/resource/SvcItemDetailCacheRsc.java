package com.belvalia.bdc.android.resource;

import android.content.Context;

/**
 * Resource class for the ebo; adds nothing to the core resource.
 */
public class SvcItemDetailCacheRsc extends SvcItemDetailCacheCoreRsc {
    /**
     * Passes the context to the core resource.
     */
    public SvcItemDetailCacheRsc(Context context) {
        super(context);
    }
}
