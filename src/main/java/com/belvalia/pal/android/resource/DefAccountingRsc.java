/*
 * Concrete DefAccountingCoreRsc with no additions; the context passes straight through.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class DefAccountingRsc extends DefAccountingCoreRsc {
    public DefAccountingRsc(Context context) {
        super(context);
    }
}
