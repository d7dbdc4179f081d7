package com.belvalia.bpm.android.resource;

import android.content.Context;

/**
 * Resource extension for the table FlowDefUploadLog.
 */
public class FlowDefUploadLogRsc extends FlowDefUploadLogCoreRsc {
    /**
     * Adds nothing yet; all behaviour comes from FlowDefUploadLogCoreRsc.
     */
    public FlowDefUploadLogRsc (Context context) {
        super(context);
    }
}
