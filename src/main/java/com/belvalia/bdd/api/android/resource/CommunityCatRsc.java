/*
 * Thin subclass that adds nothing to the inherited category endpoints.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class CommunityCatRsc extends CommunityCatCoreRsc {
    public CommunityCatRsc(Context context) {
        super(context);
    }
}
