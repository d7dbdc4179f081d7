/*
 * Subclass that only forwards the context to TenantAppLogCoreRsc and inherits all of its calls
 * unchanged.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

public class TenantAppLogRsc extends TenantAppLogCoreRsc {
    public TenantAppLogRsc(Context context) {
        super(context);
    }
}
