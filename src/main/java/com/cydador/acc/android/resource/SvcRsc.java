/*
 * Adds nothing to SvcCoreRsc; its constructor just passes the Context up.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * 
 * 服務資源
 * 
 */
public class SvcRsc extends SvcCoreRsc {
    public SvcRsc(Context context) {
        super(context);
    }
}
