/*
 * Declares the BDD772M function code and two protected page identifier constants on a UserRsc
 * subclass, with no endpoint methods.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD772MCoreRsc extends UserRsc {
    public static final String FUNC_CODE = "BDD772M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    

    public BDD772MCoreRsc(Context context) {
        super(context);

    }

    protected static final String PAGE_ID_Custom772M1 = "Custom772M1";
    protected static final String PAGE_ID_Custom772M2 = "Custom772M2";
}
