/*
 * Department REST resource that inherits all of HrsDepartmentCoreRsc's behaviour unchanged.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class HrsDepartmentRsc extends HrsDepartmentCoreRsc {
    public HrsDepartmentRsc(Context context) {
        super(context);
    }
}
