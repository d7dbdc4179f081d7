/*
 * Adds nothing to TenantCoreRsc; its constructor only hands the given context to it.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

@SuppressWarnings({"javadoc", "unused"})
public class TenantRsc extends TenantCoreRsc{

    public TenantRsc(Context context) {
        super(context);
    }
}
