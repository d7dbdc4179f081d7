package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * The class <code>MemberImportReqRsc</code> is the class for handling resources request.
 *
 */
public class MemberImportReqRsc extends MemberImportReqCoreRsc {
    /**
     * Empty subclass where MemberImportReq-specific calls can go.
     */
    public MemberImportReqRsc(Context context) {
        super(context);
    }
}
