package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Empty subclass of PendingMbrCoreRsc, so app-specific endpoints can be added here.
 */
public class PendingMbrRsc extends PendingMbrCoreRsc {

    public PendingMbrRsc(Context context) {
        super(context);
    }
}
