/*
 * Concrete BDD763M resource that only forwards the context to BDD763MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD763MRsc extends BDD763MCoreRsc {

    public BDD763MRsc(Context context) {
        super(context);
    }

}
