/*
 * Concrete resource that adds nothing to OtReqFlowLogCoreRsc and only passes on the context.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

public class OtReqFlowLogRsc extends OtReqFlowLogCoreRsc {

    public OtReqFlowLogRsc(Context ctx) {
        super(ctx);
    }
}
