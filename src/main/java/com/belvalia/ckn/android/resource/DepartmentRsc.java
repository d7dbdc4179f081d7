package com.belvalia.ckn.android.resource;

import android.content.Context;

/**
 * Subclass where department calls specific to this app can be added.
 */
public class DepartmentRsc extends DepartmentCoreRsc {

    public DepartmentRsc(Context context) {
        super(context);
    }
}
