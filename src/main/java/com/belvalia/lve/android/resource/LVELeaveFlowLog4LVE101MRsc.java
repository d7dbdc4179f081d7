/*
 * Adds nothing to LVELeaveFlowLog4LVE101MCoreRsc; the constructor only forwards the Context.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LVELeaveFlowLog4LVE101MRsc extends LVELeaveFlowLog4LVE101MCoreRsc {
    public LVELeaveFlowLog4LVE101MRsc(Context context) {
        super(context);
    }

}
