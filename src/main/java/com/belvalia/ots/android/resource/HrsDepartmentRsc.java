/*
 * Adds nothing to HrsDepartmentCoreRsc; the constructor only passes the context up.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

public class HrsDepartmentRsc extends HrsDepartmentCoreRsc
{
    public HrsDepartmentRsc(Context context)
    {
        super(context);
    }
}
