package com.belvalia.bdc.android.resource;

import android.content.Context;

/**
 * Resource class for the ebo; adds nothing to the core resource.
 */
public class SvcItemShortCodeRsc extends SvcItemShortCodeCoreRsc {
    /**
     * Passes the context to the core resource.
     */
    public SvcItemShortCodeRsc(Context context) {
        super(context);
    }
}
