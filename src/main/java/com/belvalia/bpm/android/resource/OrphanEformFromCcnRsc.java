package com.belvalia.bpm.android.resource;

import android.content.Context;

/**
 * Resource extension for the table OrphanEformFromCcn.
 */
public class OrphanEformFromCcnRsc extends OrphanEformFromCcnCoreRsc {
    /**
     * Adds nothing yet; all behaviour comes from OrphanEformFromCcnCoreRsc.
     */
    public OrphanEformFromCcnRsc (Context context) {
        super(context);
    }
}
