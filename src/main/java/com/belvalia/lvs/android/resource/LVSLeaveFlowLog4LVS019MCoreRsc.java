/*
 * Fetches the approval-flow log entries that belong to one leave request under LVS019M. pkToPath
 * turns the request's encoded id into a path segment, and listLeaveFlowLog4List019M10Sync appends
 * it after List019M10/reverse/fk/leaveFlowLogs/ and then issues a GET.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.android.data.LeaveFlowLogEbo;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class LVSLeaveFlowLog4LVS019MCoreRsc extends LeaveFlowLogRsc {

    /**
     * The request path is built from FUNC_CODE, LVS019M, not from this value.
     */
    public static final String ADOPTED_FUNC_CODE = "LeaveFlowLog4LVS019M";
    public static final String FUNC_CODE         = "LVS019M";
    protected static final String PAGE_ID_List019M10 = "List019M10";

    public LVSLeaveFlowLog4LVS019MCoreRsc(Context context) {
        super(context);
    }

    protected String pkToPath(LeaveRequestEbo ebo) {
        if (ebo == null) {
            return "";
        }
        // A null ebo gives "", a null leaveReqIdEnc gives "/", and an id of X9 gives "X9/".
        return (ebo.leaveReqIdEnc != null ? ebo.leaveReqIdEnc.toString() : "") + "/";
    }

    /**
     * Retrieve Approval Flows based on given Leave Request Ebo
     */
    public RestResult<List<LeaveFlowLogEbo>> listLeaveFlowLog4List019M10Sync(
            LeaveRequestEbo ebo, Ids ids) {
        String __req_path = this.pkToPath(ebo);
        // The anonymous subclass keeps List<LeaveFlowLogEbo> available to Jackson at runtime.
        TypeReference<List<LeaveFlowLogEbo>> __resTypeRef = new TypeReference<List<LeaveFlowLogEbo>>() {};
        String path = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List019M10
                + "/reverse/fk/leaveFlowLogs/" + __req_path);
        return getOkHttpClient().get(path, __resTypeRef, ids);
    }

}
