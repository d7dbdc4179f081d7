/*
 * Adds nothing of its own; it only passes the context to its parent.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class PayrollLeaveReqMapRsc extends PayrollLeaveReqMapCoreRsc {
    public PayrollLeaveReqMapRsc(Context context) {
        super(context);
    }
}
