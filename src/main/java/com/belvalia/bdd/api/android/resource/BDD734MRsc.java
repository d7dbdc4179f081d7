/*
 * Subclass with no members that only forwards the Context to BDD734MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD734MRsc extends BDD734MCoreRsc {
    public BDD734MRsc(Context ctx) {
        super(ctx);
    }
}
