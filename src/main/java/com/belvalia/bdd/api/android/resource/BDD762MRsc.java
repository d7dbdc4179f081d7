/*
 * Concrete BDD762M resource that only forwards the context to BDD762MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD762MRsc extends BDD762MCoreRsc {

    public BDD762MRsc(Context context) {
        super(context);
    }

}
