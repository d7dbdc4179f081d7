/*
 * Core resource for the BDD758M group, which declares only identifier constants and a constructor
 * passing the context to UserRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD758MCoreRsc extends UserRsc {
    protected static final String PAGE_ID_Custom758M1 = "Custom758M1";

    public static final String FUNC_CODE = "BDD758M";
    public static final String ADOPTED_FUNC_CODE = "BDD758M";


    public BDD758MCoreRsc(Context context) {
        super(context);
    }
    

}
