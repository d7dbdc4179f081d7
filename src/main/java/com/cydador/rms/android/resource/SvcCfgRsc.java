/*
 * Service configuration resource adding only a constructor to SvcCfgCoreRsc.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

/**
 * Service Configuration Resource
 * <p/>
 */
public class SvcCfgRsc extends SvcCfgCoreRsc {

    public SvcCfgRsc(Context context) {
        super(context);
    }

}
