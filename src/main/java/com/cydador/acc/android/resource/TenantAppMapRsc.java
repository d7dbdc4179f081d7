/*
 * Subclass that only forwards the context to TenantAppMapCoreRsc and inherits all of its calls
 * unchanged.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

public class TenantAppMapRsc extends TenantAppMapCoreRsc {
    public TenantAppMapRsc(Context context) {
        super(context);
    }
}
