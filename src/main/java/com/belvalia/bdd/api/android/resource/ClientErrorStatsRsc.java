/*
 * Thin subclass that adds nothing to the inherited error statistics endpoints.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class ClientErrorStatsRsc extends ClientErrorStatsCoreRsc {
    public ClientErrorStatsRsc(Context context) {
        super(context);
    }
}
