/*
 * Adds nothing to TenantLogCoreRsc, so every tenant log request it offers is inherited unchanged.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

@SuppressWarnings({"javadoc", "unused"})
public class TenantLogRsc extends TenantLogCoreRsc{

    public TenantLogRsc(Context context) {
        super(context);
    }
}
