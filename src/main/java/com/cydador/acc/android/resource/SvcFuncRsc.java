/*
 * Adds no behavior to SvcFuncCoreRsc; its constructor only forwards the Context.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * 
 * 服務功能資源
 * 
 */
public class SvcFuncRsc extends SvcFuncCoreRsc {
    public SvcFuncRsc(Context context) {
        super(context);
    }
}
