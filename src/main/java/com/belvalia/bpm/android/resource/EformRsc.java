package com.belvalia.bpm.android.resource;

import android.content.Context;

/**
 * Resource extension for the table Eform.
 */
public class EformRsc extends EformCoreRsc {
    /**
     * Adds nothing yet; all behaviour comes from EformCoreRsc.
     */
    public EformRsc(Context context) {
        super(context);
    }
}
