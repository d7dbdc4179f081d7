/*
 * Adds nothing to LeaveReqTempCoreRsc; the constructor only passes the Context up.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LeaveReqTempRsc extends LeaveReqTempCoreRsc {
    public LeaveReqTempRsc(Context context) {
        super(context);
    }

}
