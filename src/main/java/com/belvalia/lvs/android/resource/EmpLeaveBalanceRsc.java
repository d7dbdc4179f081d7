/*
 * Adds nothing to EmpLeaveBalanceCoreRsc; it only forwards the context.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class EmpLeaveBalanceRsc
    extends EmpLeaveBalanceCoreRsc
{

    public EmpLeaveBalanceRsc(Context context) {
        super(context);
    }

}
