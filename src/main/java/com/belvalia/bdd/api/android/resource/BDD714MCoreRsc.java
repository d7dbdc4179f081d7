/*
 * Carries the BDD714M function code and one page id, declares no request methods, and forwards the
 * Context to UserRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Blacklist Member (Member)
 */
public class BDD714MCoreRsc extends UserRsc {
    public static final String FUNC_CODE = "BDD714M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Custom714M1 = "Custom714M1";
    public BDD714MCoreRsc(Context context) {
        super(context);
    }
 }
