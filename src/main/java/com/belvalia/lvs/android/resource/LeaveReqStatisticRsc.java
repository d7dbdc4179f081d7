/*
 * Adds nothing to LeaveReqStatisticCoreRsc; the constructor only passes the Context up.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LeaveReqStatisticRsc extends LeaveReqStatisticCoreRsc {
    public LeaveReqStatisticRsc(Context context) {
        super(context);
    }
}
