/*
 * Carries the BDD710M function code and three page id constants, declares no request methods, and
 * forwards the Context to UserRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Participant List
 */
public class BDD710MCoreRsc extends UserRsc {
    public static final String FUNC_CODE = "BDD710M";
    /**
     * Same value as FUNC_CODE in this class.
     */
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Custom710M1 = "Custom710M1";
    protected static final String PAGE_ID_Custom710M2 = "Custom710M2";
    protected static final String PAGE_ID_Custom710M3 = "Custom710M3";
    public BDD710MCoreRsc(Context context) {
        super(context);
    }
 }
