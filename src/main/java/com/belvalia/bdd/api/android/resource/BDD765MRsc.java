/*
 * Concrete BDD765M resource that only forwards the context to BDD765MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD765MRsc extends BDD765MCoreRsc {

    public BDD765MRsc(Context context) {
        super(context);
    }

}
