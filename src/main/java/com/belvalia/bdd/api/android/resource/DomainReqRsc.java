/*
 * Adds nothing to DomainReqCoreRsc; the constructor only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * DomainReq API for Android
 */
public class DomainReqRsc extends DomainReqCoreRsc {

    public DomainReqRsc(Context context) {
        super(context);
    }

}
