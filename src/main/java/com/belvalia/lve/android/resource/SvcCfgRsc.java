/*
 * Concrete config resource that adds nothing to SvcCfgCoreRsc and only forwards the Context.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class SvcCfgRsc extends SvcCfgCoreRsc {
    public SvcCfgRsc(Context context) {
        super(context);
    }
}
