/*
 * Subclass with no members that only forwards the Context to BDD737MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD737MRsc extends BDD737MCoreRsc {
    public BDD737MRsc(Context ctx) {
        super(ctx);
    }
}
