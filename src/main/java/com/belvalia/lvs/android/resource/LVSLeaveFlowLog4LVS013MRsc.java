/*
 * Adds nothing to the core class; it only passes the Context up.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LVSLeaveFlowLog4LVS013MRsc extends LVSLeaveFlowLog4LVS013MCoreRsc {

    public LVSLeaveFlowLog4LVS013MRsc(Context context) {
        super(context);
    }
}
