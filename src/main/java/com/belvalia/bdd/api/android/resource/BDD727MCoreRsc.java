/*
 * Extends UserRsc with the BDD727M function code, an equal ADOPTED_FUNC_CODE and one page id, and
 * defines no request methods.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD727MCoreRsc extends UserRsc {
    public static final String FUNC_CODE = "BDD727M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Custom727M1 = "Custom727M1";

    public BDD727MCoreRsc(Context context) {
        super(context);
    }

}
