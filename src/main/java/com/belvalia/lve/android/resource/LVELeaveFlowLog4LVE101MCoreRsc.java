/*
 * Flow-log resource for function LVE101M whose ADOPTED_FUNC_CODE differs from FUNC_CODE. It turns
 * a leave request into a path segment from its encoded id.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.android.data.LeaveReqEbo;

public class LVELeaveFlowLog4LVE101MCoreRsc extends LeaveFlowLogRsc {
    public static final String FUNC_CODE = "LVE101M";
    public static final String ADOPTED_FUNC_CODE = "LeaveFlowLog4LVE101M";
    protected static final String PAGE_ID_Grid101M10 = "Grid101M10";

    
    public LVELeaveFlowLog4LVE101MCoreRsc(Context context) {
        super(context);
    }

    /* Non-ResourceMethod */
    protected String pkToPath(LeaveReqEbo pk) {
        // A null pk gives "", a null leaveReqIdEnc gives "/", and an id "abc" gives "abc/".
        if (pk == null) {
            return "";
        }
        return "" + (pk.leaveReqIdEnc != null ? pk.leaveReqIdEnc : "") + "/";
    }

}
