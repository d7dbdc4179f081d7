/*
 * Adds nothing to SvcCfgCoreRsc; its constructor only forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class SvcCfgRsc extends SvcCfgCoreRsc {
    public SvcCfgRsc(Context context) {
        super(context);
    }
}
