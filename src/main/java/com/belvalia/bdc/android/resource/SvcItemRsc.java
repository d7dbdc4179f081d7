package com.belvalia.bdc.android.resource;

import android.content.Context;

/**
 * Resource class for the ebo; adds nothing to the core resource.
 */
public class SvcItemRsc extends SvcItemCoreRsc {
    /**
     * Passes the context to the core resource.
     */
    public SvcItemRsc(Context context) {
        super(context);
    }
}
