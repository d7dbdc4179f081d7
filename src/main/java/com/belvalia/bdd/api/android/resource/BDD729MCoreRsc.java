/*
 * Holds the BDD729M function codes on a UserRsc subclass and declares no calls of its own.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD729MCoreRsc extends UserRsc{

    public static final String FUNC_CODE = "BDD729M";
    public static final String ADOPTED_FUNC_CODE = "BDD729M";
    
    public BDD729MCoreRsc(Context context){
        super(context);
    }
}
