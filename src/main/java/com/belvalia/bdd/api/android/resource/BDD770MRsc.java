/*
 * Concrete BDD770M resource that only forwards the context to BDD770MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD770MRsc extends BDD770MCoreRsc {

    public BDD770MRsc(Context context) {
        super(context);
    }

}
