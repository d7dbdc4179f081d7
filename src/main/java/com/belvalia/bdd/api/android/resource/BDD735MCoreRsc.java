/*
 * Binds function code BDD735M and two page identifiers to the UserRsc chain. It adds no request
 * methods, so all calls are inherited from UserRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD735MCoreRsc extends UserRsc {
    public final static String FUNC_CODE = "BDD735M";
    public final static String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected final static String PAGE_ID_Custom735M2 = "Custom735M2";
    protected final static String PAGE_ID_Custom735M1 = "Custom735M1";

    public BDD735MCoreRsc(Context ctx) {
        super(ctx);
    }

}
