/*
 * Declares the BDD770M function code and eight protected page identifier constants on a UserRsc
 * subclass, with no endpoint methods.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD770MCoreRsc extends UserRsc {
    public static final String FUNC_CODE = "BDD770M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    

    public BDD770MCoreRsc(Context context) {
        super(context);

    }

    /**
     * Each constant's name ends with the same text as its value, so a rename must change both to
     * keep them matching.
     */
    protected static final String PAGE_ID_Custom770M1 = "Custom770M1";
    protected static final String PAGE_ID_Custom770M3 = "Custom770M3";
    protected static final String PAGE_ID_Custom770M4 = "Custom770M4";
    protected static final String PAGE_ID_Custom770M6 = "Custom770M6";
    protected static final String PAGE_ID_Custom770M21 = "Custom770M21";
    protected static final String PAGE_ID_Custom770M22 = "Custom770M22";
    protected static final String PAGE_ID_Custom770M51 = "Custom770M51";
    protected static final String PAGE_ID_Custom770M52 = "Custom770M52";
}
