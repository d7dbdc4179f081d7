/*
 * Adds nothing to LeaveBalanceCoreRsc; the constructor only forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class LeaveBalanceRsc extends LeaveBalanceCoreRsc {
    public LeaveBalanceRsc(Context context) {
        super(context);
    }
}
