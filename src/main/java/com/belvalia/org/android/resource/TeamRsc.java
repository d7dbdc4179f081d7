package com.belvalia.org.android.resource;

import android.content.Context;

/**
 * The final resource to use.
 */
public class TeamRsc extends TeamCoreRsc {
    /**
     * Adds nothing to TeamCoreRsc.
     */
    public TeamRsc(Context context) {
        super(context);
    }
}
