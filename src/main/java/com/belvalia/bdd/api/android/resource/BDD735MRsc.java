/*
 * Subclass with no members that only forwards the Context to BDD735MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD735MRsc extends BDD735MCoreRsc {
    public BDD735MRsc(Context ctx) {
        super(ctx);
    }
}
