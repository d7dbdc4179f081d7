/*
 * Concrete cash flow resource; all behaviour comes from CashFlowCoreRsc.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

public class CashFlowRsc extends CashFlowCoreRsc {
    public CashFlowRsc(Context context)
    {
        super(context);
    }
}
