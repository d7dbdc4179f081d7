/*
 * Subclass with no members that only forwards the Context to BDD733MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD733MRsc extends BDD733MCoreRsc {
    public BDD733MRsc(Context ctx) {
        super(ctx);
    }
}
