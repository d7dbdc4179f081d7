/*
 * Concrete tenant resource that adds nothing and passes its Context to TenantExtCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class TenantExtRsc extends TenantExtCoreRsc {
    public TenantExtRsc(Context context) {
        super(context);
    }
}
