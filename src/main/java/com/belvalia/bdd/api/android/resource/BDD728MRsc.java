/*
 * Concrete BDD728M resource that only passes the Context to its parent.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD728MRsc extends BDD728MCoreRsc{
    
    public BDD728MRsc(Context context){
        super(context);
    }
}
