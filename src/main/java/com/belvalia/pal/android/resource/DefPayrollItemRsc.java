/*
 * Concrete DefPayrollItemCoreRsc with no additions; the context passes straight through.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class DefPayrollItemRsc extends DefPayrollItemCoreRsc {
    public DefPayrollItemRsc(Context context) {
        super(context);
    }
}
