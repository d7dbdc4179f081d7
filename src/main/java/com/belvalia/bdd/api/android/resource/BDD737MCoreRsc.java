/*
 * Binds function code BDD737M and a set of page identifiers to the UserRsc chain. It adds no
 * request methods of its own.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD737MCoreRsc extends UserRsc {
    public final static String FUNC_CODE = "BDD737M";
    public final static String ADOPTED_FUNC_CODE = FUNC_CODE;

    /**
     * Page identifiers declared out of numeric order. They are protected, so subclasses and
     * classes in this package can refer to them by name.
     */
    protected final static String PAGE_ID_Custom737M11 = "Custom737M11";
    protected final static String PAGE_ID_Custom737M4 = "Custom737M4";
    protected final static String PAGE_ID_Custom737M5 = "Custom737M5";
    protected final static String PAGE_ID_Custom737M6 = "Custom737M6";
    protected final static String PAGE_ID_Custom737M7 = "Custom737M7";
    protected final static String PAGE_ID_Custom737M8 = "Custom737M8";
    protected final static String PAGE_ID_Custom737M9 = "Custom737M9";
    protected final static String PAGE_ID_Custom737M2 = "Custom737M2";
    protected final static String PAGE_ID_Custom737M3 = "Custom737M3";

    public BDD737MCoreRsc(Context ctx) {
        super(ctx);
    }

}
