/*
 * Adds no behavior to SvcCfgCoreRsc; its constructor just forwards the Context.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * 
 * 服務設定資源
 * 
 */
public class SvcCfgRsc extends SvcCfgCoreRsc {
    public SvcCfgRsc(Context context) {
        super(context);
    }
}
