/*
 * Adds nothing to TenantUserMapCoreRsc; its constructor only forwards the context.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

public class TenantUserMapRsc extends TenantUserMapCoreRsc {

    public TenantUserMapRsc(Context context) {
        super(context);
    }
}
