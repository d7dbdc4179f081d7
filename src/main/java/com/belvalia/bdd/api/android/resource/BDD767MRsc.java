/*
 * Concrete BDD767M resource that only forwards the context to BDD767MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD767MRsc extends BDD767MCoreRsc {

    public BDD767MRsc(Context context) {
        super(context);
    }

}
