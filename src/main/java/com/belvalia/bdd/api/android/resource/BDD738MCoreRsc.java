/*
 * Binds function code BDD738M and one page identifier to the UserRsc chain, adding no request
 * methods.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD738MCoreRsc extends UserRsc {
    public final static String FUNC_CODE = "BDD738M";
    public final static String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected final static String PAGE_ID_Custom738M1 = "Custom738M1";

    public BDD738MCoreRsc(Context ctx) {
        super(ctx);
    }

}
