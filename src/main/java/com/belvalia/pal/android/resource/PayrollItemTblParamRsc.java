/*
 * Adds no behaviour; constructing it only hands the context to its parent.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class PayrollItemTblParamRsc extends PayrollItemTblParamCoreRsc {
    public PayrollItemTblParamRsc(Context context) {
        super(context);
    }
}
