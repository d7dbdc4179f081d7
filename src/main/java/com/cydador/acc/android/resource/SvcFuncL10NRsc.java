/*
 * Subclass of SvcFuncL10NCoreRsc with no behavior of its own; it only forwards the Context.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * 
 * 服務功能多語系資源
 * 
 */
public class SvcFuncL10NRsc extends SvcFuncL10NCoreRsc {
    public SvcFuncL10NRsc(Context context) {
        super(context);
    }
}
