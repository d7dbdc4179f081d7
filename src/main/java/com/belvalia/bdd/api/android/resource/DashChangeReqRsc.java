package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Concrete dash change request resource; it only forwards the context to DashChangeReqCoreRsc.
 */
public class DashChangeReqRsc extends DashChangeReqCoreRsc {
    public DashChangeReqRsc(Context context) {
        super(context);
    }
}
