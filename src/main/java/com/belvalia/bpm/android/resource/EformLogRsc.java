package com.belvalia.bpm.android.resource;

import android.content.Context;

/**
 * Resource extension for the table EformLog.
 */
public class EformLogRsc extends EformLogCoreRsc {
    /**
     * Adds nothing yet; all behaviour comes from EformLogCoreRsc.
     */
    public EformLogRsc (Context context) {
        super(context);
    }
}
