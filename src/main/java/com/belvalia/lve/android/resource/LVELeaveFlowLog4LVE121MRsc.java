/*
 * Adds nothing to LVELeaveFlowLog4LVE121MCoreRsc; the constructor only forwards the Context.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LVELeaveFlowLog4LVE121MRsc extends LVELeaveFlowLog4LVE121MCoreRsc {
    public LVELeaveFlowLog4LVE121MRsc(Context context) {
        super(context);
    }

}
