/*
 * Adds nothing to PayrollOtReqMapCoreRsc; it only forwards the Context.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class PayrollOtReqMapRsc extends PayrollOtReqMapCoreRsc {
    public PayrollOtReqMapRsc(Context context) {
        super(context);
    }
}
