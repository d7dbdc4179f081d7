/*
 * Service configuration resource that takes all behaviour unchanged from SvcCfgCoreRsc.
 */
package com.belvalia.ckn.android.resource;

import android.content.Context;

public class SvcCfgRsc extends SvcCfgCoreRsc {

    public SvcCfgRsc(Context context) {
        super(context);
    }
}
