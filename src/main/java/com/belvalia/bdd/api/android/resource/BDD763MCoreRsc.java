/*
 * Declares the BDD763M function code and three page identifier constants on a UserRsc subclass,
 * with no endpoint methods.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD763MCoreRsc extends UserRsc {
    public static final String FUNC_CODE = "BDD763M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    

    public BDD763MCoreRsc(Context context) {
        super(context);

    }

    /**
     * Page ids are protected, so subclasses can reach them.
     */
    protected static final String PAGE_ID_Custom763M1 = "Custom763M1";
    protected static final String PAGE_ID_Custom763M2 = "Custom763M2";
    protected static final String PAGE_ID_Custom763M5 = "Custom763M5";
}
