/*
 * Declares the BDD767M function code on a UserRsc subclass and adds no endpoint methods.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD767MCoreRsc extends UserRsc {
    public static final String FUNC_CODE = "BDD767M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    

    public BDD767MCoreRsc(Context context) {
        super(context);

    }
}
