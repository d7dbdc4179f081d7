/*
 * Concrete department resource that keeps all behaviour from HrsDepartmentCoreRsc.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class HrsDepartmentRsc extends HrsDepartmentCoreRsc {
    public HrsDepartmentRsc(Context context) {
        super(context);
    }
}
