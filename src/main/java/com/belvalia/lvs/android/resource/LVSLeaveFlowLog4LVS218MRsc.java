/*
 * Adds nothing to the core class; it only passes the Context up.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LVSLeaveFlowLog4LVS218MRsc extends LVSLeaveFlowLog4LVS218MCoreRsc {

    public LVSLeaveFlowLog4LVS218MRsc(Context context) {
        super(context);
    }
}
