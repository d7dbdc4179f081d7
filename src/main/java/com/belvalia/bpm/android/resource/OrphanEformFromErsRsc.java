package com.belvalia.bpm.android.resource;

import android.content.Context;

/**
 * Resource extension for the table OrphanEformFromErs.
 */
public class OrphanEformFromErsRsc extends OrphanEformFromErsCoreRsc {
    /**
     * Adds nothing yet; all behaviour comes from OrphanEformFromErsCoreRsc.
     */
    public OrphanEformFromErsRsc (Context context) {
        super(context);
    }
}
