/*
 * Concrete BDD772M resource that only forwards the context to BDD772MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD772MRsc extends BDD772MCoreRsc {

    public BDD772MRsc(Context context) {
        super(context);
    }

}
