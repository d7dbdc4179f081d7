/*
 * Adds nothing to OvertimeFlowLogCoreRsc; it only forwards the Context.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class OvertimeFlowLogRsc extends OvertimeFlowLogCoreRsc {
    public OvertimeFlowLogRsc(Context context) {
        super(context);
    }
}
