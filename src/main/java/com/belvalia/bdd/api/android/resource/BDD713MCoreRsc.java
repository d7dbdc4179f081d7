/*
 * Carries the BDD713M function code and one page id, declares no request methods, and forwards the
 * Context to UserRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Member Profile
 */
public class BDD713MCoreRsc extends UserRsc {
    public static final String FUNC_CODE = "BDD713M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Custom713M1 = "Custom713M1";
    public BDD713MCoreRsc(Context context) {
        super(context);
    }
 }
