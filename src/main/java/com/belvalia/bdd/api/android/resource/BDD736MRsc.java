/*
 * Subclass with no members that only forwards the Context to BDD736MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD736MRsc extends BDD736MCoreRsc {
    public BDD736MRsc(Context ctx) {
        super(ctx);
    }
}
