/*
 * Concrete service-configuration resource that only forwards the Context to SvcCfgCoreRsc.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

@SuppressWarnings("unused")
public class SvcCfgRsc extends SvcCfgCoreRsc {

    public SvcCfgRsc(Context context) {
        super(context);
    }

}
