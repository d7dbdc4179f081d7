/*
 * Subclass with no members that only forwards the Context to BDD738MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD738MRsc extends BDD738MCoreRsc {
    public BDD738MRsc(Context ctx) {
        super(ctx);
    }
}
