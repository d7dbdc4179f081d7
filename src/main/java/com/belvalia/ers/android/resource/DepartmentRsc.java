/*
 * Adds nothing to DepartmentCoreRsc; the constructor only forwards the Context.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

public class DepartmentRsc extends DepartmentCoreRsc {

    public DepartmentRsc(Context context) {
        super(context);
    }

}
