package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD866MCoreRsc extends UserExtRsc {

    /**
     * Path segment passed to makeRestApiPath, so renaming it changes every URL this class builds.
     */
    public static final String FUNC_CODE = "BDD866M";
    /**
     * Aliased so subclasses build paths from one constant; every call here uses this one.
     */
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    // [AUTO-MERGE-POSITION] - PLEASE PUT YOUR CUSTOMIZED CODE AFTER THIS FOR BETTER MERGE

    public BDD866MCoreRsc(Context context) {
        super(context);
    }
}
