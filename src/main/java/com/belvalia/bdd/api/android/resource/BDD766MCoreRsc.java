/*
 * Declares the BDD766M function code on a UserRsc subclass and adds no endpoint methods.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD766MCoreRsc extends UserRsc {
    public static final String FUNC_CODE = "BDD766M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    

    public BDD766MCoreRsc(Context context) {
        super(context);

    }
}
