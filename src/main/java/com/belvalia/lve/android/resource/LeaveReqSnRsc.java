/*
 * Concrete leave-request resource; inherits everything from LeaveReqSnCoreRsc unchanged.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LeaveReqSnRsc extends LeaveReqSnCoreRsc {
    public LeaveReqSnRsc(Context context) {
        super(context);
    }
}
