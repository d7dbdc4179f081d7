/*
 * Adds nothing to DomainReqLogCoreRsc; its constructor only passes the Context upward.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * DomainReqLog API for Android
 */
public class DomainReqLogRsc extends DomainReqLogCoreRsc {

    public DomainReqLogRsc(Context context) {
        super(context);
    }

}
