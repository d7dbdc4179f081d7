package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * Provide access to MemberReqEbo REST service
 */
public class MemberReqRsc extends MemberReqCoreRsc {
    public MemberReqRsc(Context context) {
        // Adds nothing to MemberReqCoreRsc and only passes the context through.
        super(context);
    }
}
