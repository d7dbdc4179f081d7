package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Concrete SizeCfg endpoint that only forwards the Android context to SizeCfgCoreRsc.
 */
public class SizeCfgRsc extends SizeCfgCoreRsc {

    public SizeCfgRsc(Context context) {
        super(context);
    }
}
