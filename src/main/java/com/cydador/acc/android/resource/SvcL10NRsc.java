/*
 * Adds no behavior to SvcL10NCoreRsc; its constructor just forwards the Context.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * 
 * 服務多語系資源
 * 
 */
public class SvcL10NRsc extends SvcL10NCoreRsc {
    public SvcL10NRsc(Context context) {
        super(context);
    }
}
