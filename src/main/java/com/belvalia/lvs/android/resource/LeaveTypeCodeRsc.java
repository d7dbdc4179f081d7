/*
 * Adds nothing to LeaveTypeCodeCoreRsc; it only forwards the Context to it.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LeaveTypeCodeRsc extends LeaveTypeCodeCoreRsc {

    public LeaveTypeCodeRsc(Context context) {
        super(context);
    }
}
