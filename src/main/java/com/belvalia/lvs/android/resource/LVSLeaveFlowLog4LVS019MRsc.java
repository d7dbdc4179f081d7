/*
 * Adds nothing to the core class; it only passes the Context up.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LVSLeaveFlowLog4LVS019MRsc extends LVSLeaveFlowLog4LVS019MCoreRsc {

    public LVSLeaveFlowLog4LVS019MRsc(Context context) {
        super(context);
    }
}
