/*
 * Subclass with no members that only forwards the Context to BDD739MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD739MRsc extends BDD739MCoreRsc {
    public BDD739MRsc(Context ctx) {
        super(ctx);
    }
}
