/*
 * Subclass that adds nothing to LeaveRequestCoreRsc beyond forwarding the context.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LeaveRequestRsc extends LeaveRequestCoreRsc {

    public LeaveRequestRsc(Context context) {
        super(context);
    }

}
