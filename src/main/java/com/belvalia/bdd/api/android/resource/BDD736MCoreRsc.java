/*
 * Binds function code BDD736M to the WallActivityRsc chain. It adds only code constants and a
 * constructor that forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD736MCoreRsc extends WallActivityRsc {
    public final static String FUNC_CODE = "BDD736M";
    public final static String ADOPTED_FUNC_CODE = FUNC_CODE;

    public BDD736MCoreRsc(Context ctx) {
        super(ctx);
    }

}
