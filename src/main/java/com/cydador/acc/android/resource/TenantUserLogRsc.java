/*
 * Adds nothing to TenantUserLogCoreRsc, so its queries and createUsers, tenants and userMaps lists
 * are inherited unchanged.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

@SuppressWarnings({"javadoc", "unused"})
public class TenantUserLogRsc extends TenantUserLogCoreRsc {

    public TenantUserLogRsc(final Context context) {
        super(context);
    }
}
