/*
 * Binds function code BDD734M and two page identifiers to the UserRsc chain. It defines no request
 * methods of its own, so every call comes from UserRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD734MCoreRsc extends UserRsc {
    public final static String FUNC_CODE = "BDD734M";
    public final static String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected final static String PAGE_ID_Custom734M3 = "Custom734M3";
    protected final static String PAGE_ID_Custom734M2 = "Custom734M2";

    public BDD734MCoreRsc(Context ctx) {
        super(ctx);
    }

}
