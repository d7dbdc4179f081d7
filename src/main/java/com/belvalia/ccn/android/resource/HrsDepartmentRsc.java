/*
 * Concrete department resource inheriting every behavior from HrsDepartmentCoreRsc unchanged.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class HrsDepartmentRsc extends HrsDepartmentCoreRsc {
    public HrsDepartmentRsc(Context context) {
        super(context);
    }
}
