/*
 * Concrete leave-type resource; inherits everything from LeaveTypeCoreRsc unchanged.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LeaveTypeRsc extends LeaveTypeCoreRsc {
    public LeaveTypeRsc(Context context) {
        super(context);
    }
}
