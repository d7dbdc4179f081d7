package com.cydador.gbs.android.resource;

import android.content.Context;

/**
 * Web Resource Facade Implementation. This class mainly serves the invocation to call Web resource.
 */
public class SvcCfgRsc extends SvcCfgCoreRsc {

    /**
     * Adds nothing to SvcCfgCoreRsc; it only passes the context through.
     */
    public SvcCfgRsc(Context context) {
        super(context);
    }
}
