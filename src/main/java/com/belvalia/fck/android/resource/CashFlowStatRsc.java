/*
 * Concrete cash flow statistics resource; all behaviour comes from CashFlowStatCoreRsc.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

public class CashFlowStatRsc extends CashFlowStatCoreRsc {
    public CashFlowStatRsc(Context context)
    {
        super(context);
    }
}
