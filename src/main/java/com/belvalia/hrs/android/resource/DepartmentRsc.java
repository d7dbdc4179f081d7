/*
 * Concrete resource that inherits everything from DepartmentCoreRsc and adds only a Context
 * constructor.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class DepartmentRsc extends DepartmentCoreRsc {
    public DepartmentRsc(Context context) {
        super(context);
    }
}
