package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * Tenant Block List
 */
public class TenantBlockListRsc extends TenantBlockListCoreRsc {
    /**
     * Adds nothing to the core resource; it is the concrete type for callers to create.
     */
    public TenantBlockListRsc(Context context) {
        super(context);

    }

}// End Resource
