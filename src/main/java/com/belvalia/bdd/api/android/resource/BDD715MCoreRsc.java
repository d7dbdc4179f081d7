/*
 * Carries the BDD715M function code, which ADOPTED_FUNC_CODE repeats, and two page ids; it
 * declares no request methods and forwards the Context to UserRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Blacklist Member (Blacklist Member)
 */
public class BDD715MCoreRsc extends UserRsc {
    public static final String FUNC_CODE = "BDD715M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Custom715M1 = "Custom715M1";
    protected static final String PAGE_ID_Custom715M2 = "Custom715M2";
    public BDD715MCoreRsc(Context context) {
        super(context);
    }
 }
