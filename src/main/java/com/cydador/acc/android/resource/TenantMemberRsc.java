/*
 * Adds nothing to TenantMemberCoreRsc, so the three photo methods still throw
 * UnsupportedOperationException.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

@SuppressWarnings({"javadoc", "unused"})
public class TenantMemberRsc extends TenantMemberCoreRsc{

    public TenantMemberRsc(Context context) {
        super(context);
    }
}
