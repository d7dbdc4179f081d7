/*
 * Concrete BDD729M resource that only forwards the Context to its parent.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD729MRsc extends BDD729MCoreRsc{
    
    public BDD729MRsc(Context context){
        super(context);
    }
}
